// Stand-in for the host SimStadt's data structure: a building, made of one or more parts.
package de.hft.stuttgart.simstadt2.datastructure;

import java.util.ArrayList;
import java.util.List;

public class SimStadtBuilding {
	private final String gmlId;
	private final List<SimStadtBuildingPart> parts = new ArrayList<>();

	public SimStadtBuilding(String gmlId) {
		this.gmlId = gmlId;
	}

	public String getGmlId() {
		return gmlId;
	}

	public List<SimStadtBuildingPart> getSimStadtBuildingParts() {
		return parts;
	}
}
