// Stand-in for the host SimStadt: puts a weather data set made from the step's parameters on each model.
package eu.simstadt.workflowsteps;

import de.brideza.hierarchicworkflow.WorkflowStep;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.weather.AmbientTemperature;
import de.hft.stuttgart.simstadt2.datastructure.weather.WeatherDataSet;

import java.util.stream.Stream;

public class WeatherProcessorStep extends WorkflowStep<SimStadtModel, SimStadtModel, Void> {
	private float meanTemperature = 10f;
	private float temperatureAmplitude = 9f;
	private float yearlyGlobalIrradiation = 1100f;

	@Override
	protected Stream<SimStadtModel> stream(Stream<SimStadtModel> models) {
		return models.peek(model -> model.setAttribute(WeatherDataSet.WEATHER_DATA, new WeatherDataSet(
				new AmbientTemperature(meanTemperature, temperatureAmplitude), yearlyGlobalIrradiation)));
	}

	@Override
	protected void resetResults() {
		// nothing shown
	}

	@Override
	protected void displayResults(SimStadtModel model) {
		// nothing shown
	}

	public float getMeanTemperature() {
		return meanTemperature;
	}

	public void setMeanTemperature(float meanTemperature) {
		this.meanTemperature = meanTemperature;
	}

	public float getTemperatureAmplitude() {
		return temperatureAmplitude;
	}

	public void setTemperatureAmplitude(float temperatureAmplitude) {
		this.temperatureAmplitude = temperatureAmplitude;
	}

	public float getYearlyGlobalIrradiation() {
		return yearlyGlobalIrradiation;
	}

	public void setYearlyGlobalIrradiation(float yearlyGlobalIrradiation) {
		this.yearlyGlobalIrradiation = yearlyGlobalIrradiation;
	}
}
