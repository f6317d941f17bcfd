// Stand-in for the host SimStadt's data structure: keys of a building part's and a zone's attributes.
package de.hft.stuttgart.simstadt2.datastructure.attributes;

public enum BuildingPartAttribute {
	YEAR_OF_CONSTRUCTION, USED_LOD, STOREYS, MEASURED_HEIGHT, FOOTPRINT_AREA, CENTRE_X, CENTRE_Y, ROOF_AREA,
	HEAT_LOSS_COEFFICIENT, EFFICIENCY, PRIMARY_ENERGY_FACTOR, CO2_FACTOR, ROOF_IRRADIATION, SPACE_HEATING_DEMAND
}
