/*
 * Workflow step that renders a Handlebars template once for each part of every building passing
 * through, writes the text to a file in the step's location, and can run INSEL on each written
 * file. Before streaming, one context is filled with the model, repository, project, this step,
 * earlier steps keyed by simple class name, and energy components read from an energy library. For
 * each part, the context then takes that part's values, and the output-name template and the main
 * template are both rendered from it. With no template name set, the step only copies an example
 * template and passes the buildings through unchanged.
 */
package de.brideza.simstadtworkflowsteps.template;

import com.github.jknack.handlebars.Context;
import com.github.jknack.handlebars.Template;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;
import de.hft.stuttgart.simstadt2.datastructure.attributes.ModelAttribute;
import de.hft.stuttgart.simstadt2.simulation.plugins.insel.InselSimulationRunner;
import de.hft.stuttgart.simstadt2.template.TemplateUtils;
import de.brideza.hierarchicworkflow.Workflow;
import de.brideza.hierarchicworkflow.WorkflowStep;

import energycl_0220.eCL_0220.EnergyComponent;
import energycl_0220.eCL_0220.EnergyComponentsLibrary;
import energycl_0220.eCL_0220.HeatPump;

import eu.simstadt.datalibs.EnergyComponentsImporter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.emf.common.util.EList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates an output file for every part of each given building, based on a
 * template file in the Handlebars format.
 */
public class DynamicTemplate extends WorkflowStep<SimStadtBuilding, SimStadtBuilding, SimStadtModel> {
	private static final Logger logger = LoggerFactory.getLogger(DynamicTemplate.class);
	/**
	 * Loaded as a classpath resource relative to the importer's class when the library parameter
	 * is empty.
	 */
	private static final String DEFAULT_ENERGY_LIBRARY = "BrideZa.energylib";
	private static final String TEMPLATE_EXAMPLE = "template_example.hbs";

	/**
	 * An empty value makes the step write the example template instead of producing output.
	 */
	private String templateName = "";
	/**
	 * Empty selects the default library; otherwise the name is looked up as a local file first and
	 * then as a classpath resource.
	 */
	private String energyLibraryFilename = DEFAULT_ENERGY_LIBRARY;
	private int testParameter1 = 42;
	private String testParameter2 = "Hallo Handlebars!";
	/**
	 * Rendered once for each part from the shared context, so its result joins the city name, the
	 * part's gmlId and the template name with hyphens; no extension is added.
	 */
	private String outputFilename = "{{model.cityName}}-{{building.gmlId}}-{{template}}";
	private boolean runInsel = false;

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	/**
	 * Appends ".hbs" unless it is already there, so "heat" and "heat.hbs" both yield "heat.hbs".
	 */
	public String getTemplateFilename() {
		if (templateName.endsWith(".hbs"))
			return templateName;
		else
			return templateName + ".hbs";
	}

	public String getEnergyLibraryFilename() {
		return energyLibraryFilename;
	}

	public void setEnergyLibraryFilename(String energyLibraryFilename) {
		this.energyLibraryFilename = energyLibraryFilename;
	}
	
	public int getTestParameter1() {
		return testParameter1;
	}

	public void setTestParameter1(int testParameter1) {
		this.testParameter1 = testParameter1;
	}

	public String getTestParameter2() {
		return testParameter2;
	}

	public void setTestParameter2(String testParameter2) {
		this.testParameter2 = testParameter2;
	}

	public String getOutputFilename() {
		return outputFilename;
	}

	public void setOutputFilename(String outputFilename) {
		this.outputFilename = outputFilename;
	}

	public boolean isRunInsel() {
		return runInsel;
	}

	public void setRunInsel(boolean runInsel) {
		this.runInsel = runInsel;
	}

	
	
	/**
	 * Prepares the templates and the context eagerly, then returns a lazily mapped stream, so
	 * files are written only as the caller consumes buildings.
	 */
	@Override
	protected Stream<SimStadtBuilding> stream(Stream<SimStadtBuilding> inputs) throws IOException, URISyntaxException {
		Path templatePath;
		
		// Returning before the lookup means an unset template never raises a missing-file error.
		if (getTemplateName().isEmpty()) {
			saveTemplateExample();
			return inputs;
		}
		
		// A missing template is rethrown with a clearer message, which aborts the step before any
		// building is processed.
		try {
			templatePath = lookupFileNamed(getTemplateFilename());
		} catch (IOException ex) {
			String message = String.format("Could not find '%s' template in project or workflowstep folders.", getTemplateFilename());
			logger.error(message);
			throw new IOException(message, ex);
		}

		logger.info("Using '{}' as template.", templatePath);
		Template template = TemplateUtils.loadTemplate(templatePath);
		Template outputFilenameTemplate = TemplateUtils.defineTemplate(getOutputFilename());
		// A single context serves every part, so values from the previous part stay in it until
		// they are replaced.
		Context context = TemplateUtils.getContext();

		addVariables(context);
		
		// Sequential order is needed because each part writes its own values into the shared
		// context before rendering.
		return inputs.sequential().map((simstadtBuilding) -> {

			for (SimStadtBuildingPart part : simstadtBuilding.getSimStadtBuildingParts()) {
				try {

					// Combining an existing key replaces its value, so each part overrides the
					// previous part's building data.
					context.combine("building", part);
					context.combine("yearOfConstruction", part.getAttribute(BuildingPartAttribute.YEAR_OF_CONSTRUCTION));
					context.combine("usedLod", part.getAttribute(BuildingPartAttribute.USED_LOD));

					// Parts whose names render the same write to the same path, and the later file
					// replaces the earlier one.
					String resolvedOutputFilename = outputFilenameTemplate.apply(context);
					Path resolvedOutputPath = getLocation().resolve(resolvedOutputFilename);

					String resolvedText = template.apply(context);

					// The text is encoded with the platform's default charset.
					Files.write(resolvedOutputPath, resolvedText.getBytes());

					if (isRunInsel()) {
						String inselOutput = InselSimulationRunner.runInsel(resolvedOutputPath);
						logger.info(inselOutput);
					}

				} catch (IOException writeException) {
					// A failure is only logged: the loop goes on with the next part, and the
					// building is still passed on.
					logger.error("Something went wrong while creating template for building {}.", part, writeException);
				}
			}

			return simstadtBuilding;
		});

	}

	private void addVariables(Context context) throws URISyntaxException, FileNotFoundException {
		SimStadtModel model = higherWorkflowCurrentItem();
		context.combine("model", model);
		context.combine("cityName", model.getAttribute(ModelAttribute.CITY_NAME));
		context.combine("repository", repositoryRoot());
		context.combine("project", project());
		context.combine("step", this);
		
		// Later entries replace earlier ones, so when two steps share a simple class name, the one
		// later in the list is what the template sees.
		for(WorkflowStep<?,?,?> previousStep : predecessorStepsAndSubSteps(higherWorkflow())) {
			context.combine(previousStep.getClass().getSimpleName(), previousStep);
		}
		
		context.combine("template",TemplateUtils.removeTemplateExtension(getTemplateFilename()));

		// The library is read once for each stream call and is not read again for each building.
		EList<EnergyComponent> energyComponents = getEnergyComponents();
		context.combine("energy_components", energyComponents);
		context.combine("heat_pumps", getHeatPumps(energyComponents));
	}

	private void saveTemplateExample() throws IOException {
		Path examplePath =  getLocation().resolve(TEMPLATE_EXAMPLE);
		
		// An existing example is left untouched, so edits to it survive repeated runs.
		if(Files.exists(examplePath)) {
			logger.info("'{}' is already present and will not be updated.",examplePath);
		}
		else {
		logger.info("No template, writing example one in '{}'",examplePath);
			try (InputStream src = this.getClass().getResourceAsStream(TEMPLATE_EXAMPLE)) {
				Files.copy(src, examplePath);
			}
		}
	}
	
	
	/**
	 * Keeps only the components that are heat pumps, in library order.
	 */
	private List<HeatPump> getHeatPumps(EList<EnergyComponent> energyComponents) {
		return energyComponents.stream()
				.filter(x-> x instanceof HeatPump)
				.map(x -> (HeatPump) x)
				.collect(Collectors.toList());
	}

	private EList<EnergyComponent> getEnergyComponents() throws URISyntaxException, FileNotFoundException {
		EnergyComponentsImporter importer = new EnergyComponentsImporter();
		EnergyComponentsLibrary energyLib;
		if (getEnergyLibraryFilename().isEmpty()) {
			energyLib = getDefaultEnergyLibrary(importer);
		} else {
			try {
				energyLib = loadLibraryFromLocalFile(importer);
			} catch (IOException ex) {
				// Any IOException from the local lookup or load falls back to searching the
				// importer's classpath.
				energyLib = loadLibraryFromResources(importer);
			}
		}

		return energyLib.getEnergycomponent();
	}

	private EnergyComponentsLibrary loadLibraryFromResources(EnergyComponentsImporter importer) throws URISyntaxException, FileNotFoundException {
		logger.info("Using specified energy library from JAR.");
		// Resolved relative to the importer's class, the same way as the default library.
		URL resource = importer.getClass().getResource(getEnergyLibraryFilename());
		if(resource == null) {
			String message = String.format("No '%s' energy library could be found in project or workflowstep folder. Leave parameter empty in order to load default library.", getEnergyLibraryFilename());
			logger.error(message);
			throw new FileNotFoundException(message);
		}
		
		return importer.load(resource.toURI());
	}

	private EnergyComponentsLibrary getDefaultEnergyLibrary(EnergyComponentsImporter importer) throws URISyntaxException {
		logger.info("Using default energy library : '{}'", DEFAULT_ENERGY_LIBRARY);
		return importer.load(importer.getClass().getResource(DEFAULT_ENERGY_LIBRARY).toURI());
	}

	private EnergyComponentsLibrary loadLibraryFromLocalFile(EnergyComponentsImporter importer) throws IOException {
		Path customEnergyLibPath = lookupFileNamed(getEnergyLibraryFilename());
		logger.info("Using specified energy library : '{}'", customEnergyLibPath);
		return importer.load(customEnergyLibPath.toString());
	}

	
	/**
	 * Walks back through the predecessors and puts each one at the front; a workflow's selected
	 * substeps go at the end. For a chain A→B→C where B holds s1 and s2, starting at C gives [A,
	 * B, C, s1, s2].
	 */
	private List<WorkflowStep<?, ?, ?>> predecessorStepsAndSubSteps(WorkflowStep<?, ?, ?> someStep) {
		LinkedList<WorkflowStep<?,?,?>> steps = new LinkedList<>();
		
		WorkflowStep<?,?,?> step = someStep;
		do {	
			steps.addFirst(step);
			
			if(step instanceof Workflow<?,?,?>) {
				List<WorkflowStep<?, ?, ?>> subSteps = ((Workflow<?,?,?>) step).selectedSteps();
				steps.addAll(subSteps);
			}
	
			step = step.getPredecessorStep().orElse(null);
		} while(step != null);
		
		return steps;
	}
	
	
	/**
	 * The step produces files only and holds no per-run state to clear.
	 */
	@Override
	protected void resetResults() {
		// no results to reset
	}

	@Override
	protected void displayResults(SimStadtBuilding processedUnit) {
		// no results to display
	}

}
