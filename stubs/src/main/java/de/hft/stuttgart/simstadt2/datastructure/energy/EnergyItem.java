// Stand-in for the host SimStadt's data structure: the energy of one time step.
package de.hft.stuttgart.simstadt2.datastructure.energy;

import java.time.LocalDateTime;

public class EnergyItem {
	private final LocalDateTime start;
	private final double kWh;

	public EnergyItem(LocalDateTime start, double kWh) {
		this.start = start;
		this.kWh = kWh;
	}

	public LocalDateTime getStart() {
		return start;
	}

	public double getkWh() {
		return kWh;
	}
}
