// Stand-in for the host SimStadt's data structure: a heated zone of a building part.
package de.hft.stuttgart.simstadt2.datastructure;

public class Zone extends Attributes {
	private final SimStadtBuildingPart part;
	private final double heatedArea;

	public Zone(SimStadtBuildingPart part, double heatedArea) {
		this.part = part;
		this.heatedArea = heatedArea;
	}

	public SimStadtBuildingPart getBuildingPart() {
		return part;
	}

	public double getHeatedArea() {
		return heatedArea;
	}
}
