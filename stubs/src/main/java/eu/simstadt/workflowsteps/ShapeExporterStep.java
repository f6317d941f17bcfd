// Stand-in for the host SimStadt's shape file exporter: only named in a step dependency here.
package eu.simstadt.workflowsteps;

public class ShapeExporterStep {
}
