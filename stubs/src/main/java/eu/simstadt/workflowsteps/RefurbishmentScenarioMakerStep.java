// Stand-in for the host SimStadt: lowers the heat loss coefficient of parts built before a year by a rate.
package eu.simstadt.workflowsteps;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;

public class RefurbishmentScenarioMakerStep extends ModelStep {
	private int refurbishBuiltBefore = 1980;
	private float refurbishmentRate = 0.4f;

	public RefurbishmentScenarioMakerStep() {
		super("yearOfConstruction;heatLossCoefficientBefore;heatLossCoefficientAfter");
	}

	@Override
	protected double[] process(SimStadtModel model, SimStadtBuildingPart part) {
		double year = part.getDouble(BuildingPartAttribute.YEAR_OF_CONSTRUCTION);
		double before = part.getDouble(BuildingPartAttribute.HEAT_LOSS_COEFFICIENT);
		double after = year > 0 && year < refurbishBuiltBefore ? before * (1 - refurbishmentRate) : before;
		part.setAttribute(BuildingPartAttribute.HEAT_LOSS_COEFFICIENT, after);
		return new double[] { year, before, after };
	}

	public int getRefurbishBuiltBefore() {
		return refurbishBuiltBefore;
	}

	public void setRefurbishBuiltBefore(int refurbishBuiltBefore) {
		this.refurbishBuiltBefore = refurbishBuiltBefore;
	}

	public float getRefurbishmentRate() {
		return refurbishmentRate;
	}

	public void setRefurbishmentRate(float refurbishmentRate) {
		this.refurbishmentRate = refurbishmentRate;
	}
}
