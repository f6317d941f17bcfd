// Stand-in for the host SimStadt's energy components library model: a heat pump.
package energycl_0220.eCL_0220;

public class HeatPump extends EnergyComponent {
	private final double coefficientOfPerformance;

	public HeatPump(String name, double nominalPower, double coefficientOfPerformance) {
		super(name, nominalPower);
		this.coefficientOfPerformance = coefficientOfPerformance;
	}

	public double getCoefficientOfPerformance() {
		return coefficientOfPerformance;
	}
}
