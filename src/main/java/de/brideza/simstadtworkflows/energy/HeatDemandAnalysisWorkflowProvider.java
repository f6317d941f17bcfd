/*
 * Defines the base heat demand chain. It runs CityGML import, then a Preprocessing group of
 * geometry, geometric estimation, building physics and usage, then weather, irradiance and monthly
 * energy balance. getBuilder is public and returns a new builder on each call. The district
 * heating, EnergyADE writer and template providers call it and append further steps. The static
 * block runs once when the class is initialized, which happens before any of those providers use
 * the builder.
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
import eu.simstadt.workflowsteps.UsagePreprocessorStep;
import eu.simstadt.workflowsteps.WeatherProcessorStep;

import java.io.File;

/**
 * Workflow for Annual Energy Balance calculations.
 *
 */
public class HeatDemandAnalysisWorkflowProvider extends WorkflowProvider<CityGmlWorkflow<SimStadtModel>> {

    static {
        // The four Preprocessing pairings link each nested step to the one before it, starting
        // from ImportCityGml outside the group. They follow the same order as getBuilder.
        StepDependencies.add(Preprocessing.class, GeometricPreprocessorStep.class, ImportCityGml.class);
        StepDependencies.add(Preprocessing.class, GeometricEstimatorStep.class, GeometricPreprocessorStep.class);
        StepDependencies.add(Preprocessing.class, PhysicsPreprocessorStep.class, GeometricEstimatorStep.class);
        StepDependencies.add(Preprocessing.class, UsagePreprocessorStep.class, PhysicsPreprocessorStep.class);
        // MonthlyEnergyBalanceStep is paired with the last preprocessing step and with
        // IrradianceProcessorStep, and both run before it in the chain.
        StepDependencies.add(MonthlyEnergyBalanceStep.class, UsagePreprocessorStep.class);
        StepDependencies.add(MonthlyEnergyBalanceStep.class, IrradianceProcessorStep.class);
    }

    @Override
    public String workflowName() {
        return "Heat Demand Analysis";
    }

    @Override
    public String shortName() {
        return "HeatDemand";
    }

    @Override
    public String workflowDescription() {
        return "Calculation of the yearly space heating and domestic hot water demands, based on DIN V 18599.";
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
     * Reordering steps here also changes the district heating, EnergyADE writer and template
     * workflows, which append to this chain.
     */
    public WorkflowBuilder<File, SimStadtModel, Void> getBuilder() {
        return WorkflowBuilder.start(new ImportCityGml())
                .next(new Preprocessing(
                     WorkflowBuilder.start(new GeometricPreprocessorStep())
                              .next(new GeometricEstimatorStep())
                              .next(new PhysicsPreprocessorStep())
                              .next(new UsagePreprocessorStep())
                ))
                .next(new WeatherProcessorStep())
                .next(new IrradianceProcessorStep())
                .next(new MonthlyEnergyBalanceStep());
    }

}
