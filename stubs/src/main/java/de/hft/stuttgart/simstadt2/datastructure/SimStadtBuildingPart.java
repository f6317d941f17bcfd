// Stand-in for the host SimStadt's data structure: a building part, its polygons and its zones.
package de.hft.stuttgart.simstadt2.datastructure;

import java.util.ArrayList;
import java.util.List;

public class SimStadtBuildingPart extends Attributes {
	private final String gmlId;
	/** Each polygon's exterior ring as x, y, z, x, y, z, ... in metres. */
	private final List<double[]> polygons = new ArrayList<>();
	private final List<Zone> zones = new ArrayList<>();
	private String exclusionReason;

	public SimStadtBuildingPart(String gmlId) {
		this.gmlId = gmlId;
	}

	public String getGmlId() {
		return gmlId;
	}

	public List<double[]> getPolygons() {
		return polygons;
	}

	public List<Zone> getZones() {
		return zones;
	}

	public boolean isExcluded() {
		return exclusionReason != null;
	}

	public String getExclusionReason() {
		return exclusionReason;
	}

	public void exclude(String reason) {
		exclusionReason = reason;
	}
}
