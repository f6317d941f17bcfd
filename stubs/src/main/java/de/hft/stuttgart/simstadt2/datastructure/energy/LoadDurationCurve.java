// Stand-in for the host SimStadt's data structure: hourly loads sorted from the highest down.
package de.hft.stuttgart.simstadt2.datastructure.energy;

import java.util.Arrays;
import java.util.Comparator;

public class LoadDurationCurve {
	public static final String LOAD_DURATION_CURVE = "LOAD_DURATION_CURVE";
	private final double[] sorted;

	public LoadDurationCurve(double[] hourly) {
		sorted = descending(hourly);
	}

	public static double[] descending(double[] values) {
		return Arrays.stream(values).boxed().sorted(Comparator.reverseOrder()).mapToDouble(Double::doubleValue).toArray();
	}

	public int getHoursPerYear() {
		return sorted.length;
	}

	public int getDaysPerYear() {
		return sorted.length / 24;
	}

	public double get(int hour) {
		return sorted[hour];
	}
}
