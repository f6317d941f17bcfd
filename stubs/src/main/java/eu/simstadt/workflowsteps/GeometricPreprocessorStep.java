// Stand-in for the host SimStadt: footprint area and centre from a part's lowest polygon, roof area from the
// polygons above it that are not walls; a part without geometry is excluded.
package eu.simstadt.workflowsteps;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;

import java.util.Comparator;
import java.util.stream.IntStream;

public class GeometricPreprocessorStep extends BuildingPartStep {

	@Override
	protected void process(SimStadtBuildingPart part) {
		if (part.getPolygons().isEmpty()) {
			part.exclude("no geometry");
			return;
		}
		double[] lowest = part.getPolygons().stream().min(Comparator.comparingDouble(p -> mean(p, 2))).get();
		part.setAttribute(BuildingPartAttribute.FOOTPRINT_AREA, Math.abs(normal(lowest)[2]) / 2);
		part.setAttribute(BuildingPartAttribute.CENTRE_X, mean(lowest, 0));
		part.setAttribute(BuildingPartAttribute.CENTRE_Y, mean(lowest, 1));
		double roofArea = 0;
		for (double[] polygon : part.getPolygons()) {
			double[] normal = normal(polygon);
			double area = Math.sqrt(normal[0] * normal[0] + normal[1] * normal[1] + normal[2] * normal[2]) / 2;
			if (polygon != lowest && Math.abs(normal[2]) / 2 > 0.1 * area) {
				roofArea += area;
			}
		}
		part.setAttribute(BuildingPartAttribute.ROOF_AREA, roofArea);
	}

	/** The mean of one coordinate over a closed ring's points, the repeated last point left out. */
	private static double mean(double[] ring, int axis) {
		return IntStream.range(0, ring.length / 3 - 1).mapToDouble(i -> ring[3 * i + axis]).average().orElse(0);
	}

	/** Newell's normal of a ring: its length is twice the polygon's area. */
	private static double[] normal(double[] r) {
		double[] n = new double[3];
		for (int i = 0; i < r.length / 3; i++) {
			int j = (i + 1) % (r.length / 3);
			n[0] += (r[3 * i + 1] - r[3 * j + 1]) * (r[3 * i + 2] + r[3 * j + 2]);
			n[1] += (r[3 * i + 2] - r[3 * j + 2]) * (r[3 * i] + r[3 * j]);
			n[2] += (r[3 * i] - r[3 * j]) * (r[3 * i + 1] + r[3 * j + 1]);
		}
		return n;
	}
}
