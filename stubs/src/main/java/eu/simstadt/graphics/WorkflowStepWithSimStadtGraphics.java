// Stand-in for the host SimStadt's renderer: a step with charts and maps, which here write their data as CSV
// into the step's folder instead of drawing it.
package eu.simstadt.graphics;

import de.brideza.hierarchicworkflow.WorkflowStep;

import eu.simstadt.graphics.charts.GraphicLineChart;

public abstract class WorkflowStepWithSimStadtGraphics<I, O, H> extends WorkflowStep<I, O, H> {
	protected SimStadtGraphics graphics;

	protected abstract void display(O unitProcessed);

	protected void initGraphicsUI() {
		graphics = new SimStadtGraphics(this::getLocation);
	}

	protected void add(GraphicLineChart chart, double x, double y) {
		chart.add(x, y);
	}

	@Override
	protected void resetResults() {
		graphics = null;
	}

	@Override
	protected void displayResults(O unitProcessed) {
		if (graphics == null) {
			initGraphicsUI();
		}
		display(unitProcessed);
	}
}
