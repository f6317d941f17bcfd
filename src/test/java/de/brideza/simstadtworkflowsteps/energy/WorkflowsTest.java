/*
 * Runs each workflow end to end through Start.run on a copy of the sample CityGML file in a fresh
 * temporary project folder, then checks the files that its steps write there. The helper run
 * builds the arguments Start.run expects: the workflow name, the city file, then parameter
 * settings and untick flags. The helper rows turns a step's semicolon-separated CSV into numbers
 * keyed by building part. Runs within one test share the project folder, so a later run can read
 * files that an earlier run wrote or that the test edited.
 */
package de.brideza.simstadtworkflowsteps.energy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.brideza.hierarchicworkflow.Start;
import de.brideza.hierarchicworkflow.Workflow;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.Zone;
import de.hft.stuttgart.simstadt2.datastructure.energy.EnergyItem;
import de.hft.stuttgart.simstadt2.datastructure.energy.LoadProfile;

import eu.simstadt.workflowsteps.MonthlyEnergyBalanceStep;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each workflow run as the start runs it, on a copy of the sample city. */
class WorkflowsTest {
	/**
	 * Ids that the assertions look up in the outputs; the two parts of PARTS appear as PARTS_A and
	 * PARTS_B, and NO_GEOMETRY is expected among the excluded parts.
	 */
	private static final String OLD = "BLD_OLD_1962";
	private static final String NEW = "BLD_NEW_2015";
	private static final String PARTS = "BLD_PARTS_1990";
	private static final String NO_GEOMETRY = "BLD_NOGEOM_1950";

	/**
	 * JUnit gives each test method its own empty folder, so nothing carries over between tests,
	 * while every run inside one test writes into the same folder.
	 */
	@TempDir
	Path project;

	/**
	 * Start.run takes the project folder from the parent of the city file, so copying the city
	 * into project makes every workflow write its folders under project.
	 */
	private Workflow<?, ?, ?> run(String workflow, String... parameters) throws Exception {
		Path city = project.resolve("Example.gml");
		// The copy happens once per test; later runs in the same test reuse it, together with
		// everything the earlier runs wrote.
		if (!Files.exists(city)) {
			// The source path is relative to the working directory, so the tests must run from the
			// folder that holds projects.
			Files.copy(Path.of("projects/Example/Example.gml"), city);
		}
		return Start.run(Stream.concat(Stream.of(workflow, city.toString()), Stream.of(parameters)).toArray(String[]::new));
	}

	private String read(String file) throws Exception {
		return Files.readString(project.resolve(file));
	}

	/** The rows of a step's CSV, by building part. */
	private Map<String, double[]> rows(String file) throws Exception {
		// Lines starting with # are dropped, and then the first remaining line is skipped as the
		// header. Each row is keyed by its second field and keeps the fields from the third on as
		// doubles, so index 0 of a row is the file's third column. A repeated key keeps the last
		// row, and a field that is not a number throws NumberFormatException.
		Map<String, double[]> rows = new HashMap<>();
		read(file).lines().filter(line -> !line.startsWith("#")).skip(1).map(line -> line.split(";")).forEach(row -> rows.put(row[1],
				Stream.of(row).skip(2).mapToDouble(Double::parseDouble).toArray()));
		return rows;
	}

	@Test
	void emptyWorkflowReadsTheCityAndReportsWrongArguments() throws Exception {
		run("Empty Workflow");
		// The workflow folder is named after the short name, and each step folder is the step's
		// position plus one, then an underscore, then its description, as in
		// WorkflowStep.getLocation.
		assertTrue(Files.isDirectory(project.resolve("Empty Workflow/1_ImportCityGml")));
		// An unknown name makes Start.run list every workflow name in the message, so the message
		// contains another workflow's name.
		assertTrue(assertThrows(IllegalArgumentException.class, () -> run("No such workflow")).getMessage()
				.contains("Load Profile Generation"));
		// This workflow has no step of that class, so the step name itself is rejected.
		assertThrows(IllegalArgumentException.class, () -> run("Empty Workflow", "WeatherProcessorStep.meanTemperature=5"));
		// The step exists, but it has no bean property of that name with a setter, so Start.set
		// rejects the assignment.
		assertThrows(IllegalArgumentException.class, () -> run("Heat Demand Analysis", "WeatherProcessorStep.noSuchParameter=5"));
	}

	@Test
	void untickedStepLeavesOutTheStepsThatNeedIt() throws Exception {
		// The leading minus unticks every step of that simple class name;
		// StepDependencies.isSelected then also drops the steps registered as needing it,
		// searching the whole root tree.
		Workflow<?, ?, ?> workflow = run("Heat Demand Analysis", "-UsagePreprocessorStep");
		// Only the root's directly selected steps are compared, so the check is that no
		// MonthlyEnergyBalanceStep is among them.
		assertTrue(workflow.tree().filter(step -> step.getClass() == MonthlyEnergyBalanceStep.class)
				.noneMatch(step -> workflow.selectedSteps().contains(step)));
		// The folder is HeatDemand and not the workflow name because Start.run passes the
		// provider's short name.
		assertFalse(Files.exists(project.resolve("HeatDemand/5_MonthlyEnergyBalanceStep/Example.csv")));
	}

	@Test
	void heatDemandWorkflowsWriteTheDemandOfEachPart() throws Exception {
		run("Heat Demand Analysis with EnergyADE writer");
		Map<String, double[]> plain = rows("HeatDemand/5_MonthlyEnergyBalanceStep/Example.csv");
		// Four rows are expected, which leaves out the part without geometry.
		assertEquals(4, plain.size());
		// Splitting on the element text yields one more piece than there are matches, so
		// subtracting 1 counts the occurrences, here 3.
		assertEquals(3, read("HeatDemand/6_CityGmlWriterStep/Example_EnergyADE.gml").split("spaceHeatingDemand uom").length - 1);
		assertTrue(read("HeatDemand/2_Preprocessing/Example_excluded.log").contains(NO_GEOMETRY + ": no geometry"));

		// This run uses the same project folder, so the results of both workflows sit side by
		// side.
		run("Environmental Analysis with Refurbishment Strategy");
		Map<String, double[]> refurbished = rows("LCA/7_PrimaryEnergyAndCo2ProcessorStep/Example.csv");
		// Because rows drops two columns, plain[1] is the fourth CSV column of the demand file and
		// refurbished[0] is the third column of the LCA file. The old building is expected at 0.6
		// times its plain value, within 0.1.
		assertEquals(plain.get(OLD)[1] * 0.6, refurbished.get(OLD)[0], 0.1);
		// The new building is expected to keep its plain value.
		assertEquals(plain.get(NEW)[1], refurbished.get(NEW)[0], 0.1);
		// The third and fourth values of the old building must both be positive.
		assertTrue(refurbished.get(OLD)[2] > 0 && refurbished.get(OLD)[3] > 0);
	}

	@Test
	void photovoltaicWorkflowsWriteYieldAndEconomicsOfEachRoof() throws Exception {
		run("Photovoltaic Potential & Financial Analysis");
		Map<String, double[]> yield = rows("PV_Finance/6_PhotovoltaicPotential/Example.csv");
		// One yield row is expected per included part, four in all.
		assertEquals(4, yield.size());
		// Index 2 is the fifth CSV column; PARTS_A must yield more there than OLD.
		assertTrue(yield.get(PARTS + "_A")[2] > yield.get(OLD)[2]);
		assertEquals(4, rows("PV_Finance/5_PhotovoltaicEconomics/Example.csv").size());
	}

	@Test
	void hourlyHeatDemandSpreadsTheYearlyDemandOverTheHours() throws Exception {
		// Start.convert turns the text true into a Boolean for the bean setter.
		run("Hourly Heat Demand Analysis", "HourlyHeatDemand.oneFilePerBuilding=true");
		String folder = "Hourly Heat Demand Analysis/6_HourlyHeatDemand/";
		// The header is skipped, and the second field of each line is read as that hour's demand.
		double[] hourly = read(folder + "Example_hourly_demand.csv").lines().skip(1)
				.mapToDouble(line -> Double.parseDouble(line.split(";")[1])).toArray();
		// 8760 rows match the 8760 hourly values of AmbientTemperature.
		assertEquals(8760, hourly.length);
		double yearly = rows("Hourly Heat Demand Analysis/5_MonthlyEnergyBalanceStep/Example.csv").values().stream()
				.mapToDouble(row -> row[1]).sum();
		// HourlyHeatDemandVDI4710 scales each zone's yearly demand by degree hours divided by
		// their sum, so the hours add back to the yearly total, here the sum of index 1 over all
		// monthly rows, within 1.
		assertEquals(yearly, Arrays.stream(hourly).sum(), 1);
		// Index 360 is the first hour of day 15, where the cosine in AmbientTemperature peaks and,
		// with a positive amplitude, the air is coldest. Index 4704 is the first hour of day 196,
		// near hour 4740, half a year later, where it is warmest. The first hour therefore has
		// more degree hours and more demand.
		assertTrue(hourly[15 * 24] > hourly[196 * 24]);
		double[] curve = read(folder + "Load duration curve.csv").lines().skip(1)
				.mapToDouble(line -> Double.parseDouble(line.split(";")[1])).toArray();
		// 366 values after the header are expected.
		assertEquals(366, curve.length);
		// A load duration curve must never rise from one row to the next.
		for (int i = 1; i < curve.length; i++) {
			assertTrue(curve[i] <= curve[i - 1]);
		}
		// This count includes any header line.
		assertEquals(366, read(folder + "Heat demand curve.csv").lines().count());
		for (String building : List.of(OLD, NEW, PARTS + "_A", PARTS + "_B")) {
			// HourlyHeatDemandVDI4710.write writes a header line and then one line per hour: 1 +
			// 8760 = 8761.
			assertEquals(8761, read(folder + building + "_hourly_demand.prn").lines().count());
		}
		// An excluded part has no hourly file.
		assertFalse(Files.exists(project.resolve(folder + NO_GEOMETRY + "_hourly_demand.prn")));
	}

	@Test
	void loadProfilesOfAShortPeriodAndTheirMap() throws Exception {
		// Start.convert parses both dates with LocalDate.parse.
		Workflow<?, ?, ?> workflow = run("Load Profile Generation", "LoadProfileGeneratorStep.from=2025-06-01",
				"LoadProfileGeneratorStep.to=2025-06-30");
		String folder = "LoadProfile/3_LoadProfileGeneratorStep/";
		// LoadProfileGenerator.executeFor covers DAYS.between(from, to) + 1 = 29 + 1 = 30 days,
		// which is 720 hours, plus the time;kWh header, giving 721 lines.
		assertEquals(721, read(folder + OLD + "_load_profile.csv").lines().count());
		assertEquals(32, read(folder + "Load duration curve.csv").lines().count());
		// The log is expected to name the excluded part.
		assertTrue(read(folder + "Example.log").contains(NO_GEOMETRY));

		// This model is built by hand and does not come from the CityGML file; one part has a zone
		// with a two-item load profile, and the other part has a zone with no profile.
		SimStadtModel model = new SimStadtModel("Map");
		SimStadtBuilding building = new SimStadtBuilding("B");
		SimStadtBuildingPart withProfile = new SimStadtBuildingPart("with");
		SimStadtBuildingPart withoutProfile = new SimStadtBuildingPart("without");
		withProfile.getZones().add(new Zone(withProfile, 50));
		withProfile.getZones().get(0).setAttribute(LoadProfile.LOAD_PROFILE,
				new LoadProfile(List.of(new EnergyItem(null, 300), new EnergyItem(null, 200))));
		withoutProfile.getZones().add(new Zone(withoutProfile, 50));
		building.getSimStadtBuildingParts().addAll(List.of(withProfile, withoutProfile));
		model.getSimStadtBuildings().add(building);
		// display is called on each LoadProfileGeneratorStep of the workflow that has already run,
		// so the CSV lands in that step's existing folder and replaces any earlier file of that
		// name.
		workflow.tree().filter(LoadProfileGeneratorStep.class::isInstance).forEach(step -> ((LoadProfileGeneratorStep) step).display(model));
		// Rows are expected in part order, and the part without a load profile gets NaN.
		assertTrue(read(folder + "Electrical consumption.csv").endsWith("with;10.0\nwithout;NaN\n"));
	}

	@Test
	void districtHeatingNetworkSpansTheBuildingsAndTakesItsParameters() throws Exception {
		run("District Heating Network Analysis");
		String network = "District Heating/6_DistrictHeatingGenerator/Example_district_heating_network.csv";
		Map<String, double[]> pipes = rows(network);
		// Only two rows are expected.
		assertEquals(2, pipes.size());
		// The first value is the distance in the plane from (6, 5) to (45, 4): hypot(39, -1) is
		// about 39.01, within 0.01.
		assertEquals(Math.hypot(45 - 6, 4 - 5), pipes.get(NEW)[0], 0.01);
		// For PARTS, the distance to (13.25, 54.5) is hypot(7.25, 49.5), about 50.03.
		assertEquals(Math.hypot(13.25 - 6, 54.5 - 5), pipes.get(PARTS)[0], 0.01);
		// The third value is expected to be three times the first, about 117.04 for NEW.
		assertEquals(3 * Math.hypot(45 - 6, 4 - 5), pipes.get(NEW)[2], 0.01);

		// This run overwrites the file that rows(network) read above, and pipes keeps the old
		// values for comparison.
		run("District Heating Network Analysis", "DistrictHeatingGenerator.fullLoadHours=1000");
		// With fullLoadHours set to 1000, the second value of PARTS is expected to double, within
		// 0.02.
		assertEquals(2 * pipes.get(PARTS)[1], rows(network).get(PARTS)[1], 0.02);
	}

	@Test
	void dynamicTemplateWritesItsExampleOnceThenRendersATemplateForEachPart() throws Exception {
		run("Dynamic Template Creation");
		String folder = "Template/2_Preprocessing/2_DynamicTemplate/";
		// The first run writes an example template that uses building.gmlId.
		assertTrue(read(folder + "template_example.hbs").contains("{{building.gmlId}}"));
		// The example is replaced by a template that uses the city, part, step and heat pump
		// fields, so the output below can be compared exactly.
		Files.writeString(project.resolve(folder + "template_example.hbs"), "{{cityName}} {{building.gmlId}} "
				+ "{{yearOfConstruction}} {{usedLod}} {{step.testParameter1}} {{#each heat_pumps}}{{name}},{{/each}}");
		run("Dynamic Template Creation");
		// Only when templateName is set is the edited template rendered, once for each part, into
		// a file named city-part-template.
		run("Dynamic Template Creation", "DynamicTemplate.templateName=template_example");
		// From the rendered file, cityName becomes Example, the part id BLD_PARTS_1990_B, the year
		// 1990, the LOD 1 and step.testParameter1 42; the each block writes every heat pump's name
		// followed by a comma.
		assertEquals("Example BLD_PARTS_1990_B 1990 1 42 Air-water heat pump 8 kW,Brine-water heat pump 12 kW,",
				read(folder + "Example-BLD_PARTS_1990_B-template_example"));

		// The template is placed in the project folder, which lookupFileNamed searches after the
		// step's own folder.
		Files.writeString(project.resolve("weather.hbs"), "{{WeatherProcessorStep.meanTemperature}} {{energy_components.0.name}}");
		// A one-line energy library, whose name is expected as the first energy component.
		Files.writeString(project.resolve("own.energylib"), "HeatPump;Own heat pump;5;3");
		// The mean temperature of 7 is expected to appear as 7.0 in the rendered file.
		run("Heat Demand Analysis + INSEL templates", "DynamicTemplate.templateName=weather", "DynamicTemplate.runInsel=true",
				"DynamicTemplate.energyLibraryFilename=own.energylib", "WeatherProcessorStep.meanTemperature=7");
		assertEquals("7.0 Own heat pump", read("HeatDemandINSEL/6_Preprocessing/1_DynamicTemplate/Example-" + OLD + "-weather"));
	}

	@Test
	void dynamicTemplateStopsWithoutItsTemplateOrLibrary() throws Exception {
		// With no nowhere.hbs in the step or project folders, the run fails with this message.
		assertTrue(assertThrows(Exception.class, () -> run("Dynamic Template Creation", "DynamicTemplate.templateName=nowhere"))
				.getMessage().contains("Could not find 'nowhere.hbs' template in project or workflowstep folders."));
		// The template now exists, so the failure that follows comes from the missing energy
		// library.
		Files.writeString(project.resolve("found.hbs"), "{{cityName}}");
		assertTrue(assertThrows(Exception.class, () -> run("Dynamic Template Creation", "DynamicTemplate.templateName=found",
				"DynamicTemplate.energyLibraryFilename=nowhere.energylib")).getMessage()
				.contains("No 'nowhere.energylib' energy library could be found"));
	}
}
