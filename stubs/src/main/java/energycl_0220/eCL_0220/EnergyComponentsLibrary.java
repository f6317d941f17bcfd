// Stand-in for the host SimStadt's energy components library model: the components of one library file.
package energycl_0220.eCL_0220;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class EnergyComponentsLibrary {
	private final EList<EnergyComponent> components = new BasicEList<>();

	public EList<EnergyComponent> getEnergycomponent() {
		return components;
	}
}
