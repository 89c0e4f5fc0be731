/*
 * While a container screen whose title contains a marker string is open, draws a button to the
 * right of the container. A primary click inside the button's bounds reads custom data from fixed
 * slots and builds a nested JSON map. The map is raw-deflated, Base64-encoded and prefixed with
 * "WD:". render and onMouseClick both take the button's position from getButtonPosition, so the
 * drawn button and the hit area stay aligned.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Deflater;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_1707;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_476;
import net.minecraft.class_9279;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Item display overlay for exporting item data
 */
@Environment(EnvType.CLIENT)
public class ItemDisplayOverlay implements Feature {
	private static final Logger LOGGER = LoggerFactory.getLogger(XorStringTable.decode(150));
	public static String lastExport = null;
	
	/**
	 * These sizes are used both to build the button and for the manual hit test in onMouseClick.
	 */
	private static final int ITEM_BUTTON_WIDTH = 50;
	private static final int ITEM_BUTTON_HEIGHT = 20;
	
	/**
	 * Maps container slot indices to output keys. LinkedHashMap keeps the insertion order, so
	 * slots are visited in the order listed.
	 */
	private static final Map<Integer, String> SLOT_KEYS = new LinkedHashMap<>();
	static {
		SLOT_KEYS.put(2, XorStringTable.decode(131));
		SLOT_KEYS.put(29, XorStringTable.decode(132));
		SLOT_KEYS.put(4, XorStringTable.decode(119));
		SLOT_KEYS.put(13, XorStringTable.decode(120));
		SLOT_KEYS.put(22, XorStringTable.decode(121));
		SLOT_KEYS.put(31, XorStringTable.decode(122));
		SLOT_KEYS.put(12, XorStringTable.decode(123));
		SLOT_KEYS.put(21, XorStringTable.decode(124));
		SLOT_KEYS.put(14, XorStringTable.decode(125));
		SLOT_KEYS.put(23, XorStringTable.decode(126));
		SLOT_KEYS.put(6, XorStringTable.decode(127));
		SLOT_KEYS.put(15, XorStringTable.decode(128));
		SLOT_KEYS.put(24, XorStringTable.decode(129));
		SLOT_KEYS.put(33, XorStringTable.decode(130));
	}
	
	private static final Gson GSON = new Gson();
	private static final Pattern NUMBER_PATTERN = Pattern.compile(XorStringTable.decode(151));
	
	private static String lastText = null;
	
	/**
	 * The button's own press action is empty; clicks are detected manually in onMouseClick
	 * instead.
	 */
	private final class_4185 button = class_4185.method_46430(class_2561.method_43470(XorStringTable.decode(116)), button -> {
	}).method_46437(ITEM_BUTTON_WIDTH, ITEM_BUTTON_HEIGHT).method_46431();
	
	private boolean enabled = true;
	
	@Override
	public String getName() {
		return XorStringTable.decode(117);
	}
	
	@Override
	public void enable() {
		this.enabled = true;
	}
	
	@Override
	public void disable() {
		this.enabled = false;
	}
	
	@Override
	public boolean isEnabled() {
		return this.enabled;
	}
	
	/**
	 * Render the overlay button
	 */
	public void render(class_437 screen, class_332 context, int mouseX, int mouseY) {
		if (!enabled)
			return;
		
		if (!(screen instanceof class_476 containerScreen)) {
			return;
		}
		
		if (!containerScreen.method_25440().getString().contains(XorStringTable.decode(118))) {
			return;
		}
		
		// The button is repositioned on every frame from the current screen size, so it follows
		// window resizes.
		int[] pos = getButtonPosition(containerScreen);
		button.method_46421(pos[0]);
		button.method_46419(pos[1]);
		
		button.method_25394(context, mouseX, mouseY, 0.0F);
	}
	
	/**
	 * Handle mouse click events
	 */
	public boolean onMouseClick(class_437 screen, class_11909 click) {
		// Returns false only when the click lands on the button and an export runs; every other
		// case returns true.
		if (!enabled)
			return true;
		
		if (!(screen instanceof class_476 containerScreen)) {
			return true;
		}
		
		if (!containerScreen.method_25440().getString().contains(XorStringTable.decode(118))) {
			return true;
		}
		
		// Only button 0 (the primary button) triggers an export.
		if (click.method_74245() != 0) {
			return true;
		}
		
		int[] pos = getButtonPosition(containerScreen);
		int buttonX = pos[0];
		int buttonY = pos[1];
		
		// Half-open bounds: with the button at x=305, clicks at x 305 to 354 hit, while x=355
		// misses.
		if (click.comp_4798() >= buttonX && click.comp_4798() < buttonX + ITEM_BUTTON_WIDTH &&
			click.comp_4799() >= buttonY && click.comp_4799() < buttonY + ITEM_BUTTON_HEIGHT) {
			handleExport(containerScreen);
			return false;
		}
		
		return true;
	}
	
	private void handleExport(class_476 screen) {
		button.method_25354(class_310.method_1551().method_1483());
		
		class_1707 handler = screen.method_17577();
		// Row count times nine gives the container's own slot count; for example, 3 rows give 27,
		// so slots 29, 31 and 33 are skipped.
		int slotCount = handler.method_17388() * 9;
		
		// Pre-seeding every key fixes the output key order; any key whose value is still empty is
		// dropped before serializing.
		Map<String, Object> slotsData = new LinkedHashMap<>();
		slotsData.put(XorStringTable.decode(119), XorStringTable.decode(42));
		slotsData.put(XorStringTable.decode(120), XorStringTable.decode(42));
		slotsData.put(XorStringTable.decode(121), XorStringTable.decode(42));
		slotsData.put(XorStringTable.decode(122), XorStringTable.decode(42));
		slotsData.put(XorStringTable.decode(123), XorStringTable.decode(42));
		slotsData.put(XorStringTable.decode(124), XorStringTable.decode(42));
		slotsData.put(XorStringTable.decode(125), XorStringTable.decode(42));
		slotsData.put(XorStringTable.decode(126), XorStringTable.decode(42));
		slotsData.put(XorStringTable.decode(127), XorStringTable.decode(42));
		slotsData.put(XorStringTable.decode(128), XorStringTable.decode(42));
		slotsData.put(XorStringTable.decode(129), XorStringTable.decode(42));
		slotsData.put(XorStringTable.decode(130), XorStringTable.decode(42));
		slotsData.put(XorStringTable.decode(131), XorStringTable.decode(42));
		slotsData.put(XorStringTable.decode(132), XorStringTable.decode(42));
		
		Map<String, Map<String, Float>> slotLore = new LinkedHashMap<>();
		Map<String, Integer> slotQuantities = new LinkedHashMap<>();
		// Written out as four zero counters; nothing in this method changes them.
		Map<String, Integer> statistics = new LinkedHashMap<>();
		statistics.put(XorStringTable.decode(133), 0);
		statistics.put(XorStringTable.decode(134), 0);
		statistics.put(XorStringTable.decode(135), 0);
		statistics.put(XorStringTable.decode(136), 0);
		
		for (Map.Entry<Integer, String> entry : SLOT_KEYS.entrySet()) {
			int slotIdx = entry.getKey();
			String slotKey = entry.getValue();
			
			if (slotIdx >= slotCount) continue;
			
			class_1735 slot = handler.method_7611(slotIdx);
			class_1799 stack = slot.method_7677();
			// Each continue skips a slot that lacks one level of data: an empty stack, no custom
			// data component, or no nested compound.
			if (stack.method_7960()) continue;
			
			class_9279 components = stack.method_58694(class_9334.field_49628);
			if (components == null) continue;
			
			class_2487 customData = components.method_57461().method_10562(XorStringTable.decode(137)).orElse(null);
			if (customData == null) continue;
			
			String apiName = customData.method_10558(XorStringTable.decode(138)).orElse(XorStringTable.decode(42));
			// Replaces the seeded value for this key, whether or not the name entry was present.
			slotsData.put(slotKey, apiName);
			
			class_2487 wdata = customData.method_10562(XorStringTable.decode(139)).orElse(null);
			if (wdata == null) continue;
			
			wdata.method_10562(XorStringTable.decode(140)).ifPresent(displayNbt -> {
				displayNbt.method_10550(XorStringTable.decode(149)).ifPresent(qty -> slotQuantities.put(slotKey, qty));
			});
			
			// Numbers are collected from the lore lines in order; lines with no parsable number
			// are skipped, so later values shift down by one index.
			List<Float> loreValues = new ArrayList<>();
			class_9290 lore = stack.method_58694(class_9334.field_49632);
			if (lore != null) {
				for (class_2561 line : lore.comp_2400()) {
					Float val = parseNumber(line.getString());
					if (val != null) {
						loreValues.add(val);
					}
				}
			}
			
			// Builds one lore entry per element of this list, keyed "0", "1" and so on. A list of
			// 3 elements with 2 parsed numbers gives {"0":a, "1":b, "2":0.0}.
			wdata.method_10554(XorStringTable.decode(141)).ifPresent(highlightsList -> {
				if (!highlightsList.isEmpty()) {
					Map<String, Float> loreMap = new LinkedHashMap<>();
					for (int i = 0; i < highlightsList.size(); i++) {
						loreMap.put(String.valueOf(i), i < loreValues.size() ? loreValues.get(i) : 0.0f);
					}
					slotLore.put(slotKey, loreMap);
				}
			});
		}
		
		// The cast holds because every value placed in slotsData is a String.
		slotsData.entrySet().removeIf(e -> ((String) e.getValue()).isEmpty());
		
		Map<String, Object> finalDict = new LinkedHashMap<>();
		finalDict.put(XorStringTable.decode(142), 1);
		finalDict.put(XorStringTable.decode(143), slotsData);
		finalDict.put(XorStringTable.decode(144), slotLore);
		finalDict.put(XorStringTable.decode(145), slotQuantities);
		finalDict.put(XorStringTable.decode(146), statistics);
		
		String jsonStr = GSON.toJson(finalDict);
		
		try {
			byte[] compressed = compress(jsonStr.getBytes(StandardCharsets.UTF_8));
			String base64Str = Base64.getEncoder().encodeToString(compressed);
			String exportStr = "WD:" + base64Str;
			class_310.method_1551().field_1774.method_1455(exportStr);
		} catch (Exception e) {
			// A failure is logged with the exception message only, and nothing else happens.
			LOGGER.error(XorStringTable.decode(147), e.getMessage());
		}
	}
	
	/**
	 * Assumes the container's panel is 176 pixels wide and 114 plus 18 per row tall. For 6 rows on
	 * a 427x240 screen: sizeY=222, left=125, top=9, so the button sits at (305, 12).
	 */
	private int[] getButtonPosition(class_476 screen) {
		int rows = screen.method_17577().method_17388();
		int sizeX = 176;
		int sizeY = 114 + rows * 18;
		int screenLeft = (screen.field_22789 - sizeX) / 2;
		int screenTop = (screen.field_22790 - sizeY) / 2;
		return new int[]{screenLeft + sizeX + 4, screenTop + 3};
	}
	
	/**
	 * Returns the first capture group as a float when the pattern matches. Without a match it
	 * returns 100 if the text contains a marker string, and null otherwise; a capture that fails
	 * to parse also returns null.
	 */
	private static Float parseNumber(String text) {
		Matcher matcher = NUMBER_PATTERN.matcher(text);
		if (matcher.find()) {
			try {
				return Float.parseFloat(matcher.group(1));
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return text.contains(XorStringTable.decode(148)) ? 100.0f : null;
	}
	
	private static byte[] compress(byte[] data) {
		// The nowrap flag produces raw deflate data with no zlib header or checksum, so a reader
		// must inflate in the same raw mode.
		Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
		deflater.setInput(data);
		deflater.finish();
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);
		byte[] buffer = new byte[1024];
		// Drains the output in 1 KB chunks until all input is consumed; end() then releases the
		// deflater's native memory.
		while (!deflater.finished()) {
			int count = deflater.deflate(buffer);
			outputStream.write(buffer, 0, count);
		}
		deflater.end();
		return outputStream.toByteArray();
	}
}
