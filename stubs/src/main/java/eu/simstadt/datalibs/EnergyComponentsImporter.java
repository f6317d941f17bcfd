// Stand-in for the host SimStadt's energy library importer. It reads a plain text library, a component a line:
// "HeatPump;name;nominal power kW;COP" or "<type>;name;nominal power kW"; '#' starts a comment line.
package eu.simstadt.datalibs;

import energycl_0220.eCL_0220.EnergyComponent;
import energycl_0220.eCL_0220.EnergyComponentsLibrary;
import energycl_0220.eCL_0220.HeatPump;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

public class EnergyComponentsImporter {

	public EnergyComponentsLibrary load(URI uri) {
		try (var in = uri.toURL().openStream()) {
			return parse(new String(in.readAllBytes()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public EnergyComponentsLibrary load(String path) throws IOException {
		return parse(Files.readString(Path.of(path)));
	}

	private static EnergyComponentsLibrary parse(String text) {
		EnergyComponentsLibrary library = new EnergyComponentsLibrary();
		for (String line : text.split("\\R")) {
			String[] f = line.split(";");
			if (!line.isBlank() && !line.startsWith("#")) {
				library.getEnergycomponent().add(f[0].equals("HeatPump")
						? new HeatPump(f[1], Double.parseDouble(f[2]), Double.parseDouble(f[3]))
						: new EnergyComponent(f[1], Double.parseDouble(f[2])));
			}
		}
		return library;
	}
}
