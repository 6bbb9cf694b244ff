// Stand-in for the game's player; the action bar is printed.
package net.minecraft;

public class class_1657 {
	private final class_1661 inventory = new class_1661();

	public class_1799 method_5998(class_1268 hand) {
		return inventory.method_5438(hand == class_1268.field_5808 ? 0 : 40);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println((overlay ? "[action bar] " : "[chat] ") + message);
	}

	/**
	 * The position is fixed at 0, 64, 0 here, unlike the game's player.
	 */
	public double method_23317() {
		return 0;
	}

	public double method_23318() {
		return 64;
	}

	public double method_23321() {
		return 0;
	}

	public class_1661 method_31548() {
		return inventory;
	}
}
