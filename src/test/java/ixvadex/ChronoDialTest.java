/*
 * Checks the dial item after Launcher has applied the mod's mixins and run its main entry points:
 * its registration and tools-tab entry, switching by use at most once a second, and halved server
 * ticks while a dial is active. JUnit builds one instance per test, so each test gets a new world
 * and player, while the item and registry are static and shared.
 */
package ixvadex;

import static org.junit.jupiter.api.Assertions.*;

import ixvadex.item.ChronoDialItem;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChronoDialTest {
	private final class_1937 world = new class_1937(false);
	private final class_3222 player = new class_3222();

	@BeforeAll
	static void launch() throws Exception {
		Launcher.launch(EnvType.SERVER);
	}

	private class_1269 use() {
		return ChronoDial.CHRONO_DIAL_ITEM.method_7836(world, player, class_1268.field_5808);
	}

	// Puts a new dial in the main hand and switches it on.
	private class_1799 activeDial() {
		class_1799 stack = new class_1799(ChronoDial.CHRONO_DIAL_ITEM);
		player.method_31548().set(0, stack);
		assertEquals(class_1269.field_5812, use());
		return stack;
	}

	@Test
	void registersTheDialAndListsItInTheToolsTab() {
		class_1792 dial = class_7923.field_41178.get(class_2960.method_60655("chrono-dial-fhrg4lrq", "ixvadex"));
		assertInstanceOf(ChronoDialItem.class, dial);
		assertEquals(1, dial.maxCount);
		assertEquals(List.of(dial), class_7706.field_40197.buildEntries());
	}

	@Test
	void usesToggleTheDialOnceASecond() throws InterruptedException {
		class_1799 stack = activeDial();
		assertTrue(ChronoDial.CHRONO_DIAL_ITEM.method_7886(stack));
		class_9279 data = stack.method_58694(class_9334.field_49628);
		assertEquals(class_1269.field_5811, use());
		// The refused use must leave the stack's custom data as the very same object, not a
		// rewritten copy.
		assertSame(data, stack.method_58694(class_9334.field_49628));
		// Waits just past one second so the next use is accepted and switches the dial off.
		Thread.sleep(1100);
		assertEquals(class_1269.field_5812, use());
		assertFalse(ChronoDialItem.isActive(stack));
	}

	@Test
	void activeDialAnywhereInTheInventoryHalvesTheServerTicks() {
		MinecraftServer server = new MinecraftServer();
		server.method_3760().method_14571().add(player);
		for (int i = 0; i < 8; i++) {
			if (i == 4) {
				player.method_31548().set(20, activeDial());
				player.method_31548().set(0, new class_1799(null));
			}
			server.tick();
		}
		// Ticks 0 to 3 count 4; from tick 4 the dial sits only in slot 20, and the remaining 4
		// ticks must count 2, giving 6.
		assertEquals(6, server.ticks);
	}
}
