/*
 * Passes every call through to another class_4588, multiplying each color component by one factor
 * on the way. Floats in the quad path are multiplied directly, integer components are multiplied
 * and rounded, and a packed int is split into components first. Chained setters return this
 * wrapper, so the rest of a chain also goes through it.
 */
package unnamed;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_777;

/** 顶点消费者包装器，对颜色分量(R/G/B/A)统一乘以缩放因子，其余数据原样转发给被包装的消费者。
 */
@Environment(EnvType.CLIENT)
public class ScaledVertexConsumer implements class_4588 {
	private final class_4588 delegate;
	private final float scale;

	public ScaledVertexConsumer(class_4588 delegate, float scale) {
		this.delegate = delegate;
		this.scale = scale;
	}

	@Override
	public void method_22919(class_4587.class_4665 pose, class_777 quad, float red, float green, float blue, float alpha,
			int light, int overlay) {
		this.delegate.method_22919(pose, quad, red * scale, green * scale, blue * scale, alpha * scale, light, overlay);
	}

	@Override
	public class_4588 method_22912(float x, float y, float z) {
		this.delegate.method_22912(x, y, z);
		return this;
	}

	@Override
	public class_4588 method_1336(int r, int g, int b, int a) {
		// Each channel is rounded half up: r = 201 at scale 0.5 gives 100.5 + 0.5, sent as 101.
		this.delegate.method_1336((int) (r * scale + 0.5f), (int) (g * scale + 0.5f),
				(int) (b * scale + 0.5f), (int) (a * scale + 0.5f));
		return this;
	}

	public class_4588 method_39415(int col) {
		// Reads bits 16-23, 8-15, 0-7 and 24-31 as red, green, blue and alpha, so 0x80FF0000
		// becomes 255, 0, 0 and 128 before scaling.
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
