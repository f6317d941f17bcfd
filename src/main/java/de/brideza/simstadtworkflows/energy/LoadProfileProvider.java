/*
 * Registers a workflow that imports a CityGML model, runs geometric, physics and usage
 * preprocessing, and then generates electrical load profiles. The static block registers a step
 * dependency once, when the class loads. The metadata overrides give the name, short name,
 * description and vendor that are shown for the workflow, and buildWorkflow assembles the step
 * chain in the order the steps must run.
 */
package de.brideza.simstadtworkflows.energy;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.brideza.hierarchicworkflow.WorkflowBuilder;
import de.brideza.hierarchicworkflow.WorkflowProvider;
import de.brideza.hierarchicworkflow.dependencies.StepDependencies;
import de.brideza.simstadtworkflowsteps.energy.LoadProfileGeneratorStep;

import eu.simstadt.citygml.steps.ImportCityGml;
import eu.simstadt.workflows.CityGmlWorkflow;
import eu.simstadt.workflowsteps.GeometricEstimatorStep;
import eu.simstadt.workflowsteps.GeometricPreprocessorStep;
import eu.simstadt.workflowsteps.PhysicsPreprocessorStep;
import eu.simstadt.workflowsteps.Preprocessing;
import eu.simstadt.workflowsteps.UsagePreprocessorStep;

public class LoadProfileProvider extends WorkflowProvider<CityGmlWorkflow<SimStadtModel>> {

    static {
        // Declares that LoadProfileGeneratorStep depends on UsagePreprocessorStep, which the chain
        // in buildWorkflow satisfies by running usage preprocessing before generation.
        StepDependencies.add(LoadProfileGeneratorStep.class, UsagePreprocessorStep.class);
    }

    @Override
    public String workflowName() {
        return "Load Profile Generation";
    }

    @Override
    public String shortName() {
        return "LoadProfile";
    }

    @Override
    public String workflowDescription() {
        return "Generates a random but possibly realistic electrical load profile for each residential building, " +
            "using an autoregressive stochastic model based on measured data.";
    }

    @Override
    public String workflowVendor() {
        return "";
    }

    @Override
    public boolean isExperimental() {
        return false;
    }

    @Override
    protected CityGmlWorkflow<SimStadtModel> buildWorkflow() {
        // Order matters: import yields the model, the nested Preprocessing chain enriches it step
        // by step, and only then does generation read the prepared model.
        return new CityGmlWorkflow<>(
            WorkflowBuilder.start(new ImportCityGml())
                .next(new Preprocessing(WorkflowBuilder
                    .start(new GeometricPreprocessorStep())
                    .next(new GeometricEstimatorStep())
                    .next(new PhysicsPreprocessorStep())
                    .next(new UsagePreprocessorStep())
                ))
                .next(new LoadProfileGeneratorStep())
        );
    }
}
