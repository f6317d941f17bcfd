// Stand-in for the host SimStadt's workflow engine: a step of a workflow, with its folder and its place in the tree.
package de.brideza.hierarchicworkflow;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.stream.Stream;

public abstract class WorkflowStep<I, O, H> {
	String description = getClass().getSimpleName();
	Workflow<?, ?, ?> parent;
	boolean ticked = true;

	protected abstract Stream<O> stream(Stream<I> inputs) throws Exception;

	protected abstract void resetResults();

	protected abstract void displayResults(O unitProcessed);

	public void setProgress(float progress) {
		// the host shows it in a progress bar
	}

	public boolean isTicked() {
		return ticked;
	}

	public String getDescription() {
		return description;
	}

	/** The step's folder inside its workflow's folder, created. */
	public Path getLocation() {
		Path location = parent.getLocation().resolve((parent.steps.indexOf(this) + 1) + "_" + description);
		try {
			return Files.createDirectories(location);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Path globalCachePath(String name) {
		try {
			return Files.createDirectories(Path.of(System.getProperty("java.io.tmpdir"), "simstadt-cache", name));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Path lookupFileNamed(String name) throws IOException {
		for (Path folder : new Path[] { getLocation(), project() }) {
			if (Files.exists(folder.resolve(name))) {
				return folder.resolve(name);
			}
		}
		throw new FileNotFoundException(name + " is neither in " + getLocation() + " nor in " + project());
	}

	@SuppressWarnings("unchecked")
	public H higherWorkflowCurrentItem() {
		return (H) parent.currentItem;
	}

	public Workflow<?, ?, ?> higherWorkflow() {
		return parent;
	}

	public Path project() {
		return parent.project();
	}

	public Path repositoryRoot() {
		return project().getParent();
	}

	public Optional<WorkflowStep<?, ?, ?>> getPredecessorStep() {
		int index = parent == null ? 0 : parent.steps.indexOf(this);
		return index > 0 ? Optional.of(parent.steps.get(index - 1)) : Optional.empty();
	}
}
