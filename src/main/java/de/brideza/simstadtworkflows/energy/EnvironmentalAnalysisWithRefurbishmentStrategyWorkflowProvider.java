/*
 * Builds the environmental chain with a refurbishment stage. It runs CityGML import, then a
 * Preprocessing group of five steps ending with energy systems, then a refurbishment scenario,
 * weather, irradiance, monthly energy balance, and finally primary energy and CO2. The only
 * registration here pairs the refurbishment step with UsagePreprocessorStep, and it runs once at
 * class initialization. Unlike EnvironmentalAnalysisWorkflowProvider, this chain adds its steps
 * without labels.
 */
package de.brideza.simstadtworkflows.energy;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.brideza.hierarchicworkflow.WorkflowBuilder;
import de.brideza.hierarchicworkflow.WorkflowProvider;
import de.brideza.hierarchicworkflow.dependencies.StepDependencies;

import eu.simstadt.citygml.steps.ImportCityGml;
import eu.simstadt.workflows.CityGmlWorkflow;
import eu.simstadt.workflowsteps.GeometricEstimatorStep;
import eu.simstadt.workflowsteps.GeometricPreprocessorStep;
import eu.simstadt.workflowsteps.IrradianceProcessorStep;
import eu.simstadt.workflowsteps.MonthlyEnergyBalanceStep;
import eu.simstadt.workflowsteps.PhysicsPreprocessorStep;
import eu.simstadt.workflowsteps.Preprocessing;
import eu.simstadt.workflowsteps.PrimaryEnergyAndCo2ProcessorStep;
import eu.simstadt.workflowsteps.RefurbishmentScenarioMakerStep;
import eu.simstadt.workflowsteps.SystemsPreprocessorStep;
import eu.simstadt.workflowsteps.UsagePreprocessorStep;
import eu.simstadt.workflowsteps.WeatherProcessorStep;

import java.io.File;

/**
 * Workflow for combining the Monthly Energy Balance and CO2 & PE analysis'
 * calculations.
 *
 */
public class EnvironmentalAnalysisWithRefurbishmentStrategyWorkflowProvider extends WorkflowProvider<CityGmlWorkflow<SimStadtModel>> {

	 static {
		// UsagePreprocessorStep is inside the Preprocessing group, which the chain places before
		// the refurbishment step.
		StepDependencies.add(RefurbishmentScenarioMakerStep.class, UsagePreprocessorStep.class);
	 }

	@Override
	public String workflowName() {
		return "Environmental Analysis with Refurbishment Strategy";
	}

	@Override
	public String shortName() {
		// This is the same short name as EnvironmentalAnalysisWorkflowProvider uses.
		return "LCA";
	}

	@Override
	public String workflowDescription() {
		return "Calculation of the primary energy and CO2 emissions related to the space heating and domestic "
				+ "hot water demands, with consideration of a refurbishment strategy";
	}

	@Override
	public String workflowVendor() {
		return "Example Research Lab";
	}

	@Override
	public CityGmlWorkflow<SimStadtModel> buildWorkflow() {

		// RefurbishmentScenarioMakerStep sits between the Preprocessing group and
		// WeatherProcessorStep, ahead of all energy calculations. PrimaryEnergyAndCo2ProcessorStep
		// stays last, after MonthlyEnergyBalanceStep.
		WorkflowBuilder<File, SimStadtModel, Void> wf = WorkflowBuilder.start(new ImportCityGml())
				.next(new Preprocessing(WorkflowBuilder.start(new GeometricPreprocessorStep()).next(new GeometricEstimatorStep())
						.next(new PhysicsPreprocessorStep()).next(new UsagePreprocessorStep())
						.next(new SystemsPreprocessorStep())))
				.next(new RefurbishmentScenarioMakerStep()).next(new WeatherProcessorStep())
				.next(new IrradianceProcessorStep()).next(new MonthlyEnergyBalanceStep())
				.next(new PrimaryEnergyAndCo2ProcessorStep());

		return new CityGmlWorkflow<>(wf);
	}

	@Override
	public boolean isExperimental() {
		return false;
	}

}
