/*
 * Holds a process-wide static debug flag that toggleDebugMode flips and isDebugMode reads. The
 * instance enabled flag required by Feature is separate and does not gate the static toggle.
 */
package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class DebugModeToggle implements Feature {
	private boolean enabled = true;
	private static boolean debugMode = false;
	
	@Override
	public String getName() {
		return XorStringTable.decode(90);
	}
	
	@Override
	public void enable() {
		enabled = true;
	}
	
	@Override
	public void disable() {
		enabled = false;
	}
	
	@Override
	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * Toggle debug mode
	 */
	public static void toggleDebugMode() {
		// The flag flips even when no player exists; only the chat message is skipped in that
		// case.
		debugMode = !debugMode;
		
		class_310 client = class_310.method_1551();
		if (client.field_1724 != null) {
			String status = debugMode ? XorStringTable.decode(91) : XorStringTable.decode(92);
			client.field_1724.method_7353(class_2561.method_43470("[6kua] Debug mode: " + status), false);
		}
	}
	
	/**
	 * Check if in debug mode
	 */
	public static boolean isDebugMode() {
		return debugMode;
	}
}
