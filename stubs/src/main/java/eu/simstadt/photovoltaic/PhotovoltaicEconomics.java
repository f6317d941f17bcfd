// Stand-in for the host SimStadt: investment, yearly revenue and payback of a photovoltaic system on each part's roof.
package eu.simstadt.photovoltaic;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;

import eu.simstadt.workflowsteps.ModelStep;

public class PhotovoltaicEconomics extends ModelStep {
	/** kWp a m² of module, at 1 kW/m² */
	private float moduleEfficiency = 0.17f;
	private float pricePerKWp = 1400f;
	/** EUR a kWh fed into the grid */
	private float feedInTariff = 0.08f;

	public PhotovoltaicEconomics() {
		super("peakPower_kWp;investment_EUR;yearlyRevenue_EUR;payback_years");
	}

	@Override
	protected double[] process(SimStadtModel model, SimStadtBuildingPart part) {
		double peakPower = part.getDouble(BuildingPartAttribute.ROOF_AREA) * moduleEfficiency;
		double revenue = part.getDouble(BuildingPartAttribute.ROOF_IRRADIATION) * moduleEfficiency * feedInTariff;
		return new double[] { peakPower, peakPower * pricePerKWp, revenue, peakPower * pricePerKWp / revenue };
	}

	public float getModuleEfficiency() {
		return moduleEfficiency;
	}

	public void setModuleEfficiency(float moduleEfficiency) {
		this.moduleEfficiency = moduleEfficiency;
	}

	public float getPricePerKWp() {
		return pricePerKWp;
	}

	public void setPricePerKWp(float pricePerKWp) {
		this.pricePerKWp = pricePerKWp;
	}

	public float getFeedInTariff() {
		return feedInTariff;
	}

	public void setFeedInTariff(float feedInTariff) {
		this.feedInTariff = feedInTariff;
	}
}
