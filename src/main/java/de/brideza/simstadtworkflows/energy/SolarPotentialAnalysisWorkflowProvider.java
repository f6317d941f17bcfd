/*
 * Builds the solar potential workflow, which imports CityGML, runs geometric preprocessing inside
 * a nested Preprocessing chain, processes weather and then irradiance, and ends with a
 * visualization step. Its static block registers five step dependencies once at class load,
 * covering the weather, irradiance, visualization and shape export steps. The other overrides
 * return the display name, the short name, the description and the vendor, and mark the workflow
 * as not experimental.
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
import eu.simstadt.workflowsteps.Preprocessing;
import eu.simstadt.workflowsteps.ShapeExporterStep;
import eu.simstadt.workflowsteps.Visualization;
import eu.simstadt.workflowsteps.WeatherProcessorStep;

public class SolarPotentialAnalysisWorkflowProvider
		extends WorkflowProvider<CityGmlWorkflow<SimStadtModel>> {

	static {
		// Weather processing needs the imported CityGML model first.
		StepDependencies.add(WeatherProcessorStep.class, ImportCityGml.class);

		// Irradiance gets two entries, one per prerequisite, so it depends on both the weather
		// step and geometric preprocessing.
		StepDependencies.add(IrradianceProcessorStep.class,
				WeatherProcessorStep.class);
		StepDependencies.add(IrradianceProcessorStep.class,
				GeometricPreprocessorStep.class);

		StepDependencies.add(Visualization.class,
				IrradianceProcessorStep.class);

		// The shape exporter is not part of the chain built below; this entry only records that it
		// needs imported CityGML.
		StepDependencies.add(ShapeExporterStep.class, ImportCityGml.class);
	}

	@Override
	public String workflowName() {
		return "Solar Potential Analysis";
	}

	@Override
	public String shortName() {
		return "Solar";
	}

	@Override
	public String workflowDescription() {
		return "Calculates global solar irradiance on every surface, " +
				"and displays yearly average in a 3D render. " +
				"Useful to check geometry, location and weather data.";
	}

	@Override
	public String workflowVendor() {
		return "zafh.net, HfT Stuttgart";
	}

	@Override
	public CityGmlWorkflow<SimStadtModel> buildWorkflow() {
		// The order here satisfies the registered dependencies of every step it contains: weather
		// after import, irradiance after both weather and geometric preprocessing, and
		// visualization after irradiance.
		return new CityGmlWorkflow<>(
				WorkflowBuilder.start(new ImportCityGml())
						.next(new Preprocessing(WorkflowBuilder.start(
								new GeometricPreprocessorStep()
						)))
						.next(new WeatherProcessorStep())
						.next(new IrradianceProcessorStep())
						.next(new Visualization()));
	}

	@Override
	public boolean isExperimental() {
		return false;
	}
}
