// Stand-in for the host SimStadt: final energy, primary energy and CO2 of each part's space heating.
package eu.simstadt.workflowsteps;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;

public class PrimaryEnergyAndCo2ProcessorStep extends ModelStep {

	public PrimaryEnergyAndCo2ProcessorStep() {
		super("spaceHeatingDemand_kWh;finalEnergy_kWh;primaryEnergy_kWh;co2_kg");
	}

	@Override
	protected double[] process(SimStadtModel model, SimStadtBuildingPart part) {
		double demand = part.getDouble(BuildingPartAttribute.SPACE_HEATING_DEMAND);
		double finalEnergy = demand / part.getDouble(BuildingPartAttribute.EFFICIENCY);
		return new double[] { demand, finalEnergy, finalEnergy * part.getDouble(BuildingPartAttribute.PRIMARY_ENERGY_FACTOR),
				finalEnergy * part.getDouble(BuildingPartAttribute.CO2_FACTOR) };
	}
}
