// Stand-in for the game's NBT compound.
package net.minecraft;

import java.util.HashMap;
import java.util.Optional;

public class class_2487 extends HashMap<String, Object> {
	public Optional<Boolean> method_10577(String key) {
		// Only a stored Boolean counts here; the game stores booleans as byte tags.
		return get(key) instanceof Boolean value ? Optional.of(value) : Optional.empty();
	}

	public Optional<Long> method_10537(String key) {
		return get(key) instanceof Long value ? Optional.of(value) : Optional.empty();
	}

	public void method_10556(String key, boolean value) {
		put(key, value);
	}

	public void method_10544(String key, long value) {
		put(key, value);
	}
}
