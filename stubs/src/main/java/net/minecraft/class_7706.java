// Stand-in for the game's creative tabs.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public final class class_7706 {
	public static final class_7706 field_40197 = new class_7706();
	public final ItemGroupEvents.Event listeners = new ItemGroupEvents.Event();

	public List<class_1792> buildEntries() {
		List<class_1792> items = new ArrayList<>();
		// The tab starts empty here, so the list holds only what listeners add.
		listeners.forEach(listener -> listener.accept(items::add));
		return items;
	}
}
