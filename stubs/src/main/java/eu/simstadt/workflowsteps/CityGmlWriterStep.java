// Stand-in for the host SimStadt: writes the CityGML again, with each building's yearly space heating demand
// as an Energy ADE element.
package eu.simstadt.workflowsteps;

import de.brideza.hierarchicworkflow.WorkflowStep;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;
import de.hft.stuttgart.simstadt2.datastructure.attributes.ModelAttribute;

import java.util.stream.Stream;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CityGmlWriterStep extends WorkflowStep<SimStadtModel, SimStadtModel, Void> {
	private static final String ENERGY_ADE = "http://www.sig3d.org/citygml/2.0/energy/1.0";

	@Override
	protected Stream<SimStadtModel> stream(Stream<SimStadtModel> models) {
		return models.peek(model -> {
			Document document = (Document) model.getAttribute(ModelAttribute.CITYGML_DOCUMENT);
			NodeList elements = document.getElementsByTagNameNS("*", "Building");
			for (int i = 0; i < elements.getLength(); i++) {
				SimStadtBuilding building = model.getSimStadtBuildings().get(i);
				if (building.getSimStadtBuildingParts().stream().allMatch(SimStadtBuildingPart::isExcluded)) {
					continue;
				}
				Element demand = document.createElementNS(ENERGY_ADE, "energy:spaceHeatingDemand");
				demand.setAttribute("uom", "kWh/a");
				demand.setTextContent(String.valueOf(building.getSimStadtBuildingParts().stream()
						.mapToDouble(part -> part.getDouble(BuildingPartAttribute.SPACE_HEATING_DEMAND)).sum()));
				elements.item(i).appendChild(demand);
			}
			try {
				TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document),
						new StreamResult(getLocation().resolve(model.getCityName() + "_EnergyADE.gml").toFile()));
			} catch (Exception e) {
				throw new IllegalStateException(e);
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
