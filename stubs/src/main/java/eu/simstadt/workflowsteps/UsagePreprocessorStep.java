// Stand-in for the host SimStadt: one heated zone a building part, heated area = footprint x storeys.
package eu.simstadt.workflowsteps;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.Zone;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;

public class UsagePreprocessorStep extends BuildingPartStep {

	@Override
	protected void process(SimStadtBuildingPart part) {
		double storeys = Math.max(1, part.getDouble(BuildingPartAttribute.STOREYS));
		part.getZones().clear();
		part.getZones().add(new Zone(part, part.getDouble(BuildingPartAttribute.FOOTPRINT_AREA) * storeys));
	}
}
