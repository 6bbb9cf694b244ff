// Stand-in for the Fabric API's creative tab events.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.function.Consumer;
import net.minecraft.class_1792;
import net.minecraft.class_7706;

public final class ItemGroupEvents {
	public static Event modifyEntriesEvent(class_7706 tab) {
		return tab.listeners;
	}

	public interface Entries {
		void method_45421(class_1792 item);
	}

	public static final class Event extends ArrayList<Consumer<Entries>> {
		/**
		 * A plain list add, with no phases, unlike Fabric's Event.
		 */
		public void register(Consumer<Entries> listener) {
			add(listener);
		}
	}
}
