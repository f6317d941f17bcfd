// Stand-in for the host SimStadt's data structure: keys of a model's attributes.
package de.hft.stuttgart.simstadt2.datastructure.attributes;

public enum ModelAttribute {
	CITY_NAME, CITYGML_DOCUMENT
}
