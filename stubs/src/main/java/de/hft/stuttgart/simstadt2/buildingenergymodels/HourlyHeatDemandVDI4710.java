// Stand-in for the host SimStadt: spreads each zone's yearly space heating demand over the hours in proportion
// to the heating degree hours.
package de.hft.stuttgart.simstadt2.buildingenergymodels;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.Zone;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;
import de.hft.stuttgart.simstadt2.datastructure.energy.LoadDurationCurve;
import de.hft.stuttgart.simstadt2.datastructure.weather.AmbientTemperature;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HourlyHeatDemandVDI4710 {
	public static final String TOTAL_HOURLY_SPACE_HEATING = "TOTAL_HOURLY_SPACE_HEATING";
	public static final String TOTAL_SPACE_HEATING_LOAD_DURATION_CURVE = "TOTAL_SPACE_HEATING_LOAD_DURATION_CURVE";
	private final double[] degreeHours;
	private final Map<Zone, double[]> zoneHourly = new HashMap<>();
	private double[] total;

	public HourlyHeatDemandVDI4710(AmbientTemperature ambientTemperature) {
		degreeHours = ambientTemperature.heatingDegreeHours();
	}

	public void simulate(SimStadtModel model) {
		double sum = Arrays.stream(degreeHours).sum();
		total = new double[degreeHours.length];
		for (SimStadtBuilding building : model.getSimStadtBuildings()) {
			for (SimStadtBuildingPart part : building.getSimStadtBuildingParts()) {
				for (Zone zone : part.getZones()) {
					double yearly = zone.getDouble(BuildingPartAttribute.SPACE_HEATING_DEMAND);
					double[] hourly = Arrays.stream(degreeHours).map(dh -> yearly * dh / sum).toArray();
					Arrays.setAll(total, h -> total[h] + hourly[h]);
					zoneHourly.put(zone, hourly);
				}
			}
		}
		model.setAttribute(TOTAL_HOURLY_SPACE_HEATING, total);
		model.setAttribute(TOTAL_SPACE_HEATING_LOAD_DURATION_CURVE, LoadDurationCurve.descending(total));
	}

	public void writeModelCSV(Path path) {
		write(path, "hour;kWh", ";", total);
	}

	public void writeBuildingHourlyResults(Zone zone, Path path) {
		write(path, "hour kWh", " ", zoneHourly.get(zone));
	}

	private static void write(Path path, String header, String separator, double[] hourly) {
		StringBuilder text = new StringBuilder(header).append('\n');
		for (int hour = 0; hour < hourly.length; hour++) {
			text.append(hour + 1).append(separator).append(String.format(Locale.ROOT, "%.4f%n", hourly[hour]));
		}
		try {
			Files.writeString(path, text);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
