// Stand-in for the host SimStadt's weather data: what WeatherProcessorStep puts on a model.
package de.hft.stuttgart.simstadt2.datastructure.weather;

public class WeatherDataSet {
	public static final String WEATHER_DATA = "WEATHER_DATA";
	private final AmbientTemperature ambientTemperature;
	/** kWh/m² a year on a horizontal plane */
	private final double yearlyGlobalIrradiation;

	public WeatherDataSet(AmbientTemperature ambientTemperature, double yearlyGlobalIrradiation) {
		this.ambientTemperature = ambientTemperature;
		this.yearlyGlobalIrradiation = yearlyGlobalIrradiation;
	}

	public AmbientTemperature getAmbientTemperature() {
		return ambientTemperature;
	}

	public double getYearlyGlobalIrradiation() {
		return yearlyGlobalIrradiation;
	}
}
