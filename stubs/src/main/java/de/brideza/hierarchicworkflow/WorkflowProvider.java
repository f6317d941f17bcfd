// Stand-in for the host SimStadt's workflow engine: what a plug-in registers for each workflow it offers.
package de.brideza.hierarchicworkflow;

public abstract class WorkflowProvider<W extends Workflow<?, ?, ?>> {
	public abstract String workflowName();

	public String shortName() {
		return workflowName();
	}

	public abstract String workflowDescription();

	public abstract String workflowVendor();

	protected abstract W buildWorkflow();

	public abstract boolean isExperimental();
}
