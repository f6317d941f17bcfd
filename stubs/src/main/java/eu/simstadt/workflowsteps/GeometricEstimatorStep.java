// Stand-in for the host SimStadt: estimates storeys from the height, or the height from the storeys, when one is missing.
package eu.simstadt.workflowsteps;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;

public class GeometricEstimatorStep extends BuildingPartStep {
	private static final double STOREY_HEIGHT = 3.0;

	@Override
	protected void process(SimStadtBuildingPart part) {
		Object storeys = part.getAttribute(BuildingPartAttribute.STOREYS);
		Object height = part.getAttribute(BuildingPartAttribute.MEASURED_HEIGHT);
		if (storeys == null && height != null) {
			part.setAttribute(BuildingPartAttribute.STOREYS, (int) Math.max(1, Math.round((Double) height / STOREY_HEIGHT)));
		} else if (height == null && storeys != null) {
			part.setAttribute(BuildingPartAttribute.MEASURED_HEIGHT, (Integer) storeys * STOREY_HEIGHT);
		}
	}
}
