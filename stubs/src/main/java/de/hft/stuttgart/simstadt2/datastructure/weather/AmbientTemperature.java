// Stand-in for the host SimStadt's weather data: 8760 hourly ambient temperatures in °C.
package de.hft.stuttgart.simstadt2.datastructure.weather;

import java.util.Arrays;
import java.util.stream.IntStream;

public class AmbientTemperature {
	public static final double INDOOR_TEMPERATURE = 20;
	public static final double HEATING_LIMIT = 15;
	private final double[] values;

	/** An annual cosine curve, coldest in mid-January. */
	public AmbientTemperature(double mean, double amplitude) {
		values = IntStream.range(0, 8760).mapToDouble(h -> mean - amplitude * Math.cos(2 * Math.PI * (h - 360) / 8760)).toArray();
	}

	/** For each hour, indoor minus ambient temperature when it is below the heating limit, else 0. */
	public double[] heatingDegreeHours() {
		return Arrays.stream(values).map(t -> t < HEATING_LIMIT ? INDOOR_TEMPERATURE - t : 0).toArray();
	}
}
