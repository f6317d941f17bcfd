// Stand-in for the host SimStadt: reads the buildings, their parts, attributes and polygons from a CityGML file.
package eu.simstadt.citygml.steps;

import de.brideza.hierarchicworkflow.WorkflowStep;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuilding;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtBuildingPart;
import de.hft.stuttgart.simstadt2.datastructure.SimStadtModel;
import de.hft.stuttgart.simstadt2.datastructure.attributes.BuildingPartAttribute;
import de.hft.stuttgart.simstadt2.datastructure.attributes.ModelAttribute;

import java.io.File;
import java.util.Arrays;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ImportCityGml extends WorkflowStep<File, SimStadtModel, Void> {
	private static final Logger logger = LoggerFactory.getLogger(ImportCityGml.class);
	private static final String GML = "http://www.opengis.net/gml";

	@Override
	protected Stream<SimStadtModel> stream(Stream<File> files) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return files.map(file -> {
			try {
				return read(file, factory.newDocumentBuilder().parse(file));
			} catch (Exception e) {
				throw new IllegalStateException("Could not read " + file + ": " + e.getMessage(), e);
			}
		});
	}

	private SimStadtModel read(File file, Document document) {
		SimStadtModel model = new SimStadtModel(file.getName().replaceFirst("\\.[^.]*$", ""));
		model.setAttribute(ModelAttribute.CITYGML_DOCUMENT, document);
		NodeList buildings = document.getElementsByTagNameNS("*", "Building");
		for (int i = 0; i < buildings.getLength(); i++) {
			Element element = (Element) buildings.item(i);
			SimStadtBuilding building = new SimStadtBuilding(element.getAttributeNS(GML, "id"));
			NodeList parts = element.getElementsByTagNameNS("*", "BuildingPart");
			for (int j = 0; j < Math.max(1, parts.getLength()); j++) {
				building.getSimStadtBuildingParts().add(readPart(parts.getLength() == 0 ? element : (Element) parts.item(j)));
			}
			model.getSimStadtBuildings().add(building);
			logger.info("Building {}: parts {}", building.getGmlId(),
					building.getSimStadtBuildingParts().stream().map(SimStadtBuildingPart::getGmlId).toList());
		}
		logger.info("Read {} buildings with {} parts from {}", buildings.getLength(), model.getBuildingPartCount(), file);
		return model;
	}

	private static SimStadtBuildingPart readPart(Element element) {
		SimStadtBuildingPart part = new SimStadtBuildingPart(element.getAttributeNS(GML, "id"));
		NodeList descendants = element.getElementsByTagNameNS("*", "*");
		for (int i = 0; i < descendants.getLength(); i++) {
			Element descendant = (Element) descendants.item(i);
			String name = descendant.getLocalName();
			String text = descendant.getTextContent().trim();
			if (descendant.getParentNode() == element && name.equals("yearOfConstruction")) {
				part.setAttribute(BuildingPartAttribute.YEAR_OF_CONSTRUCTION, Integer.valueOf(text.substring(0, 4)));
			} else if (descendant.getParentNode() == element && name.equals("storeysAboveGround")) {
				part.setAttribute(BuildingPartAttribute.STOREYS, Integer.valueOf(text));
			} else if (descendant.getParentNode() == element && name.equals("measuredHeight")) {
				part.setAttribute(BuildingPartAttribute.MEASURED_HEIGHT, Double.valueOf(text));
			} else if (name.matches("lod\\d.*")) {
				int lod = name.charAt(3) - '0';
				if (part.getDouble(BuildingPartAttribute.USED_LOD) < lod) {
					part.setAttribute(BuildingPartAttribute.USED_LOD, lod);
				}
			} else if (name.equals("exterior") && descendant.getParentNode().getLocalName().equals("Polygon")) {
				part.getPolygons().add(Arrays.stream(text.split("\\s+")).mapToDouble(Double::parseDouble).toArray());
			}
		}
		return part;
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
