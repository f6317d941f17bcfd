// Stand-in for the host SimStadt's workflow engine: which step needs which, so that unticking one leaves out its dependents.
package de.brideza.hierarchicworkflow.dependencies;

import de.brideza.hierarchicworkflow.Workflow;
import de.brideza.hierarchicworkflow.WorkflowStep;

import java.util.ArrayList;
import java.util.List;

public final class StepDependencies {
	private static final List<Class<?>[]> RULES = new ArrayList<>();

	private StepDependencies() {
	}

	public static void add(Class<?> step, Class<?> dependency) {
		add(null, step, dependency);
	}

	/** Inside {@code parent} workflows, {@code step} needs {@code dependency}. */
	public static synchronized void add(Class<?> parent, Class<?> step, Class<?> dependency) {
		RULES.add(new Class<?>[] { parent, step, dependency });
	}

	/** False when the user unticked the step, or when a step that it needs is left out. */
	public static boolean isSelected(WorkflowStep<?, ?, ?> step) {
		Workflow<?, ?, ?> parent = step.higherWorkflow();
		if (!step.isTicked() || parent != null && !isSelected(parent)) {
			return false;
		}
		Workflow<?, ?, ?> root = parent;
		while (root != null && root.higherWorkflow() != null) {
			root = root.higherWorkflow();
		}
		for (Class<?>[] rule : RULES) {
			if (rule[1] == step.getClass() && (rule[0] == null || parent != null && rule[0] == parent.getClass())
					&& root != null && root.tree().filter(rule[2]::isInstance).anyMatch(need -> !isSelected(need))) {
				return false;
			}
		}
		return true;
	}
}
