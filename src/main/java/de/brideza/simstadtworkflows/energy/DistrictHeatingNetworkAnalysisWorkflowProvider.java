/*
 * Extends the heat demand chain with a district heating step. getBuilder takes the full builder
 * from HeatDemandAnalysisWorkflowProvider and appends DistrictHeatingGenerator, and buildWorkflow
 * wraps the result. Creating that provider initializes its class, so its own StepDependencies
 * registrations run before this chain is used.
 */
package de.brideza.simstadtworkflows.energy;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.brideza.hierarchicworkflow.WorkflowBuilder;
import de.brideza.hierarchicworkflow.WorkflowProvider;
import de.brideza.hierarchicworkflow.dependencies.StepDependencies;
import de.brideza.simstadtworkflowsteps.energy.DistrictHeatingGenerator;

import eu.simstadt.workflows.CityGmlWorkflow;
import eu.simstadt.workflowsteps.MonthlyEnergyBalanceStep;

import java.io.File;

public class DistrictHeatingNetworkAnalysisWorkflowProvider extends WorkflowProvider<CityGmlWorkflow<SimStadtModel>> {

	static {
		// Pairs the generator with MonthlyEnergyBalanceStep, which is the final step of the reused
		// heat demand chain.
		StepDependencies.add(DistrictHeatingGenerator.class, MonthlyEnergyBalanceStep.class);
	}

	@Override
	public String workflowName() {
		return "District Heating Network Analysis";
	}

	@Override
	public String shortName() {
		return "District Heating";
	}

	@Override
	public String workflowDescription() {
		return "Generates a possible District Heating Network layout (as a minimum spanning tree)"
				+ " and sizes it with a very rough estimate, based on the building heat demands and street layout.";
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
		return false;
	}

	/**
	 * Returns a fresh builder on each call, because it creates a new provider and new step
	 * objects.
	 */
	public WorkflowBuilder<File, SimStadtModel, Void> getBuilder() {
		return new HeatDemandAnalysisWorkflowProvider().getBuilder().next(new DistrictHeatingGenerator());
	}

}
