/*
 * Wraps a class_11659 and forwards every submission to it unchanged, with one addition. After
 * method_73480 is forwarded, the alpha given at construction is recorded in the
 * TransparencyController against the queue found at index 0, when that queue is a class_11788.
 * method_73529 is routed through getBatchingQueue, so lookups made on the wrapper return the
 * delegate's queue cast to class_11788. The alpha and tracker are fixed per instance, so one
 * wrapper tags every item submitted through it with the same value.
 */
package unnamed;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10444;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11785;
import net.minecraft.class_11788;
import net.minecraft.class_11791;
import net.minecraft.class_12075;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_327;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_5481;
import net.minecraft.class_630;
import net.minecraft.class_777;
import net.minecraft.class_811;

import org.joml.Quaternionf;

/** 渲染提交器的委托包装器。提交物品后，若索引 0 的收集器为 class_11788，则连同 alpha 交给 TransparencyController 记录。
 */
@Environment(EnvType.CLIENT)
public class ItemRenderDelegate implements class_11659 {
	/**
	 * Every call ends up here, and the wrapper keeps no render state of its own apart from alpha
	 * and tracker.
	 */
	private final class_11659 delegate;
	private final float alpha;
	private final TransparencyController tracker;

	public ItemRenderDelegate(class_11659 delegate, float renderAlpha, TransparencyController tracker) {
		this.delegate = delegate;
		this.alpha = renderAlpha;
		this.tracker = tracker;
	}

	public class_11788 getBatchingQueue(int index) {
		// The cast throws ClassCastException if the delegate returns a class_11785 of another type
		// for this index.
		return (class_11788) delegate.method_73529(index);
	}

	@Override
	public void method_73479(class_4587 pose, float f, List<class_10017.class_11680> lst) {
		delegate.method_73479(pose, f, lst);
	}

	@Override
	public void method_73482(class_4587 pose, class_243 v3d, int i, class_2561 text, boolean b, int j, double d,
			class_12075 dirs) {
		delegate.method_73482(pose, v3d, i, text, b, j, d, dirs);
	}

	@Override
	public void method_73478(class_4587 pose, float f, float f2, class_5481 seq, boolean b, class_327.class_6415 mode,
			int i, int j, int k, int l) {
		delegate.method_73478(pose, f, f2, seq, b, mode, i, j, k, l);
	}

	@Override
	public void method_73488(class_4587 pose, class_10017 immediate, Quaternionf q) {
		delegate.method_73488(pose, immediate, q);
	}

	@Override
	public void method_73486(class_4587 pose, class_10017.class_10018 state) {
		delegate.method_73486(pose, state);
	}

	@Override
	public <S> void method_73490(class_3879<? super S> model, S modelState, class_4587 pose, class_1921 type, int i, int j,
			int k, class_1058 sprite, int l, class_11683.class_11792 ctxt) {
		delegate.method_73490(model, modelState, pose, type, i, j, k, sprite, l, ctxt);
	}

	@Override
	public void method_73494(class_630 part, class_4587 pose, class_1921 type, int i, int j, class_1058 sprite, boolean b,
			boolean bl, int k, class_11683.class_11792 ctxt, int l) {
		delegate.method_73494(part, pose, type, i, j, sprite, b, bl, k, ctxt, l);
	}

	@Override
	public void method_73481(class_4587 pose, class_2680 state, int i, int j, int k) {
		delegate.method_73481(pose, state, i, j, k);
	}

	@Override
	public void method_73485(class_4587 pose, class_11791 state) {
		delegate.method_73485(pose, state);
	}

	@Override
	public void method_73484(class_4587 pose, class_1921 type, class_1087 model, float f, float f2, float f3, int i, int j,
			int k) {
		delegate.method_73484(pose, type, model, f, f2, f3, i, j, k);
	}

	@Override
	public void method_73480(class_4587 pose, class_811 ctxt, int i, int j, int k, int[] tints, List<class_777> quads,
			class_1921 type, class_10444.class_10445 glint) {
		// The queue is read from the delegate directly, bypassing the casting override, and before
		// the submission, so the recorded queue is whatever index 0 held when the item was sent.
		class_11785 queue = delegate.method_73529(0);
		delegate.method_73480(pose, ctxt, i, j, k, tints, quads, type, glint);
		// Only a class_11788 can be recorded. For any other queue type, the item is submitted and
		// no alpha is stored.
		if (queue instanceof class_11788 batchQueue) {
			tracker.storeItemAlpha(batchQueue, alpha);
		}
	}

	@Override
	public void method_73483(class_4587 pose, class_1921 type, class_11659.class_11660 ctxt) {
		delegate.method_73483(pose, type, ctxt);
	}

	@Override
	public void method_74315(class_11659.class_11947 c) {
		delegate.method_74315(c);
	}

	/**
	 * Overriding this makes every index lookup on the wrapper go through the class_11788 cast in
	 * getBatchingQueue.
	 */
	@Override
	public class_11785 method_73529(int idx) {
		return getBatchingQueue(idx);
	}
}
