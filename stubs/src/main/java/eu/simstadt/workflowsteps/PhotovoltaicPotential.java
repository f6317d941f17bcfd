// Stand-in for the host SimStadt: yearly photovoltaic yield of each part's roof.
package eu.simstadt.workflowsteps;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;

public class PhotovoltaicPotential extends ModelStep {
	private float moduleEfficiency = 0.17f;

	public PhotovoltaicPotential() {
		super("roofArea_m2;roofIrradiation_kWh;pvYield_kWh");
	}

	@Override
	protected double[] process(SimStadtModel model, SimStadtBuildingPart part) {
		double irradiation = part.getDouble(BuildingPartAttribute.ROOF_IRRADIATION);
		return new double[] { part.getDouble(BuildingPartAttribute.ROOF_AREA), irradiation, irradiation * moduleEfficiency };
	}

	public float getModuleEfficiency() {
		return moduleEfficiency;
	}

	public void setModuleEfficiency(float moduleEfficiency) {
		this.moduleEfficiency = moduleEfficiency;
	}
}
