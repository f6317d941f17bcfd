// Stand-in for the host SimStadt: the top workflow, run on a CityGML file.
package eu.simstadt.workflows;

import de.brideza.hierarchicworkflow.Workflow;
import de.brideza.hierarchicworkflow.WorkflowBuilder;

import java.io.File;

public class CityGmlWorkflow<M> extends Workflow<File, M, Void> {
	public CityGmlWorkflow(WorkflowBuilder<File, M, Void> builder) {
		super(builder);
	}
}
