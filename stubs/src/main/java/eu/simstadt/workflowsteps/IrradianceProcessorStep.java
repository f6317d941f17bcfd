// Stand-in for the host SimStadt: yearly irradiation on each part's roof, with the isotropic sky's tilt factor
// (1 + cos tilt) / 2 taken over the roof as a whole: G x (roof area + footprint area) / 2.
package eu.simstadt.workflowsteps;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;
import de.hft.stuttgart.simstadt2.datastructure.weather.WeatherDataSet;

public class IrradianceProcessorStep extends ModelStep {

	public IrradianceProcessorStep() {
		super("roofArea_m2;roofIrradiation_kWh");
	}

	@Override
	protected double[] process(SimStadtModel model, SimStadtBuildingPart part) {
		double global = ((WeatherDataSet) model.getAttribute(WeatherDataSet.WEATHER_DATA)).getYearlyGlobalIrradiation();
		double roofArea = part.getDouble(BuildingPartAttribute.ROOF_AREA);
		double irradiation = global * (roofArea + part.getDouble(BuildingPartAttribute.FOOTPRINT_AREA)) / 2;
		part.setAttribute(BuildingPartAttribute.ROOF_IRRADIATION, irradiation);
		return new double[] { roofArea, irradiation };
	}
}
