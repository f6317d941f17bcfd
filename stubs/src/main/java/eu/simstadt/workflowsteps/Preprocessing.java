// Stand-in for the host SimStadt: streams the buildings of each model through its building steps.
package eu.simstadt.workflowsteps;

import de.brideza.hierarchicworkflow.Workflow;
import de.brideza.hierarchicworkflow.WorkflowBuilder;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Preprocessing extends Workflow<SimStadtModel, SimStadtModel, Void> {
	private static final Logger logger = LoggerFactory.getLogger(Preprocessing.class);

	public Preprocessing(WorkflowBuilder<SimStadtBuilding, SimStadtBuilding, SimStadtModel> builder) {
		super(builder);
	}

	@Override
	protected Stream<SimStadtModel> stream(Stream<SimStadtModel> models) {
		return models.map(model -> {
			currentItem = model;
			StringWriter excluded = new StringWriter();
			try {
				chain(model.getSimStadtBuildings().stream()).forEach(building -> { });
				model.printBuildingsExcludedFromProcessing(new PrintWriter(excluded, true));
				Files.writeString(getLocation().resolve(model.getCityName() + "_excluded.log"), excluded.toString());
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new IllegalStateException(e.getMessage(), e);
			}
			if (excluded.getBuffer().length() > 0) {
				logger.warn("Excluded from processing:\n{}", excluded);
			}
			return model;
		});
	}
}
