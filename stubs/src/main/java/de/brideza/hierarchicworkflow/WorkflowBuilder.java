// Stand-in for the host SimStadt's workflow engine: collects the steps of a workflow in their order.
package de.brideza.hierarchicworkflow;

import java.util.ArrayList;
import java.util.List;

public class WorkflowBuilder<I, O, H> {
	final List<WorkflowStep<?, ?, ?>> steps = new ArrayList<>();

	public static <I, O, H> WorkflowBuilder<I, O, H> start(WorkflowStep<I, O, H> step) {
		return start(step.getDescription(), step);
	}

	public static <I, O, H> WorkflowBuilder<I, O, H> start(String name, WorkflowStep<I, O, H> step) {
		return new WorkflowBuilder<I, I, H>().next(name, step);
	}

	public <N> WorkflowBuilder<I, N, H> next(WorkflowStep<O, N, H> step) {
		return next(step.getDescription(), step);
	}

	@SuppressWarnings("unchecked")
	public <N> WorkflowBuilder<I, N, H> next(String name, WorkflowStep<O, N, H> step) {
		step.description = name;
		steps.add(step);
		return (WorkflowBuilder<I, N, H>) this;
	}
}
