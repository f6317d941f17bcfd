// Stand-in for the host SimStadt: each zone's yearly space heating demand, heat loss coefficient x heated area x
// the heating degree hours of the weather data.
package eu.simstadt.workflowsteps;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.Zone;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;
import de.hft.stuttgart.simstadt2.datastructure.weather.WeatherDataSet;

import java.util.Arrays;

public class MonthlyEnergyBalanceStep extends ModelStep {

	public MonthlyEnergyBalanceStep() {
		super("heatedArea_m2;spaceHeatingDemand_kWh;spaceHeatingDemand_kWh_per_m2");
	}

	@Override
	protected double[] process(SimStadtModel model, SimStadtBuildingPart part) {
		WeatherDataSet weather = (WeatherDataSet) model.getAttribute(WeatherDataSet.WEATHER_DATA);
		double kiloDegreeHours = Arrays.stream(weather.getAmbientTemperature().heatingDegreeHours()).sum() / 1000;
		double area = 0;
		double demand = 0;
		for (Zone zone : part.getZones()) {
			double zoneDemand = part.getDouble(BuildingPartAttribute.HEAT_LOSS_COEFFICIENT) * zone.getHeatedArea() * kiloDegreeHours;
			zone.setAttribute(BuildingPartAttribute.SPACE_HEATING_DEMAND, zoneDemand);
			area += zone.getHeatedArea();
			demand += zoneDemand;
		}
		part.setAttribute(BuildingPartAttribute.SPACE_HEATING_DEMAND, demand);
		return new double[] { area, demand, demand / area };
	}
}
