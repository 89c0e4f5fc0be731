/*
 * Shows a brief message near the click point. show captures the mouse position in GUI units,
 * stamps the start time and plays the sound of a zero-size button. renderOverlay is called each
 * frame and draws a rounded box and text whose opacity follows the time since that stamp. The
 * static volatile fields are the only state linking the two calls, and the draw position comes
 * from the captured anchor rather than from the render call's mouse arguments.
 */
package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;

/** 在鼠标位置显示淡出的反馈提示。 - 创建一个极小（不可见）按钮获得点击音效 - 保持 300ms 后渐隐 300ms - 绘制圆角背景 + 小字文本
 */
@Environment(EnvType.CLIENT)
public final class HudFlashOverlay {

	private static final class_4185 invisibleButton = class_4185.method_46430(class_2561.method_43473(),
			btn -> {
			})
			.method_46437(0, 0).method_46431();

	/** 反馈保持可见时长（ms） */
	private static final long holdDuration = 300;
	/** 渐隐时长（ms） */
	private static final long fadeDuration = 300;
	private static final class_2561 message = class_2561.method_43470(XorStringTable.decode(247))
			.method_27692(class_124.field_1060);

	/**
	 * Long.MIN_VALUE makes now - startTime overflow to a negative number, so nothing is drawn
	 * before the first show().
	 */
	private static volatile long startTime = Long.MIN_VALUE;
	private static volatile int anchorX;
	private static volatile int anchorY;

	private HudFlashOverlay() {
	}

	/** 触发反馈提示： 记录鼠标 GUI 坐标、重置计时器、播放按钮点击音效。 */
	public static void show() {
		var client = class_310.method_1551();
		double scale = client.method_22683().method_4495();
		anchorX = (int) (client.field_1729.method_1603() / scale);
		anchorY = (int) (client.field_1729.method_1604() / scale);
		startTime = System.currentTimeMillis();
		invisibleButton.method_25354(client.method_1483());
	}

	/** 渲染回调：在计时范围内绘制提示。 */
	public static void renderOverlay(class_332 context, int mouseX, int mouseY) {
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed < 0 || elapsed > holdDuration + fadeDuration) {
			return;
		}

		float alpha;
		if (elapsed < holdDuration) {
			alpha = 1.0f;
		} else {
			// The fade is linear after the hold: at elapsed 450, alpha is 1 - 150/300 = 0.5, and
			// at exactly 600 it is drawn with alpha 0.
			alpha = 1.0f - (float) (elapsed - holdDuration) / fadeDuration;
		}

		var client = class_310.method_1551();
		class_327 tr = client.field_1772;

		int pad = 3;
		int textW = tr.method_27525(message);
		int textH = tr.field_2000;

		int rawX = anchorX + 10;
		int rawY = anchorY - 14;

		// Clamps the text to the screen, keeping it at least textW + 8 from the right edge and at
		// least pad + 1 from the left and top edges.
		int x = Math.max(Math.min(rawX, client.method_22683().method_4486() - textW - 8), pad + 1);
		int y = Math.max(Math.min(rawY, client.method_22683().method_4502() - textH - 6), pad + 1);

		// At alpha 0.5, the background alpha byte is (int) (0.5 * 0.8 * 255) = 102, which is
		// shifted into the top byte.
		int bgAlpha = (int) (alpha * 0.8f * 255) << 24;
		int textAlpha = (int) (alpha * 255) << 24;
		int textCol = textAlpha | 0x55FF55;

		drawRoundedRect(context, x - pad - 1, y - pad, x + textW + pad + 1, y + textH + pad, bgAlpha);
		context.method_27535(tr, message, x, y, textCol);
	}

	/** 绘制圆角矩形：通过不同行宽模拟圆角效果。 */
	private static void drawRoundedRect(class_332 context, int x1, int y1, int x2, int y2, int col) {
		// Makes five fills: rows inset by 2, then by 1, a full-width middle, then by 1 and by 2
		// again, so each corner is cut in a two-pixel step.
		context.method_25294(x1 + 2, y1, x2 - 2, y1 + 1, col);
		context.method_25294(x1 + 1, y1 + 1, x2 - 1, y1 + 2, col);
		context.method_25294(x1, y1 + 2, x2, y2 - 2, col);
		context.method_25294(x1 + 1, y2 - 2, x2 - 1, y2 - 1, col);
		context.method_25294(x1 + 2, y2 - 1, x2 - 2, y2, col);
	}
}
