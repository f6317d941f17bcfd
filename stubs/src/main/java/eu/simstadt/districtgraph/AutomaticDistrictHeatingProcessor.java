// Stand-in for the host SimStadt: lays a district heating network as a minimum spanning tree over the centres of the
// buildings (Prim, from the first building), with no street map offline: every pipe costs length x the cost not along
// road, and is sized by the peak load (yearly demand / full load hours) of the buildings that it serves.
package eu.simstadt.districtgraph;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AutomaticDistrictHeatingProcessor {
	private static final Logger logger = LoggerFactory.getLogger(AutomaticDistrictHeatingProcessor.class);
	private final DistrictHeatingConfig config;

	public AutomaticDistrictHeatingProcessor(DistrictHeatingConfig config) {
		this.config = config;
	}

	public void executeFor(SimStadtModel model) {
		List<SimStadtBuilding> buildings = model.getSimStadtBuildings().stream()
				.filter(b -> b.getSimStadtBuildingParts().stream().anyMatch(p -> !p.isExcluded()))
				.collect(Collectors.toList());
		int n = buildings.size();
		double[][] centre = new double[n][];
		double[] load = new double[n];
		for (int i = 0; i < n; i++) {
			List<SimStadtBuildingPart> parts = buildings.get(i).getSimStadtBuildingParts().stream()
					.filter(p -> !p.isExcluded()).collect(Collectors.toList());
			centre[i] = new double[] { parts.stream().mapToDouble(p -> p.getDouble(BuildingPartAttribute.CENTRE_X)).average().orElse(0),
					parts.stream().mapToDouble(p -> p.getDouble(BuildingPartAttribute.CENTRE_Y)).average().orElse(0) };
			load[i] = parts.stream().mapToDouble(p -> p.getDouble(BuildingPartAttribute.SPACE_HEATING_DEMAND)).sum()
					/ config.fullLoadHours;
		}
		int[] parent = new int[n];
		double[] distance = new double[n];
		boolean[] inTree = new boolean[n];
		int[] order = new int[n];
		Arrays.fill(distance, Double.POSITIVE_INFINITY);
		distance[0] = 0;
		for (int k = 0; k < n; k++) {
			int next = -1;
			for (int i = 0; i < n; i++) {
				if (!inTree[i] && (next < 0 || distance[i] < distance[next])) {
					next = i;
				}
			}
			inTree[next] = true;
			order[k] = next;
			for (int i = 0; i < n; i++) {
				double d = Math.hypot(centre[i][0] - centre[next][0], centre[i][1] - centre[next][1]);
				if (!inTree[i] && d < distance[i]) {
					distance[i] = d;
					parent[i] = next;
				}
			}
		}
		double[] served = load.clone();
		for (int k = n - 1; k > 0; k--) {
			served[parent[order[k]]] += served[order[k]];
		}
		StringBuilder csv = new StringBuilder(String.format(Locale.ROOT,
				"# supply %d °C %.1f bar, return %d °C %.1f bar, heat source %s (%.1f kW)%s%n",
				config.supplyTemperature, config.supplyPressure, config.returnTemperature, config.returnPressure,
				buildings.isEmpty() ? "-" : buildings.get(0).getGmlId(), n == 0 ? 0 : served[0],
				config.powerPlantLatitude == null ? "" : ", power plant at " + config.powerPlantLatitude + " " + config.powerPlantLongitude))
				.append("from;to;length_m;designLoad_kW;cost\n");
		for (int k = 1; k < n; k++) {
			int i = order[k];
			csv.append(String.format(Locale.ROOT, "%s;%s;%.2f;%.2f;%.2f%n", buildings.get(parent[i]).getGmlId(),
					buildings.get(i).getGmlId(), distance[i], served[i], distance[i] * config.pipeCostNotAlongRoad));
		}
		try {
			Files.writeString(config.output.resolve(model.getCityName() + "_district_heating_network.csv"), csv);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		logger.info("No street map offline in {}: {} pipes laid not along roads", config.osmCache, Math.max(0, n - 1));
		if (config.stanetSimulation) {
			logger.info("STANET is another program: its simulation of the network was not run");
		}
	}
}
