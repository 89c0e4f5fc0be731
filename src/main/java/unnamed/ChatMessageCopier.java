/*
 * Turns a mouse position over the chat into the text of the chat message under it. The y
 * coordinate is mapped to a row in the accessor's visible lines, and that row is widened to its
 * whole message group. The group's characters are joined and put on the clipboard, and then
 * HudFlashOverlay and ChatScrollHighlight are told to show feedback for that group. The enabled
 * flag, set by enable and disable, gates all of this.
 */
package unnamed;

import java.util.List;

import mc.fabric.sixkuaqol.mixin.client.ChatHudAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2583;
import net.minecraft.class_303;
import net.minecraft.class_310;

/** 点击聊天消息复制纯文本到剪贴板。 通过 ChatHudAccessor 获取聊天行，将连续行（完整消息）拼接为一个字符串。
 */
@Environment(EnvType.CLIENT)
public class ChatMessageCopier implements Feature {
	private boolean enabled = true;

	@Override
	public String getName() {
		return XorStringTable.decode(46);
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
		return this.enabled;
	}

	public static boolean isActive(ChatMessageCopier copier) {
		return copier != null && copier.enabled;
	}

	/** 从给定鼠标位置提取聊天消息纯文本并复制到剪贴板；悬停样式带点击事件时不处理。 */
	public boolean copyMessageAt(double mouseX, double mouseY) {
		if (!enabled) {
			return false;
		}

		class_2583 hovered = LinkHoverHud.hoveredStyle;
		if (hovered != null && hovered.method_10970() != null) {
			return false;
		}

		var client = class_310.method_1551();
		ChatHudAccessor accessor = (ChatHudAccessor) client.field_1705.method_1743();

		int screenHeight = client.method_22683().method_4502();
		float scale = client.field_1690.method_42554().method_41753().floatValue();
		int lineHeight = (int) (9.0 * (client.field_1690.method_42546().method_41753() + 1.0));

		if (lineHeight <= 0 || scale <= 0f) {
			return false;
		}

		int HEIGHT_OFFSET = 40;
		// Rows count up from 40 pixels above the bottom, and each row is scale * lineHeight tall:
		// screenHeight 240, scale 1, lineHeight 9 and mouseY 191 give (240 - 40 - 191) / 9 = 1.
		int listIndex = (int) ((screenHeight - HEIGHT_OFFSET - mouseY) / ((double) scale * lineHeight));
		int maxVisibleLines = Math.max(1,
				(int) Math.floor((screenHeight - HEIGHT_OFFSET) / (double) (scale * lineHeight)));
		if (listIndex < 0 || listIndex >= maxVisibleLines) {
			return false;
		}

		List<class_303.class_7590> visibleLines = accessor.getVisibleMessages();
		// Adding the scroll offset turns an on-screen row into an index in the full visible-line
		// list.
		int actualIndex = listIndex + accessor.getScrolledLines();
		if (actualIndex < 0 || actualIndex >= visibleLines.size()) {
			return false;
		}

		// The group runs from the nearest line at or below actualIndex whose comp_898() is true,
		// up to the line before the next such line. For example, flags T, F, F, T with actualIndex
		// 2 give start 0 and end 2.
		int messageStart = actualIndex;
		while (messageStart > 0 && !visibleLines.get(messageStart).comp_898()) {
			messageStart--;
		}

		int messageEnd = messageStart + 1;
		while (messageEnd < visibleLines.size() && !visibleLines.get(messageEnd).comp_898()) {
			messageEnd++;
		}
		messageEnd--;

		StringBuilder allText = new StringBuilder();
		// Lines are read from the highest index down and each is stripped. Empty lines are
		// dropped, so spaces appear only between non-empty lines.
		for (int i = messageEnd; i >= messageStart; i--) {
			StringBuilder line = new StringBuilder();
			// accept 回调参数: (index, style, codePoint)，只取 codePoint
			visibleLines.get(i).comp_896().accept((index, style, cp) -> {
				line.appendCodePoint(cp);
				return true;
			});
			String lineStr = line.toString().strip();
			if (!lineStr.isEmpty()) {
				if (allText.length() > 0) {
					allText.append(' ');
				}
				allText.append(lineStr);
			}
		}

		String textToCopy = allText.toString();
		if (textToCopy.isEmpty()) {
			return false;
		}

		int maxLineWidth = 0;
		for (int i = messageEnd; i >= messageStart; i--) {
			maxLineWidth = Math.max(maxLineWidth,
					client.field_1772.method_30880(visibleLines.get(i).comp_896()));
		}

		client.field_1774.method_1455(textToCopy);
		HudFlashOverlay.show();

		ChatScrollHighlight.setHighlight(messageStart, messageEnd, maxLineWidth);

		return true;
	}

}
