// Stand-in for the host SimStadt's renderer: a chart shown in a step's panel.
package eu.simstadt.graphics.charts;

public interface Graphic {
}
