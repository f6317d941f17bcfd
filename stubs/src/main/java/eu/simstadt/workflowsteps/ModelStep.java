// Stand-in for the host SimStadt: a model step that computes figures for each building part not excluded
// and writes them as <city>.csv in its folder, a row a building part.
package eu.simstadt.workflowsteps;

import de.brideza.hierarchicworkflow.WorkflowStep;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Locale;
import java.util.stream.Stream;

public abstract class ModelStep extends WorkflowStep<SimStadtModel, SimStadtModel, Void> {
	private final String header;

	/** @param header the names of the columns that {@link #process} returns, separated by ';' */
	protected ModelStep(String header) {
		this.header = header;
	}

	protected abstract double[] process(SimStadtModel model, SimStadtBuildingPart part);

	@Override
	protected Stream<SimStadtModel> stream(Stream<SimStadtModel> models) {
		return models.peek(model -> {
			StringBuilder csv = new StringBuilder("building;part;" + header + "\n");
			for (SimStadtBuilding building : model.getSimStadtBuildings()) {
				for (SimStadtBuildingPart part : building.getSimStadtBuildingParts()) {
					if (!part.isExcluded()) {
						csv.append(building.getGmlId()).append(';').append(part.getGmlId());
						for (double value : process(model, part)) {
							csv.append(String.format(Locale.ROOT, ";%.2f", value));
						}
						csv.append('\n');
					}
				}
			}
			try {
				Files.writeString(getLocation().resolve(model.getCityName() + ".csv"), csv);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	@Override
	protected void resetResults() {
		// nothing shown
	}

	@Override
	protected void displayResults(SimStadtModel model) {
		// nothing shown
	}
}
