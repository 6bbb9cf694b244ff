// Stand-in for the game's player inventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	private final class_1799[] slots = new class_1799[41];

	class_1661() {
		// Each slot gets its own empty stack here, unlike the game's single shared empty stack.
		Arrays.setAll(slots, i -> new class_1799(null));
	}

	public int method_5439() {
		return slots.length;
	}

	public class_1799 method_5438(int slot) {
		return slots[slot];
	}

	public void set(int slot, class_1799 stack) {
		slots[slot] = stack;
	}
}
