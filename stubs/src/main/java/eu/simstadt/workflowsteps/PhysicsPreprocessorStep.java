// Stand-in for the host SimStadt: a heat loss coefficient in W/(m²·K) of heated area, by year of construction.
package eu.simstadt.workflowsteps;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;

public class PhysicsPreprocessorStep extends BuildingPartStep {

	@Override
	protected void process(SimStadtBuildingPart part) {
		Object year = part.getAttribute(BuildingPartAttribute.YEAR_OF_CONSTRUCTION);
		int built = year == null ? 1970 : (Integer) year;
		double coefficient = built < 1950 ? 2.0 : built < 1980 ? 1.6 : built < 2000 ? 1.0 : 0.6;
		part.setAttribute(BuildingPartAttribute.HEAT_LOSS_COEFFICIENT, coefficient);
	}
}
