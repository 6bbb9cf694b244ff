/*
 * Hooks the start of each server tick and, while any online player carries an active dial anywhere
 * in their inventory, cancels every second tick, so the server runs at roughly half speed. Counter
 * state lives on the server instance and persists between ticks.
 */
package ixvadex.mixin;

import ixvadex.item.ChronoDialItem;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class MinecraftServerMixin {
	/**
	 * Advances only on ticks where a dial is active and keeps its value otherwise, so the skip
	 * pattern resumes where it stopped.
	 */
	private int chrono_dial$tickCounter = 0;
	private boolean chrono_dial$shouldSkipTick = false;

	@Inject(method = "tick", at = @At("HEAD"), cancellable = true)
	private void chrono_dial$slowDownTime(CallbackInfo ci) {
		MinecraftServer server = (MinecraftServer) (Object) this;
		
		// Check if any player has an active Chrono Dial
		boolean hasActiveChronoDial = false;
		// Stops at the first player found with an active dial; one is enough.
		for (class_3222 player : server.method_3760().method_14571()) {
			if (hasActiveChronoDialInInventory(player)) {
				hasActiveChronoDial = true;
				break;
			}
		}

		if (hasActiveChronoDial) {
			chrono_dial$tickCounter++;
			// Only process every 2nd tick (50% speed = slower time)
			if (chrono_dial$tickCounter % 2 == 0) {
				chrono_dial$shouldSkipTick = true;
				ci.cancel();
				return;
			}
		}
		
		chrono_dial$shouldSkipTick = false;
		// Continue with normal tick processing
	}

	/**
	 * Tests each slot from 0 to the inventory size through isActive, so any slot with an active
	 * dial counts, not just held ones.
	 */
	private boolean hasActiveChronoDialInInventory(class_1657 player) {
		// Check every inventory slot
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (ChronoDialItem.isActive(stack)) {
				return true;
			}
		}

		// Check hotbar slots
		for (int i = 0; i < 9; i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if (ChronoDialItem.isActive(stack)) {
				return true;
			}
		}

		return false;
	}
}
