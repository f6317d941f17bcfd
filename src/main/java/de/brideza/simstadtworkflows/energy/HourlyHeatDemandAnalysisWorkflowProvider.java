/*
 * Defines an experimental workflow that reuses the heat demand analysis chain and appends an
 * hourly heat demand step to it. The static block registers, once at class load, that the hourly
 * step depends on the monthly energy balance step. buildWorkflow wraps the builder returned by
 * getBuilder in a CityGmlWorkflow.
 */
package de.brideza.simstadtworkflows.energy;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.brideza.hierarchicworkflow.WorkflowBuilder;
import de.brideza.hierarchicworkflow.WorkflowProvider;
import de.brideza.hierarchicworkflow.dependencies.StepDependencies;
import de.brideza.simstadtworkflowsteps.energy.HourlyHeatDemand;

import eu.simstadt.workflows.CityGmlWorkflow;
import eu.simstadt.workflowsteps.MonthlyEnergyBalanceStep;

import java.io.File;

public class HourlyHeatDemandAnalysisWorkflowProvider
		extends WorkflowProvider<CityGmlWorkflow<SimStadtModel>> {

	static {
		StepDependencies.add(HourlyHeatDemand.class,
				MonthlyEnergyBalanceStep.class);
	}

	@Override
	public String workflowName() {
		return "Hourly Heat Demand Analysis";
	}

	@Override
	public String workflowDescription() {
		return "Calculation of the "
				+ "space heating hourly demand, based on DIN V 18599 + VDI 4710";
	}

	@Override
	public String workflowVendor() {
		return "zafh.net, HfT Stuttgart";
	}

	@Override
	public CityGmlWorkflow<SimStadtModel> buildWorkflow() {
		return new CityGmlWorkflow<>(getBuilder());
	}

	@Override
	public boolean isExperimental() {
		return true;
	}

	/**
	 * A fresh HeatDemandAnalysisWorkflowProvider is created on each call and its builder is
	 * extended, so the hourly step runs on the model that chain produces.
	 */
	public WorkflowBuilder<File, SimStadtModel, Void> getBuilder() {
		return new HeatDemandAnalysisWorkflowProvider().getBuilder()
				.next(new HourlyHeatDemand());
	}
}
