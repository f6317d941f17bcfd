// Stand-in for the host SimStadt's renderer: a map layer set, whose values are written as <name>.csv in the step's folder.
package eu.simstadt.graphics.maps;

import de.hft.stuttgart.simstadt2.datastructure.Zone;

import eu.simstadt.graphics.ColorGradient;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class Maps {
	protected final String name;
	protected Path file;
	private String unit = "";
	private final Layer raster = new Layer();
	private final Layer density = new Layer();
	private final Layer buildingView = new Layer();

	protected Maps(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		// shown as the map's tooltip
	}

	public Layer getRaster() {
		return raster;
	}

	public Layer getDensity() {
		return density;
	}

	public Layer getBuildingView() {
		return buildingView;
	}

	public void initValues(Layer layer, double min, double max, String label, String unit) {
		this.unit = unit;
	}

	/** Starts the map's file in the step's folder. */
	public void start(Path folder) {
		file = folder.resolve(name + ".csv");
		try {
			Files.writeString(file, "part;" + name + " [" + unit + "]\n");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public abstract void add(Zone zone);

	public static class Layer {
		public void disable() {
			// not drawn
		}

		public void setGradient(ColorGradient gradient) {
			// colours are drawn by the renderer
		}
	}
}
