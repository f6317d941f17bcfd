/*
 * Assembles the environmental analysis. It runs CityGML import, then a Preprocessing group of
 * geometry, geometric estimation, building physics, usage and energy systems, then weather,
 * irradiance, monthly space heating, and a final primary energy and CO2 step. Each step gets a
 * display label through the two-argument next and start overloads. The static block runs once at
 * class initialization and registers three pairings, two of them for the last step.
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
import eu.simstadt.workflowsteps.SystemsPreprocessorStep;
import eu.simstadt.workflowsteps.UsagePreprocessorStep;
import eu.simstadt.workflowsteps.WeatherProcessorStep;

import java.io.File;

/**
 * Workflow for combining the Monthly Energy Balance and CO2 & PE analysis'
 * calculations.
 *
 */
public class EnvironmentalAnalysisWorkflowProvider extends WorkflowProvider<CityGmlWorkflow<SimStadtModel>> {

	static {
		// Inside Preprocessing, the systems step is paired with the usage step, which the nested
		// builder places directly before it.
		StepDependencies.add(Preprocessing.class, SystemsPreprocessorStep.class, UsagePreprocessorStep.class);
		// The last step is paired with SystemsPreprocessorStep and with MonthlyEnergyBalanceStep,
		// and both of these run earlier in buildWorkflow.
		StepDependencies.add(PrimaryEnergyAndCo2ProcessorStep.class, SystemsPreprocessorStep.class);
		StepDependencies.add(PrimaryEnergyAndCo2ProcessorStep.class, MonthlyEnergyBalanceStep.class);
	}

	@Override
	public String workflowName() {
		return "Environmental Analysis";
	}

	@Override
	public String shortName() {
		// This is the same short name as the refurbishment variant uses.
		return "LCA";
	}

	@Override
	public String workflowDescription() {
		return "Calculation of the primary energy and CO2 emissions related to the space heating and domestic hot water demands.";
	}

	@Override
	public String workflowVendor() {
		return "Example Research Lab";
	}

	@Override
	public CityGmlWorkflow<SimStadtModel> buildWorkflow() {

		// Labels are plain strings and differ from the class names. For example,
		// IrradianceProcessorStep is labelled RadiationProcessor and MonthlyEnergyBalanceStep is
		// labelled MonthlySpaceHeating.
		WorkflowBuilder<File, SimStadtModel, Void> wf = WorkflowBuilder.start(new ImportCityGml())
				.next("Preprocessing",
						new Preprocessing(WorkflowBuilder.start("Geometry", new GeometricPreprocessorStep())
								.next("Geometric Estimator", new GeometricEstimatorStep())
								.next("Building Physics", new PhysicsPreprocessorStep())
								.next("Building Usage", new UsagePreprocessorStep())
								.next("Energy Systems", new SystemsPreprocessorStep())))
				.next("WeatherProcessor", new WeatherProcessorStep()).next("RadiationProcessor", new IrradianceProcessorStep())
				.next("MonthlySpaceHeating", new MonthlyEnergyBalanceStep())
				.next("Carbon and Primary Energy", new PrimaryEnergyAndCo2ProcessorStep());

		return new CityGmlWorkflow<>(wf);
	}

	@Override
	public boolean isExperimental() {
		return false;
	}

}
