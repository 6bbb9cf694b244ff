/*
 * A right-click item that flips an on/off flag kept in the stack's custom NBT component, along
 * with the wall-clock time of the last flip. Both values share one compound, read and written
 * through paired helpers. A one-second cooldown rejects rapid repeat uses. On the server side a
 * message and a sound report the new state. The public static isActive lets other code, such as
 * the server tick mixin, test any stack.
 */
package ixvadex.item;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class ChronoDialItem extends class_1792 {
	private static final String ACTIVE_KEY = "Active";
	private static final String LAST_TOGGLE_KEY = "LastToggle";
	/**
	 * Milliseconds, because it is compared against System.currentTimeMillis differences.
	 */
	private static final long TOGGLE_COOLDOWN = 1000L; // 1 second cooldown

	public ChronoDialItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		
		// Check cooldown
		long currentTime = System.currentTimeMillis();
		// A stack with no stored time reads 0, so its first use always passes the cooldown.
		long lastToggle = getLastToggle(stack);
		
		// Example: last toggle at 5000 ms and use at 5600 ms gives 600 < 1000, so the use returns
		// field_5811 and nothing on the stack changes.
		if (currentTime - lastToggle < TOGGLE_COOLDOWN) {
			return class_1269.field_5811;
		}

		// Toggle the active state
		boolean wasActive = isActive(stack);
		// The state flips on both sides; only the feedback below is limited to one side.
		setActive(stack, !wasActive);
		
		// Set last toggle time
		setLastToggle(stack, currentTime);

		// Visual and sound feedback
		if (!world.field_9236) {
			// Reads the flag just written, so the message matches the new state rather than
			// wasActive.
			if (isActive(stack)) {
				user.method_7353(class_2561.method_43470("Chrono Dial activated - Time flows slower")
					.method_27692(class_124.field_1075), true);
				world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
					class_3417.field_14703, class_3419.field_15248, 0.5f, 1.5f);
			} else {
				user.method_7353(class_2561.method_43470("Chrono Dial deactivated - Time flows normally")
					.method_27692(class_124.field_1080), true);
				world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
					class_3417.field_19344, class_3419.field_15248, 0.5f, 0.8f);
			}
		}

		return class_1269.field_5812;
	}

	@Override
	public boolean method_7886(class_1799 stack) {
		// Follows the stored flag, so the result changes whenever the item is toggled.
		return isActive(stack);
	}

	/**
	 * An empty stack, a stack without the component, or a compound lacking the key all count as
	 * inactive.
	 */
	public static boolean isActive(class_1799 stack) {
		if (stack.method_7960()) {
			return false;
		}
		class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
		if (nbtComponent == null) {
			return false;
		}
		class_2487 nbt = nbtComponent.method_57461();
		return nbt.method_10577(ACTIVE_KEY).orElse(false);
	}

	/**
	 * Starts from any existing compound so LastToggle survives the write, then stores a new
	 * component wrapping it.
	 */
	private void setActive(class_1799 stack, boolean active) {
		class_2487 nbt = new class_2487();
		class_9279 existing = stack.method_58694(class_9334.field_49628);
		if (existing != null) {
			nbt = existing.method_57461();
		}
		nbt.method_10556(ACTIVE_KEY, active);
		stack.method_57379(class_9334.field_49628, 
			class_9279.method_57456(nbt));
	}

	private long getLastToggle(class_1799 stack) {
		if (stack.method_7960()) {
			return 0;
		}
		class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
		if (nbtComponent == null) {
			return 0;
		}
		class_2487 nbt = nbtComponent.method_57461();
		return nbt.method_10537(LAST_TOGGLE_KEY).orElse(0L);
	}

	/**
	 * Same merge as setActive, so writing the time keeps the Active flag.
	 */
	private void setLastToggle(class_1799 stack, long time) {
		class_2487 nbt = new class_2487();
		class_9279 existing = stack.method_58694(class_9334.field_49628);
		if (existing != null) {
			nbt = existing.method_57461();
		}
		nbt.method_10544(LAST_TOGGLE_KEY, time);
		stack.method_57379(class_9334.field_49628, 
			class_9279.method_57456(nbt));
	}
}
