/*
 * Workflow step that computes hourly space heating demand for each model with
 * HourlyHeatDemandVDI4710, writes the results to files and charts them. stream reads the weather
 * data attribute, simulates, and writes a city-wide CSV. If oneFilePerBuilding is set, it also
 * writes one PRN file per non-excluded building part. display reads two arrays from model
 * attributes keyed by the simulator's constants, so it relies on stream having run on that model,
 * and initGraphicsUI must create both charts before display adds points to them.
 */
package de.brideza.simstadtworkflowsteps.energy;

import de.hft.stuttgart.simstadt2.buildingenergymodels.HourlyHeatDemandVDI4710;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.Zone;
import de.hft.stuttgart.simstadt2.datastructure.weather.AmbientTemperature;
import de.hft.stuttgart.simstadt2.datastructure.weather.WeatherDataSet;

import eu.simstadt.graphics.WorkflowStepWithSimStadtGraphics;
import eu.simstadt.graphics.charts.Graphic;
import eu.simstadt.graphics.charts.GraphicLineChart;

import java.nio.file.Path;
import java.util.stream.Stream;

public class HourlyHeatDemand
		extends WorkflowStepWithSimStadtGraphics<SimStadtModel, SimStadtModel
		, Void> {

	private GraphicLineChart loadDurationCurve;
	private GraphicLineChart heatDemandCurve;

	private boolean oneFilePerBuilding = false;

	@Override
	protected Stream<SimStadtModel> stream(Stream<SimStadtModel> models)
			throws Exception {

		return models.map(model -> {
			setProgress(0);

			// The weather data must already be on the model under this key, placed there by an
			// earlier step.
			WeatherDataSet weatherDataSet =
					(WeatherDataSet)model.getAttribute(WeatherDataSet.WEATHER_DATA);

			// Extract weather temperatures
			AmbientTemperature ambientTemperature =
					weatherDataSet.getAmbientTemperature();

			// Calculate hourly heat demand (VDI 4710) for current model.
			HourlyHeatDemandVDI4710 degreeDaysMethod =
					new HourlyHeatDemandVDI4710(ambientTemperature);
			degreeDaysMethod.simulate(model);

			// The CSV is named after the city and written into this step's location.
			Path modelHourlyResultsCsvPath =
					getLocation()
							.resolve(model.getCityName() + "_hourly_demand.csv");
			degreeDaysMethod.writeModelCSV(modelHourlyResultsCsvPath);

			int buildingPartCount = model.getBuildingPartCount();

			if (isOneFilePerBuilding()) {
				int counter = 0;
				for (SimStadtBuilding building : model.getSimStadtBuildings()) {

					//  TODO: write multi-zone output. For now, the output is
					// only written for the first zone of every buildingPart.
					for (SimStadtBuildingPart part : building
							.getSimStadtBuildingParts()) {
						if (part.isExcluded()) {
							continue;
						}
						Zone zone = part.getZones().get(0);

						// One file is written per building part, named by its GML id.
						Path hourlyResultsPRNPath =
								getLocation()
										.resolve(part.getGmlId()
												+ "_hourly_demand.prn");

						degreeDaysMethod.writeBuildingHourlyResults(zone,
								hourlyResultsPRNPath);

						// The counter advances only for parts that are written, while the divisor
						// is the model's whole part count. For example, with 200 parts the 51st
						// written part reports 50/200 = 0.25.
						setProgress(1.0f * counter / buildingPartCount);
						counter++;
					}
				}
			}

			setProgress(1);
			return model;
		});
	}

	@Override
	protected void display(SimStadtModel model) {
		// The load duration curve's length sets how many hours are plotted, and the hourly demand
		// array is indexed within that same range.
		double[] loadDurationCurveValues = (double[])model
				.getAttribute(HourlyHeatDemandVDI4710
						.TOTAL_SPACE_HEATING_LOAD_DURATION_CURVE);
		double[] hourlyHeatDemand = (double[])model
				.getAttribute(HourlyHeatDemandVDI4710.TOTAL_HOURLY_SPACE_HEATING);

		int hours = loadDurationCurveValues.length;
		// Integer division keeps only full days: with 8760 hours, days 0 to 364 are plotted. Each
		// day's point is placed at x = day*24+1, so day 1 lands at x = 25. It carries the sum of
		// that day's 24 hourly demands and the load duration value at its first hour.
		for (int day = 0; day < hours / 24; day++) {
			int hourOfTheYearAtMidnight = day * 24;
			double totalDailyDemand = 0.0;

			for (int hour = 0; hour < 24; hour++) {
				totalDailyDemand +=
						hourlyHeatDemand[hourOfTheYearAtMidnight + hour];
			}
			add(loadDurationCurve, hourOfTheYearAtMidnight + 1,
					loadDurationCurveValues[hourOfTheYearAtMidnight]);
			add(heatDemandCurve, hourOfTheYearAtMidnight + 1, totalDailyDemand);
		}
		// The last loop point for 8760 hours sits at x = 8737. This adds x = 8760 with the final
		// value, so the load duration curve reaches the end of the year.
		add(loadDurationCurve, hours, loadDurationCurveValues[hours - 1]);
	}

	@Override
	protected void initGraphicsUI() {
		super.initGraphicsUI();

		// Each chart receives the location as a method reference rather than a fixed path, so the
		// chart can resolve it later.
		loadDurationCurve = new GraphicLineChart(1, this::getLocation,
				"Load duration curve", "Hours",
				"Heat demand", "kWh / h");

		heatDemandCurve = new GraphicLineChart(1, this::getLocation,
				"Heat demand curve", "Hours",
				"Heat demand", "kWh / h");

		// Both charts are registered with the graphics controller here; display only adds points
		// to them.
		graphics.getGraphicController().addGraphic(new Graphic[]{heatDemandCurve,
				loadDurationCurve});
	}

	public boolean isOneFilePerBuilding() {
		return oneFilePerBuilding;
	}

	public void setOneFilePerBuilding(boolean oneFilePerBuilding) {
		this.oneFilePerBuilding = oneFilePerBuilding;
	}
}
