// Stand-in for the host SimStadt's data structure: the city read from one CityGML file.
package de.hft.stuttgart.simstadt2.datastructure;

import de.hft.stuttgart.simstadt2.datastructure.attributes.ModelAttribute;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class SimStadtModel extends Attributes {
	private final List<SimStadtBuilding> buildings = new ArrayList<>();

	public SimStadtModel(String cityName) {
		setAttribute(ModelAttribute.CITY_NAME, cityName);
	}

	public String getCityName() {
		return (String) getAttribute(ModelAttribute.CITY_NAME);
	}

	public List<SimStadtBuilding> getSimStadtBuildings() {
		return buildings;
	}

	public int getBuildingPartCount() {
		return buildings.stream().mapToInt(b -> b.getSimStadtBuildingParts().size()).sum();
	}

	public void printBuildingsExcludedFromProcessing(PrintWriter writer) {
		for (SimStadtBuilding building : buildings) {
			for (SimStadtBuildingPart part : building.getSimStadtBuildingParts()) {
				if (part.isExcluded()) {
					writer.println(building.getGmlId() + " / " + part.getGmlId() + ": " + part.getExclusionReason());
				}
			}
		}
	}
}
