// Stand-in for the host SimStadt's renderer: the panel of a step's charts and the map of its buildings.
package eu.simstadt.graphics;

import de.hft.stuttgart.simstadt2.datastructure.Zone;

import eu.simstadt.graphics.charts.Graphic;
import eu.simstadt.graphics.maps.Maps;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class SimStadtGraphics {
	private final GraphicController graphicController = new GraphicController();
	private final MapController mapController;

	public SimStadtGraphics(Supplier<Path> folder) {
		mapController = new MapController(folder);
	}

	public GraphicController getGraphicController() {
		return graphicController;
	}

	public MapController getMapController() {
		return mapController;
	}

	public static class GraphicController {
		public void addGraphic(Graphic[] graphics) {
			// charts write their points themselves
		}
	}

	public static class MapController {
		private final Supplier<Path> folder;
		private final List<Maps> maps = new ArrayList<>();

		MapController(Supplier<Path> folder) {
			this.folder = folder;
		}

		public void addGraphic(Maps[] added) {
			for (Maps map : added) {
				map.start(folder.get());
				maps.add(map);
			}
		}

		public void addBuilding(Zone zone) {
			maps.forEach(map -> map.add(zone));
		}
	}
}
