// Stand-in for the host SimStadt's workflow engine: a step made of steps, run one after the other.
package de.brideza.hierarchicworkflow;

import de.brideza.hierarchicworkflow.dependencies.StepDependencies;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public abstract class Workflow<I, O, H> extends WorkflowStep<I, O, H> {
	final List<WorkflowStep<?, ?, ?>> steps;
	protected Object currentItem;
	private Path project;
	private Path location;

	protected Workflow(WorkflowBuilder<?, ?, ?> builder) {
		steps = builder.steps;
		steps.forEach(step -> step.parent = this);
	}

	/** The steps that run: neither unticked nor needing, directly or in turn, a step that is left out. */
	public List<WorkflowStep<?, ?, ?>> selectedSteps() {
		return steps.stream().filter(StepDependencies::isSelected).collect(Collectors.toList());
	}

	/** This workflow and every step in it, sub-steps included. */
	public Stream<WorkflowStep<?, ?, ?>> tree() {
		return Stream.concat(Stream.of(this),
				steps.stream().flatMap(s -> s instanceof Workflow ? ((Workflow<?, ?, ?>) s).tree() : Stream.of(s)));
	}

	@Override
	protected Stream<O> stream(Stream<I> inputs) throws Exception {
		return chain(inputs);
	}

	/** Chains the selected steps' streams; the host shows each unit that a step outputs. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected <T> Stream<T> chain(Stream<?> inputs) throws Exception {
		Stream stream = inputs;
		for (WorkflowStep step : selectedSteps()) {
			step.resetResults();
			stream = step.stream(stream).peek(step::displayResults);
		}
		return stream;
	}

	@Override
	protected void resetResults() {
		// sub-steps reset their own results
	}

	@Override
	protected void displayResults(O unitProcessed) {
		// sub-steps display their own results
	}

	@Override
	public Path getLocation() {
		return parent == null ? location : super.getLocation();
	}

	@Override
	public Path project() {
		return parent == null ? project : super.project();
	}

	/** Runs the workflow on one input, in the folder named {@code folderName} inside the project folder. */
	public List<O> run(Path project, String folderName, I input) throws Exception {
		this.project = project;
		this.location = Files.createDirectories(project.resolve(folderName));
		tree().forEach(WorkflowStep::getLocation);
		return stream(Stream.of(input)).collect(Collectors.toList());
	}
}
