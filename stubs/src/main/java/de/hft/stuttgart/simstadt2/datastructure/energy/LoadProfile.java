// Stand-in for the host SimStadt's data structure: a zone's electrical load profile.
package de.hft.stuttgart.simstadt2.datastructure.energy;

import java.util.List;

public class LoadProfile {
	public static final String LOAD_PROFILE = "LOAD_PROFILE";
	private final List<EnergyItem> data;

	public LoadProfile(List<EnergyItem> data) {
		this.data = data;
	}

	public List<EnergyItem> getData() {
		return data;
	}
}
