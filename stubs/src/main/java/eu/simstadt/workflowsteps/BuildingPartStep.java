// Stand-in for the host SimStadt: a building step that works on each building part not excluded.
package eu.simstadt.workflowsteps;

import de.brideza.hierarchicworkflow.WorkflowStep;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;

import java.util.stream.Stream;

public abstract class BuildingPartStep extends WorkflowStep<SimStadtBuilding, SimStadtBuilding, SimStadtModel> {

	protected abstract void process(SimStadtBuildingPart part);

	@Override
	protected Stream<SimStadtBuilding> stream(Stream<SimStadtBuilding> buildings) {
		return buildings.peek(building -> building.getSimStadtBuildingParts().stream()
				.filter(part -> !part.isExcluded()).forEach(this::process));
	}

	@Override
	protected void resetResults() {
		// nothing shown
	}

	@Override
	protected void displayResults(SimStadtBuilding building) {
		// nothing shown
	}
}
