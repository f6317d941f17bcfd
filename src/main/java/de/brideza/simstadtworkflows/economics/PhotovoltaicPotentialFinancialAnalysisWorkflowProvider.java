/*
 * Assembles a photovoltaic workflow. A CityGML file is imported, geometry is preprocessed inside a
 * Preprocessing group, weather and irradiance are processed, and the two photovoltaic steps run
 * last. The static block passes step pairings to StepDependencies once, when the class is first
 * initialized. buildWorkflow builds its chain anew on each call.
 */
package de.brideza.simstadtworkflows.economics;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.brideza.hierarchicworkflow.WorkflowBuilder;
import de.brideza.hierarchicworkflow.WorkflowProvider;
import de.brideza.hierarchicworkflow.dependencies.StepDependencies;

import eu.simstadt.citygml.steps.ImportCityGml;
import eu.simstadt.photovoltaic.PhotovoltaicEconomics;
import eu.simstadt.workflows.CityGmlWorkflow;
import eu.simstadt.workflowsteps.GeometricPreprocessorStep;
import eu.simstadt.workflowsteps.IrradianceProcessorStep;
import eu.simstadt.workflowsteps.PhotovoltaicPotential;
import eu.simstadt.workflowsteps.Preprocessing;
import eu.simstadt.workflowsteps.WeatherProcessorStep;

import java.io.File;

/**
 * Workflow for combining the photovoltaic potential's and financial analysis'
 * calculations.
 *
 */
public class PhotovoltaicPotentialFinancialAnalysisWorkflowProvider extends WorkflowProvider<CityGmlWorkflow<SimStadtModel>> {

	 static {
			// Both photovoltaic steps are paired with IrradianceProcessorStep, and buildWorkflow
			// places that step directly ahead of them.
			StepDependencies.add(PhotovoltaicEconomics.class, IrradianceProcessorStep.class);
			StepDependencies.add(PhotovoltaicPotential.class, IrradianceProcessorStep.class);
		}

	@Override
	public String workflowName() {
		return "Photovoltaic Potential & Financial Analysis";
	}

	@Override
	public String shortName() {
		return "PV_Finance";
	}

	@Override
	public String workflowDescription() {
		return "Calculation of the potential of photovoltaic electricity production, "
				+"for different PV installation configurations. Including financial analysis.";
	}

	@Override
	public String workflowVendor() {
		return "Example Research Lab";
	}

	@Override
	public CityGmlWorkflow<SimStadtModel> buildWorkflow() {

		// Steps run in the order they are given to next, so PhotovoltaicEconomics comes before
		// PhotovoltaicPotential here.
		WorkflowBuilder<File, SimStadtModel, Void> wf = WorkflowBuilder.start(new ImportCityGml())
				.next(new Preprocessing(WorkflowBuilder.start(new GeometricPreprocessorStep()))) .next(new WeatherProcessorStep())
				.next(new IrradianceProcessorStep())
				.next(new PhotovoltaicEconomics())
				.next(new PhotovoltaicPotential());

		// The diamond takes SimStadtModel from the builder's model type.
		return new CityGmlWorkflow<>(wf);

	}

	@Override
	public boolean isExperimental() {
		return false;
	}

}
