// Stand-in for the host SimStadt's energy components library model: a component of an energy system.
package energycl_0220.eCL_0220;

public class EnergyComponent {
	private final String name;
	/** nominal power in kW */
	private final double nominalPower;

	public EnergyComponent(String name, double nominalPower) {
		this.name = name;
		this.nominalPower = nominalPower;
	}

	public String getName() {
		return name;
	}

	public double getNominalPower() {
		return nominalPower;
	}
}
