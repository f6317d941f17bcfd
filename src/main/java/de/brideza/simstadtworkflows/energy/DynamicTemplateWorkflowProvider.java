/*
 * Builds an experimental chain that imports CityGML, then runs GeometricPreprocessorStep followed
 * by DynamicTemplate, both nested in one Preprocessing group. The static block registers
 * DynamicTemplate within Preprocessing against ImportCityGml, once at class initialization.
 * getBuilder creates a new builder each time, and buildWorkflow only wraps it.
 */
package de.brideza.simstadtworkflows.energy;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.brideza.hierarchicworkflow.WorkflowBuilder;
import de.brideza.hierarchicworkflow.WorkflowProvider;
import de.brideza.hierarchicworkflow.dependencies.StepDependencies;
import de.brideza.simstadtworkflowsteps.template.DynamicTemplate;

import eu.simstadt.citygml.steps.ImportCityGml;
import eu.simstadt.workflows.CityGmlWorkflow;
import eu.simstadt.workflowsteps.GeometricPreprocessorStep;
import eu.simstadt.workflowsteps.Preprocessing;

import java.io.File;

public class DynamicTemplateWorkflowProvider extends WorkflowProvider<CityGmlWorkflow<SimStadtModel>> {
	static {
		// Preprocessing comes first, as in the other three-argument calls, and matches the group
		// DynamicTemplate is nested in. ImportCityGml runs before that group.
		StepDependencies.add(Preprocessing.class, DynamicTemplate.class, ImportCityGml.class);
	}

	@Override
	public String workflowName() {
		return "Dynamic Template Creation";
	}

	@Override
	public String shortName() {
		return "Template";
	}

	@Override
	public String workflowDescription() {
		return "For testing purposes. Allows to write and run models from templates, e.g. with INSEL.";
	}

	@Override
	public String workflowVendor() {
		return "Example Research Lab";
	}

	@SuppressWarnings("unchecked")
	@Override
	public CityGmlWorkflow<SimStadtModel> buildWorkflow() {

		return new CityGmlWorkflow<>(getBuilder());
	}

	@Override
	public boolean isExperimental() {
		return true;
	}

	public WorkflowBuilder<File, SimStadtModel, Void> getBuilder() {
		// DynamicTemplate sits after the geometry step inside the nested builder, not in the outer
		// chain.
		return WorkflowBuilder.start(new ImportCityGml())
				.next(new Preprocessing(WorkflowBuilder.start(new GeometricPreprocessorStep()).next(new DynamicTemplate())));
	}

}
