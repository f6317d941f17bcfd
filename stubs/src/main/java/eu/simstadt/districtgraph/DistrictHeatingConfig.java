// Stand-in for the host SimStadt: the settings of a district heating network layout.
package eu.simstadt.districtgraph;

import java.nio.file.Path;

public class DistrictHeatingConfig {
	final Path osmCache;
	final Path output;
	Integer fullLoadHours;
	Float pipeCostAlongRoad;
	Float pipeCostCrossingBuilding;
	Float pipeCostNotAlongRoad;
	String powerPlantLatitude;
	String powerPlantLongitude;
	Float supplyPressure;
	Float returnPressure;
	Integer supplyTemperature;
	Integer returnTemperature;
	boolean stanetSimulation;

	private DistrictHeatingConfig(Path osmCache, Path output) {
		this.osmCache = osmCache;
		this.output = output;
	}

	public static DistrictHeatingConfig create(Path osmCache, Path output) {
		return new DistrictHeatingConfig(osmCache, output);
	}

	public DistrictHeatingConfig withFullLoadHours(Integer hours) {
		fullLoadHours = hours;
		return this;
	}

	public DistrictHeatingConfig withPipeCostAlongRoad(Float cost) {
		pipeCostAlongRoad = cost;
		return this;
	}

	public DistrictHeatingConfig withPipeCostCrossingBuilding(Float cost) {
		pipeCostCrossingBuilding = cost;
		return this;
	}

	public DistrictHeatingConfig withPipeCostNotAlongRoad(Float cost) {
		pipeCostNotAlongRoad = cost;
		return this;
	}

	public DistrictHeatingConfig withPowerPlantLatitude(String latitude) {
		powerPlantLatitude = latitude;
		return this;
	}

	public DistrictHeatingConfig withPowerPlantLongitude(String longitude) {
		powerPlantLongitude = longitude;
		return this;
	}

	public DistrictHeatingConfig withSupplyPressure(Float pressure) {
		supplyPressure = pressure;
		return this;
	}

	public DistrictHeatingConfig withReturnPressure(Float pressure) {
		returnPressure = pressure;
		return this;
	}

	public DistrictHeatingConfig withSupplyTemperature(Integer temperature) {
		supplyTemperature = temperature;
		return this;
	}

	public DistrictHeatingConfig withReturnTemperature(Integer temperature) {
		returnTemperature = temperature;
		return this;
	}

	public DistrictHeatingConfig withStanetSimulation(boolean simulation) {
		stanetSimulation = simulation;
		return this;
	}
}
