/*
 * Registers the mod's one item and adds it to a creative-tab entry list when the mod initializes.
 * The registry key is built first and reused both in the item settings and in the registry call,
 * so the key and the registered entry stay matched. registerItem hands the prepared settings to a
 * factory and returns the instance the registry call gives back.
 */
package ixvadex;

import ixvadex.item.ChronoDialItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChronoDial implements ModInitializer {
	public static final String MOD_ID = "chrono-dial-fhrg4lrq";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Stays null until onInitialize runs; the tab listener reads it each time that tab's entries
	 * are built.
	 */
	public static class_1792 CHRONO_DIAL_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Chrono Dial Mod!");

		// Create the item registry key
		class_2960 itemId = class_2960.method_60655(MOD_ID, "ixvadex");
		// The id pairs MOD_ID as namespace with the path "ixvadex", and the key ties that id to
		// the registry used by registerItem.
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// Register the item
		CHRONO_DIAL_ITEM = registerItem(
			itemKey,
			settings -> new ChronoDialItem(settings.method_7889(1)),
			new class_1792.class_1793().method_63686(itemKey).method_7889(1)
		);

		// Add item to creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> 
			entries.method_45421(CHRONO_DIAL_ITEM)
		);
	}

	/**
	 * Stamps the key onto the settings before the factory runs, so the constructed item already
	 * carries its key, then registers it under that same key.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 itemSettings = settings.method_63686(key);
		T item = factory.apply(itemSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
