// Stand-in for the host SimStadt's 3D renderer: writes the yearly irradiation per m² of roof that it would colour.
package eu.simstadt.workflowsteps;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;

public class Visualization extends ModelStep {

	public Visualization() {
		super("roofIrradiation_kWh_per_m2");
	}

	@Override
	protected double[] process(SimStadtModel model, SimStadtBuildingPart part) {
		return new double[] {
				part.getDouble(BuildingPartAttribute.ROOF_IRRADIATION) / part.getDouble(BuildingPartAttribute.ROOF_AREA) };
	}
}
