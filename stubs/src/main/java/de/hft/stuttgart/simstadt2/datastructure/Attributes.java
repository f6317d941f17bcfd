// Stand-in for the host SimStadt's data structure: the attributes that steps set on a model, a building part or a zone.
package de.hft.stuttgart.simstadt2.datastructure;

import java.util.HashMap;
import java.util.Map;

public class Attributes {
	private final Map<Object, Object> attributes = new HashMap<>();

	public Object getAttribute(Object key) {
		return attributes.get(key);
	}

	public void setAttribute(Object key, Object value) {
		attributes.put(key, value);
	}

	/** The attribute as a number, 0 when it is not set. */
	public double getDouble(Object key) {
		Object value = attributes.get(key);
		return value == null ? 0 : ((Number) value).doubleValue();
	}
}
