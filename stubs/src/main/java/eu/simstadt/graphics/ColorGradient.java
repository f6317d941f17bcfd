// Stand-in for the host SimStadt's renderer: the colour scales of its maps.
package eu.simstadt.graphics;

public enum ColorGradient {
	ENERGIEAUSWEIS
}
