// Stand-in for the host SimStadt's INSEL runner: INSEL is another program, not run here; the stand-in reads the
// model file and says what it would have run.
package de.hft.stuttgart.simstadt2.simulation.plugins.insel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class InselSimulationRunner {
	private InselSimulationRunner() {
	}

	public static String runInsel(Path model) throws IOException {
		return String.format("INSEL is not installed: %s (%d lines) was not simulated", model.getFileName(),
				Files.readAllLines(model).size());
	}
}
