// Stand-in for the host SimStadt's renderer: a map of one value a zone, written as "part;value" rows.
package eu.simstadt.graphics.maps;

import de.hft.stuttgart.simstadt2.datastructure.Zone;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.function.ToDoubleFunction;

public class MapsSimStadtBuilding extends Maps {
	private ToDoubleFunction<Zone> valueFunction = zone -> Double.NaN;

	public MapsSimStadtBuilding(String name) {
		super(name);
	}

	public void setValueFunction(ToDoubleFunction<Zone> valueFunction) {
		this.valueFunction = valueFunction;
	}

	@Override
	public void add(Zone zone) {
		try {
			Files.writeString(file, zone.getBuildingPart().getGmlId() + ";" + valueFunction.applyAsDouble(zone) + "\n",
					StandardOpenOption.APPEND);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
