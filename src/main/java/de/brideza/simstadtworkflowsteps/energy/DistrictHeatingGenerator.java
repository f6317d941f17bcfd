/*
 * Workflow step that runs an automatic district heating computation on each model passing through
 * the stream. Bean-style getters and setters hold the parameters. stream reads them through the
 * getters while each model is processed, so setters called before the stream is consumed still
 * take effect. The model is returned once the processor has worked on it. The defaults are 90
 * supply and 55 return temperature, 6.0 supply and 2.0 return pressure, pipe costs of 1 along
 * roads, 3 elsewhere and 1000 through buildings, and 2000 full load hours.
 */
package de.brideza.simstadtworkflowsteps.energy;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.brideza.hierarchicworkflow.WorkflowStep;

import eu.simstadt.districtgraph.AutomaticDistrictHeatingProcessor;
import eu.simstadt.districtgraph.DistrictHeatingConfig;

import java.util.stream.Stream;

public class DistrictHeatingGenerator
		extends WorkflowStep<SimStadtModel, SimStadtModel, Void> {

	private boolean withStanetSimulation = false;
	private Integer supplyTemperature = 90;     // TODO move values to constants
	private Integer returnTemperature = 55;
	private Float supplyPressure = 6.0f;
	private Float returnPressure = 2.0f;

	/**
	 * With these defaults, a pipe off-road costs three times as much as one along a road, and a
	 * building crossing costs 1000 times as much.
	 */
	private Float pipeCostAlongRoad = 1.0f;
	private Float pipeCostNotAlongRoad = 3.0f;
	private Float pipeCostCrossingBuilding = 1000.0f;

	private Integer fullLoadHours = 2000;

	/**
	 * Both coordinates stay null unless they are set; they are passed to the config as strings,
	 * without conversion.
	 */
	private String powerPlantLatitude;
	private String powerPlantLongitude;

	@Override
	protected Stream<SimStadtModel> stream(Stream<SimStadtModel> inputs)
			throws Exception {

		// The mapping is lazy, so nothing runs until the workflow consumes the stream. A new
		// config and processor are built for every model, so parameter changes made between models
		// apply to the next one.
		return inputs.map(model -> {
			// Progress is set to -1 before processing and to 1 after it; no intermediate values
			// are reported.
			setProgress(-1);

			// The config is built from the shared cache directory named "open_street_maps" and
			// from this step's location.
			DistrictHeatingConfig config =
					DistrictHeatingConfig.create(
							globalCachePath("open_street_maps"),
							getLocation());
			config.withFullLoadHours(getFullLoadHours())
					.withPipeCostAlongRoad(getPipeCostAlongRoad())
					.withPipeCostCrossingBuilding(
							getPipeCostCrossingBuilding())
					.withPipeCostNotAlongRoad(getPipeCostNotAlongRoad())
					.withPowerPlantLatitude(getPowerPlantLatitude())
					.withPowerPlantLongitude(getPowerPlantLongitude())
					.withSupplyPressure(getSupplyPressure())
					.withReturnPressure(getReturnPressure())
					.withReturnTemperature(getReturnTemperature())
					.withStanetSimulation(isWithStanetSimulation())
					.withSupplyTemperature(getSupplyTemperature());

			AutomaticDistrictHeatingProcessor processor =
					new AutomaticDistrictHeatingProcessor(config);

			// The processor receives the model itself, and that same instance is returned, so
			// later steps see whatever the processor changed on it.
			processor.executeFor(model);

			setProgress(1);

			return model;
		});
	}

	public boolean isWithStanetSimulation() {
		return withStanetSimulation;
	}

	public void setWithStanetSimulation(boolean withStanetSimulation) {
		this.withStanetSimulation = withStanetSimulation;
	}

	@Override
	protected void resetResults() {
		// TODO: Reset graphics
	}

	@Override
	protected void displayResults(SimStadtModel unitProcessed) {
		// TODO: Display graphics
	}

	public Integer getSupplyTemperature() {
		return supplyTemperature;
	}

	public void setSupplyTemperature(Integer supplyTemperature) {
		this.supplyTemperature = supplyTemperature;
	}

	public Integer getReturnTemperature() {
		return returnTemperature;
	}

	public void setReturnTemperature(Integer returnTemperature) {
		this.returnTemperature = returnTemperature;
	}

	public Integer getFullLoadHours() {
		return fullLoadHours;
	}

	public void setFullLoadHours(Integer fullLoadHours) {
		this.fullLoadHours = fullLoadHours;
	}

	public Float getReturnPressure() {
		return returnPressure;
	}

	public void setReturnPressure(Float returnPressure) {
		this.returnPressure = returnPressure;
	}

	public Float getSupplyPressure() {
		return supplyPressure;
	}

	public void setSupplyPressure(Float supplyPressure) {
		this.supplyPressure = supplyPressure;
	}

	public String getPowerPlantLatitude() {
		return powerPlantLatitude;
	}

	public void setPowerPlantLatitude(String powerPlantLatitude) {
		this.powerPlantLatitude = powerPlantLatitude;
	}

	public String getPowerPlantLongitude() {
		return powerPlantLongitude;
	}

	public void setPowerPlantLongitude(String powerPlantLongitude) {
		this.powerPlantLongitude = powerPlantLongitude;
	}

	public Float getPipeCostAlongRoad() {
		return pipeCostAlongRoad;
	}

	public void setPipeCostAlongRoad(Float pipeCostAlongRoad) {
		this.pipeCostAlongRoad = pipeCostAlongRoad;
	}

	public Float getPipeCostNotAlongRoad() {
		return pipeCostNotAlongRoad;
	}

	public void setPipeCostNotAlongRoad(Float pipeCostNotAlongRoad) {
		this.pipeCostNotAlongRoad = pipeCostNotAlongRoad;
	}

	public Float getPipeCostCrossingBuilding() {
		return pipeCostCrossingBuilding;
	}

	public void setPipeCostCrossingBuilding(Float pipeCostCrossingBuilding) {
		this.pipeCostCrossingBuilding = pipeCostCrossingBuilding;
	}
}
