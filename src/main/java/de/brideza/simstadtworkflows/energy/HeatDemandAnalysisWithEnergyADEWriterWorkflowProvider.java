/*
 * Extends the heat demand chain with output. getBuilder reuses the full
 * HeatDemandAnalysisWorkflowProvider builder and appends CityGmlWriterStep, and buildWorkflow
 * wraps that. Creating the reused provider initializes its class, so its registrations run as
 * well. The class is flagged experimental.
 */
package de.brideza.simstadtworkflows.energy;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.brideza.hierarchicworkflow.WorkflowBuilder;
import de.brideza.hierarchicworkflow.WorkflowProvider;
import de.brideza.hierarchicworkflow.dependencies.StepDependencies;

import eu.simstadt.workflows.CityGmlWorkflow;
import eu.simstadt.workflowsteps.CityGmlWriterStep;
import eu.simstadt.workflowsteps.MonthlyEnergyBalanceStep;

import java.io.File;

/**
 * Workflow for Annual Energy Balance calculations.
 *
 */
public class HeatDemandAnalysisWithEnergyADEWriterWorkflowProvider extends WorkflowProvider<CityGmlWorkflow<SimStadtModel>> {

    static {
        // The writer is paired with MonthlyEnergyBalanceStep, which ends the reused chain, so the
        // writer runs after it.
        StepDependencies.add(CityGmlWriterStep.class, MonthlyEnergyBalanceStep.class);
    }

    @Override
    public String workflowName() {
        return "Heat Demand Analysis with EnergyADE writer";
    }

    @Override
    public String shortName() {
        // This short name is shared with HeatDemandAnalysisWorkflowProvider and the refurbishment
        // variant.
        return "HeatDemand";
    }

    @Override
    public String workflowDescription() {
        return "Calculation of the yearly space heating and domestic hot water demands, based on DIN V 18599. Results are written to a CityGML file + Energy ADE.";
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

    /**
     * Each call builds new steps, and the writer is always the last one.
     */
    public WorkflowBuilder<File, SimStadtModel, Void> getBuilder() {
        return new HeatDemandAnalysisWorkflowProvider().getBuilder().next(new CityGmlWriterStep());
    }
}
