// Stand-in for the host SimStadt: the heating system of each building part, from the step's parameters.
package eu.simstadt.workflowsteps;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;

public class SystemsPreprocessorStep extends BuildingPartStep {
	private float efficiency = 0.9f;
	private float primaryEnergyFactor = 1.1f;
	/** kg CO2 a kWh of final energy */
	private float co2Factor = 0.2f;

	@Override
	protected void process(SimStadtBuildingPart part) {
		part.setAttribute(BuildingPartAttribute.EFFICIENCY, efficiency);
		part.setAttribute(BuildingPartAttribute.PRIMARY_ENERGY_FACTOR, primaryEnergyFactor);
		part.setAttribute(BuildingPartAttribute.CO2_FACTOR, co2Factor);
	}

	public float getEfficiency() {
		return efficiency;
	}

	public void setEfficiency(float efficiency) {
		this.efficiency = efficiency;
	}

	public float getPrimaryEnergyFactor() {
		return primaryEnergyFactor;
	}

	public void setPrimaryEnergyFactor(float primaryEnergyFactor) {
		this.primaryEnergyFactor = primaryEnergyFactor;
	}

	public float getCo2Factor() {
		return co2Factor;
	}

	public void setCo2Factor(float co2Factor) {
		this.co2Factor = co2Factor;
	}
}
