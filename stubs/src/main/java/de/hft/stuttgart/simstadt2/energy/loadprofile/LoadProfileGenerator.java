// Stand-in for the host SimStadt: an hourly electrical load profile for each zone, from a first-order autoregressive
// series seeded by the building part's id and scaled by the heated area, written as CSV.
package de.hft.stuttgart.simstadt2.energy.loadprofile;

import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.Zone;
import de.hft.stuttgart.simstadt2.datastructure.energy.EnergyItem;
import de.hft.stuttgart.simstadt2.datastructure.energy.LoadDurationCurve;
import de.hft.stuttgart.simstadt2.datastructure.energy.LoadProfile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class LoadProfileGenerator {
	/** kWh an hour a m² of heated area, about 30 kWh/(m²·a) */
	private static final double MEAN_LOAD = 0.003;
	private final LocalDate from;
	private final LocalDate to;
	private final Path folder;

	public enum LoadProfileCsvResolution {
		HOURLY
	}

	public LoadProfileGenerator(LocalDate from, LocalDate to, LoadProfileCsvResolution resolution, Path folder) {
		this.from = from;
		this.to = to;
		this.folder = folder;
	}

	public void executeFor(SimStadtModel model) {
		int hours = 24 * (int) (ChronoUnit.DAYS.between(from, to) + 1);
		double[] total = new double[hours];
		for (SimStadtBuilding building : model.getSimStadtBuildings()) {
			for (SimStadtBuildingPart part : building.getSimStadtBuildingParts()) {
				for (Zone zone : part.getZones()) {
					Random random = new Random(part.getGmlId().hashCode());
					List<EnergyItem> items = new ArrayList<>();
					StringBuilder csv = new StringBuilder("time;kWh\n");
					double x = 0;
					for (int hour = 0; hour < hours; hour++) {
						x = 0.8 * x + 0.3 * random.nextGaussian();
						EnergyItem item = new EnergyItem(from.atStartOfDay().plusHours(hour), MEAN_LOAD * zone.getHeatedArea() * Math.exp(x));
						items.add(item);
						total[hour] += item.getkWh();
						csv.append(String.format(Locale.ROOT, "%s;%.4f%n", item.getStart(), item.getkWh()));
					}
					zone.setAttribute(LoadProfile.LOAD_PROFILE, new LoadProfile(items));
					try {
						Files.writeString(folder.resolve(part.getGmlId() + "_load_profile.csv"), csv);
					} catch (IOException e) {
						throw new UncheckedIOException(e);
					}
				}
			}
		}
		model.setAttribute(LoadDurationCurve.LOAD_DURATION_CURVE, new LoadDurationCurve(total));
	}
}
