/*
 * Extends the heat demand chain with templates. getBuilder reuses the
 * HeatDemandAnalysisWorkflowProvider builder and appends a second Preprocessing group that holds
 * only DynamicTemplate, so templates run after MonthlyEnergyBalanceStep. No registrations are made
 * here, but creating the reused provider runs that class's static block.
 */
package de.brideza.simstadtworkflows.energy;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.brideza.hierarchicworkflow.WorkflowBuilder;
import de.brideza.hierarchicworkflow.WorkflowProvider;
import de.brideza.simstadtworkflowsteps.template.DynamicTemplate;

import eu.simstadt.workflows.CityGmlWorkflow;
import eu.simstadt.workflowsteps.Preprocessing;

import java.io.File;

public class HeatDemandAnalysisWithTemplatesWorkflowProvider extends WorkflowProvider<CityGmlWorkflow<SimStadtModel>> {
	@Override
	public String workflowName() {
		return "Heat Demand Analysis + INSEL templates";
	}

	@Override
	public String shortName() {
		return "HeatDemandINSEL";
	}

	@Override
	public String workflowDescription() {
		return "Calculation of the yearly space heating and domestic hot water demands, based on DIN V 18599, with INSEL templates.";
	}

	@Override
	public String workflowVendor() {
		return "Example Research Lab";
	}

	@Override
	public CityGmlWorkflow<SimStadtModel> buildWorkflow() {

		return new CityGmlWorkflow<>(getBuilder());
	}

	@Override
	public boolean isExperimental() {
		return true;
	}

	public WorkflowBuilder<File, SimStadtModel, Void> getBuilder() {
		// The nested builder starts directly with DynamicTemplate, without the geometry step that
		// DynamicTemplateWorkflowProvider uses.
		return new HeatDemandAnalysisWorkflowProvider().getBuilder()
				.next(new Preprocessing(WorkflowBuilder.start(new DynamicTemplate())));
	}

}
