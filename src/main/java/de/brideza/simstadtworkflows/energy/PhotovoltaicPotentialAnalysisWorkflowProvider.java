/*
 * Builds the photovoltaic potential workflow: CityGML import, a nested Preprocessing chain holding
 * geometric preprocessing, weather processing, irradiance processing and finally the photovoltaic
 * potential step. The static block records, once when the class loads, that the photovoltaic step
 * depends on the irradiance step. The other overrides supply the name, the short name "PV", the
 * description and the vendor shown for the workflow, and mark it as not experimental.
 */
package de.brideza.simstadtworkflows.energy;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.brideza.hierarchicworkflow.WorkflowBuilder;
import de.brideza.hierarchicworkflow.WorkflowProvider;
import de.brideza.hierarchicworkflow.dependencies.StepDependencies;

import eu.simstadt.citygml.steps.ImportCityGml;
import eu.simstadt.workflows.CityGmlWorkflow;
import eu.simstadt.workflowsteps.GeometricPreprocessorStep;
import eu.simstadt.workflowsteps.IrradianceProcessorStep;
import eu.simstadt.workflowsteps.PhotovoltaicPotential;
import eu.simstadt.workflowsteps.Preprocessing;
import eu.simstadt.workflowsteps.WeatherProcessorStep;

public class PhotovoltaicPotentialAnalysisWorkflowProvider
		extends WorkflowProvider<CityGmlWorkflow<SimStadtModel>> {

	static {
		// Registering in a static block means the dependency is already present before
		// buildWorkflow can be called on any instance.
		StepDependencies.add(PhotovoltaicPotential.class,
				IrradianceProcessorStep.class);
	}

	@Override
	public String workflowName() {
		return "Photovoltaic Potential Analysis";
	}

	@Override
	public String shortName() {
		return "PV";
	}

	@Override
	public String workflowDescription() {
		return "Calculation of the potential of photovoltaic " +
				"electricity production, for different PV installation " +
				"configurations.";
	}

	@Override
	public String workflowVendor() {
		return "zafh.net, HfT Stuttgart";
	}

	@Override
	public CityGmlWorkflow<SimStadtModel> buildWorkflow() {
		// The chain places PhotovoltaicPotential after IrradianceProcessorStep, which matches the
		// dependency registered above; moving it earlier would break that rule.
		return new CityGmlWorkflow<>(
				WorkflowBuilder.start(new ImportCityGml())
						.next(new Preprocessing(WorkflowBuilder.start(
								new GeometricPreprocessorStep()
						)))
						.next(new WeatherProcessorStep())
						.next(new IrradianceProcessorStep())
						.next(new PhotovoltaicPotential()));
	}

	@Override
	public boolean isExperimental() {
		return false;
	}
}
