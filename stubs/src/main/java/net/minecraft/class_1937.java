// Stand-in for the game's world; sounds are printed.
package net.minecraft;

public class class_1937 {
	public final boolean field_9236;

	public class_1937(boolean client) {
		field_9236 = client;
	}

	public void method_43128(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
		System.out.println("[sound] " + sound + " at " + x + " " + y + " " + z);
	}
}
