/*
 * Defines the smallest workflow: a single ImportCityGml step wrapped in a CityGmlWorkflow, with no
 * StepDependencies registrations.
 */
package de.brideza.simstadtworkflows.energy;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.brideza.hierarchicworkflow.WorkflowBuilder;
import de.brideza.hierarchicworkflow.WorkflowProvider;

import eu.simstadt.citygml.steps.ImportCityGml;
import eu.simstadt.workflows.CityGmlWorkflow;

import java.io.File;

/**
 * Example for a workflow with the minimum features required.
 *
 */
public class EmptyWorkflowProvider extends WorkflowProvider<CityGmlWorkflow<SimStadtModel>> {

	/**
	 * There is no shortName override here, so WorkflowProvider's own implementation supplies it.
	 */
	@Override
	public String workflowName() {
		return "Empty Workflow";
	}

	@Override
	public String workflowDescription() {
		return "For testing purposes. Ready to append more workflowsteps";
	}

	@Override
	public String workflowVendor() {
		return "Example Research Lab";
	}

	@Override
	public CityGmlWorkflow<SimStadtModel> buildWorkflow() {

		// More steps can be chained onto this builder with next before it is wrapped. After the
		// import step its model type is already SimStadtModel.
		WorkflowBuilder<File, SimStadtModel, Void> wf = WorkflowBuilder.start(new ImportCityGml());
		return new CityGmlWorkflow<>(wf);
	}

	@Override
	public boolean isExperimental() {
		return true;
	}
}
