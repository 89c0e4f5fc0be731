/*
 * Wraps another class_4588 and forwards every call to it, changing only the alpha it receives. The
 * quad path multiplies the float alpha, the integer path multiplies and rounds it, and the
 * packed-int path unpacks the color and reuses the integer path. Every chained setter returns this
 * wrapper rather than the delegate's result, so later calls in a chain also pass through the
 * scaling.
 */
package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_777;

/** 仅在 alpha 通道（颜色第 4 位）上缩放的顶点消费者包装器。 与 {@link ScaledVertexConsumer}（缩放 RGB+Alpha）不同， 本类仅缩放 alpha 通道，保持 RGB 不变。 */
@Environment(EnvType.CLIENT)
public class AlphaScaledVertexConsumer implements class_4588 {
	private final class_4588 delegate;
	private final float alphaScale;

	public AlphaScaledVertexConsumer(class_4588 delegate, float alphaScale) {
		this.delegate = delegate;
		this.alphaScale = alphaScale;
	}

	@Override
	public void method_22919(class_4587.class_4665 pose, class_777 quad, float red, float green, float blue, float alpha,
			int light, int overlay) {
		this.delegate.method_22919(pose, quad, red, green, blue, alpha * alphaScale, light, overlay);
	}

	@Override
	public class_4588 method_22912(float x, float y, float z) {
		this.delegate.method_22912(x, y, z);
		return this;
	}

	@Override
	public class_4588 method_1336(int r, int g, int b, int a) {
		// Adding 0.5 before the int cast rounds half up: a = 255 with alphaScale 0.5 gives 127.5 +
		// 0.5, sent as 128.
		this.delegate.method_1336(r, g, b, (int) (a * alphaScale + 0.5f));
		return this;
	}

	public class_4588 method_39415(int col) {
		// Unpacks ARGB, and masking with 0xFF after >> 24 drops sign extension, so 0x80FF0000
		// yields r 255, g 0, b 0 and a 128 before the alpha is scaled.
		return this.method_1336((col >> 16) & 0xFF, (col >> 8) & 0xFF, col & 0xFF, (col >> 24) & 0xFF);
	}

	@Override
	public class_4588 method_22913(float u, float v) {
		this.delegate.method_22913(u, v);
		return this;
	}

	@Override
	public class_4588 method_60796(int u, int v) {
		this.delegate.method_60796(u, v);
		return this;
	}

	@Override
	public class_4588 method_22921(int u, int v) {
		this.delegate.method_22921(u, v);
		return this;
	}

	@Override
	public class_4588 method_22914(float x, float y, float z) {
		this.delegate.method_22914(x, y, z);
		return this;
	}

	@Override
	public class_4588 method_75298(float width) {
		this.delegate.method_75298(width);
		return this;
	}
}
