/*
 * Wraps another class_11659 and forwards every call to it unchanged, with one exception: after
 * method_73480 is forwarded, the queue the wrapped object reports for index 0 gets
 * ItemQueueScaler.applyScale with this wrapper's scale. The wrapper holds no per-call state, so
 * its only effect beyond the delegate's own is that one scaling step. Queue lookups through
 * method_73529 are routed through getBatchingQueue, which narrows the result to class_11788.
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

@Environment(value=EnvType.CLIENT)
public class DelegatingItemRenderer
implements class_11659 {
    private final class_11659 delegate;
    /**
     * Used only in method_73480, where it is passed to ItemQueueScaler.applyScale. Nothing here
     * checks its range.
     */
    private final float scale;

    public DelegatingItemRenderer(class_11659 delegate, float scale) {
        this.delegate = delegate;
        this.scale = scale;
    }

    /**
     * The cast fails with a ClassCastException if the delegate returns a queue of any other type,
     * while a null result passes through the cast unchanged.
     */
    public class_11788 getBatchingQueue(int n) {
        return (class_11788) this.delegate.method_73529(n);
    }

    @Override
    public void method_73479(class_4587 matrices, float f, List<class_10017.class_11680> list) {
        this.delegate.method_73479(matrices, f, list);
    }

    @Override
    public void method_73482(class_4587 matrices, class_243 pos, int n, class_2561 text, boolean bl, int n2, double d, class_12075 context) {
        this.delegate.method_73482(matrices, pos, n, text, bl, n2, d, context);
    }

    @Override
    public void method_73478(class_4587 matrices, float f, float f2, class_5481 orderedText, boolean bl, class_327.class_6415 layerType, int n, int n2, int n3, int n4) {
        this.delegate.method_73478(matrices, f, f2, orderedText, bl, layerType, n, n2, n3, n4);
    }

    @Override
    public void method_73488(class_4587 matrices, class_10017 renderState, Quaternionf quaternionf) {
        this.delegate.method_73488(matrices, renderState, quaternionf);
    }

    @Override
    public void method_73486(class_4587 matrices, class_10017.class_10018 piece) {
        this.delegate.method_73486(matrices, piece);
    }

    @Override
    public <S> void method_73490(class_3879<? super S> model, S state, class_4587 matrices, class_1921 layer, int n, int n2, int n3, class_1058 sprite, int n4, class_11683.class_11792 details) {
        this.delegate.method_73490(model, state, matrices, layer, n, n2, n3, sprite, n4, details);
    }

    @Override
    public void method_73494(class_630 part, class_4587 matrices, class_1921 layer, int n, int n2, class_1058 sprite, boolean bl, boolean bl2, int n3, class_11683.class_11792 details, int n4) {
        this.delegate.method_73494(part, matrices, layer, n, n2, sprite, bl, bl2, n3, details, n4);
    }

    @Override
    public void method_73481(class_4587 matrices, class_2680 blockState, int n, int n2, int n3) {
        this.delegate.method_73481(matrices, blockState, n, n2, n3);
    }

    @Override
    public void method_73485(class_4587 matrices, class_11791 submission) {
        this.delegate.method_73485(matrices, submission);
    }

    @Override
    public void method_73484(class_4587 matrices, class_1921 layer, class_1087 blockModel, float f, float f2, float f3, int n, int n2, int n3) {
        this.delegate.method_73484(matrices, layer, blockModel, f, f2, f3, n, n2, n3);
    }

    @Override
    public void method_73480(class_4587 matrices, class_811 displayContext, int n, int n2, int n3, int[] tints, List<class_777> quads, class_1921 layer, class_10444.class_10445 glint) {
        // The queue is read from the delegate before the call is forwarded, and directly rather
        // than through getBatchingQueue. That way a queue that is not a class_11788 skips the cast
        // and falls to the instanceof check below. A null queue also fails that check, so no
        // scaling is applied.
        class_11785 queue = this.delegate.method_73529(0);
        this.delegate.method_73480(matrices, displayContext, n, n2, n3, tints, quads, layer, glint);
        // Apply the scale to the queue the item was just submitted to
        if (queue instanceof class_11788) {
            class_11788 batchQueue = (class_11788)queue;
            ItemQueueScaler.applyScale(batchQueue, this.scale);
        }
    }

    @Override
    public void method_73483(class_4587 matrices, class_1921 layer, class_11659.class_11660 callback) {
        this.delegate.method_73483(matrices, layer, callback);
    }

    @Override
    public void method_74315(class_11659.class_11947 task) {
        this.delegate.method_74315(task);
    }

    /**
     * Every interface caller asking for a queue goes through the cast in getBatchingQueue. A
     * delegate queue of another type therefore throws here instead of being returned.
     */
    @Override
    public class_11785 method_73529(int n) {
        return this.getBatchingQueue(n);
    }
}
