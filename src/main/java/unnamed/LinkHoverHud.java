package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2558;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_437;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class LinkHoverHud implements Feature {
    private static final Logger LOGGER = LoggerFactory.getLogger(XorStringTable.decode(51));
    private static final int MAX_CACHE_SIZE = 20;
    private static final int MAX_IMAGE_SIZE = 256;

    private static final long INITIAL_BACKOFF_MS = 5_000L;
    private static final long MAX_BACKOFF_MS = 30_000L;

    private static String lastHoverUrl = null;
    private static String lastFetchedUrl = null;

    private static final int GRAY_COLOR = 0xFF7F7F7F;
    private static final int WHITE_COLOR = 0xFFFFFFFF;
    private static final int LOADING_COLOR = 0xFFFF7F7F;

    public static volatile class_2583 hoveredStyle = null;

    public static void clearHoveredStyle() {
        hoveredStyle = null;
    }

    public static void setHoveredStyle(class_2583 style) {
        hoveredStyle = style;
    }

    public static String getHoveredUrl() {
        class_2583 style = hoveredStyle;
        if (style == null) return null;
        if (!(style.method_10970() instanceof class_2558.class_10608 openUrl)) return null;
        String url = openUrl.comp_3505().toString();
        return isPreviewableUrl(url) ? url : null;
    }

    private static final float MIN_SCALE = 0.25f;
    private static final float MAX_SCALE = 4.0f;

    private static final float SCALE_STEP = 0.15f;
    private final Map<String, Float> scaleByUrl = new ConcurrentHashMap<>();

    @Environment(EnvType.CLIENT)
    private static final class LoadState {
        private float progress;
        private boolean loading;

        private long retryAt;
        private int failures;

        synchronized boolean tryBeginLoad(long now) {
            if (loading) return false;
            if (retryAt > now) return false;
            loading = true;
            progress = 0f;
            return true;
        }

        synchronized void onProgress(ElementRenderer.DownloadProgress dp) {
            loading = true;
            progress = Math.max(progress, dp.getFraction());
        }

        synchronized void onFailure() {
            loading = false;
            progress = 0f;
            failures++;

            // Exponential backoff: doubles per failure (up to 8x), capped at MAX_BACKOFF_MS
            long backoff = INITIAL_BACKOFF_MS << Math.min(3, Math.max(0, failures - 1));
            retryAt = System.currentTimeMillis() + Math.min(MAX_BACKOFF_MS, backoff);
        }

        synchronized boolean isBackingOff(long now) {
            return !loading && retryAt > now;
        }

        synchronized float getProgress() {
            return progress;
        }
    }

    private final Map<String, LoadState> loadStates = new ConcurrentHashMap<>();

    public void adjustScale(String url, double amount) {
        float cur = scaleByUrl.getOrDefault(url, 1.0f);
        float next = cur + (float) amount * SCALE_STEP;
        next = Math.max(MIN_SCALE, Math.min(MAX_SCALE, next));
        scaleByUrl.put(url, next);
    }

    private boolean enabled = true;

    @Override
    public String getName() {
        return XorStringTable.decode(47);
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

    public void renderHover(class_437 screen, class_332 context, int mouseX, int mouseY) {
        if (!enabled) return;
        if (!(screen instanceof class_408)) return;

        class_2583 style = hoveredStyle;
        if (style == null) return;

        if (!(style.method_10970() instanceof class_2558.class_10608 openUrl)) return;
        String url = openUrl.comp_3505().toString();
        if (!isPreviewableUrl(url)) return;

        ElementRenderer.ElementIcon icon = imageCache.get(url);
        if (icon != null) {

            loadStates.remove(url);
            drawScaledImage(context, icon, mouseX + 12, mouseY, screen, url);
            return;
        }

        LoadState st = loadStates.computeIfAbsent(url, k -> new LoadState());
        long now = System.currentTimeMillis();
        if (st.tryBeginLoad(now)) {
            startLoad(url, st);
        }

        drawLoadState(context, mouseX + 12, mouseY, st, now);
    }

    // Access-ordered LRU cache; evicted icons are closed
    private final Map<String, ElementRenderer.ElementIcon> imageCache = Collections.synchronizedMap(new LinkedHashMap<>(MAX_CACHE_SIZE + 1, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, ElementRenderer.ElementIcon> eldest) {
            if (size() > MAX_CACHE_SIZE) {
                eldest.getValue().close();
                return true;
            }
            return false;
        }
    });

    private void drawScaledImage(class_332 context, ElementRenderer.ElementIcon icon, int x, int y, class_437 screen, String url) {
        int width = icon.width;
        int height = icon.height;

        float userScale = scaleByUrl.getOrDefault(url, 1.0f);

        float scale = Math.min(1.0f, Math.min((float) MAX_IMAGE_SIZE / width, (float) MAX_IMAGE_SIZE / height)) * 0.7f;
        scale *= userScale;
        int drawWidth = Math.max(1, (int) (width * scale));
        int drawHeight = Math.max(1, (int) (height * scale));

        int drawX = Math.min(x, screen.field_22789 - drawWidth - 4);
        int drawY = Math.min(y, screen.field_22790 - drawHeight - 4);
        drawX = Math.max(drawX, 0);
        drawY = Math.max(drawY, 0);

        context.method_25294(drawX - 2, drawY - 2,
                drawX + drawWidth + 2, drawY + drawHeight + 2, 0xCC000000);

        ElementRenderer.draw(context, icon, drawX, drawY, drawWidth, drawHeight);
    }

    private static boolean isPreviewableUrl(String urlStr) {
        return UrlUtils.isPreviewableUrl(urlStr);
    }

    private void startLoad(String url, LoadState st) {
        CompletableFuture.supplyAsync(() -> ElementRenderer.loadIcon(url, st::onProgress))
                .thenAcceptAsync(pending -> {
                    if (pending == null) {
                        st.onFailure();
                        return;
                    }
                    try {
                        imageCache.put(url, ElementRenderer.toIcon(pending, st::onProgress));

                        loadStates.remove(url, st);
                    } catch (Exception e) {
                        LOGGER.warn(XorStringTable.decode(50), url, e.getMessage());
                        st.onFailure();
                    }
                }, runnable -> class_310.method_1551().execute(runnable));
    }

    private void drawLoadState(class_332 context, int x, int y, LoadState st, long now) {
        if (st.isBackingOff(now)) {
            context.method_25303(class_310.method_1551().field_1772, XorStringTable.decode(48), x, y, LOADING_COLOR);
            return;
        }

        drawLoadingText(context, x, y, st.getProgress());
    }

    private void drawLoadingText(class_332 context, int x, int y, float progress) {
        class_327 tr = class_310.method_1551().field_1772;
        float p = Math.max(0f, Math.min(1f, progress));
        float lit = p * XorStringTable.decode(49).length();

        int cx = x;
        for (int i = 0; i < XorStringTable.decode(49).length(); i++) {
            String ch = XorStringTable.decode(49).substring(i, i + 1);
            float weight = Math.max(0f, Math.min(1f, lit - (float) i));
            int col = blendColor(GRAY_COLOR, WHITE_COLOR, weight);
            context.method_25303(tr, ch, cx, y, col);
            cx += tr.method_1727(ch);
        }
    }

    private static int blendColor(int a, int b, float t) {
        float clamped = Math.max(0f, Math.min(1f, t));
        int aa = (a >>> 24) & 0xFF;
        int ar = (a >>> 16) & 0xFF;
        int ag = (a >>> 8) & 0xFF;
        int ab = (a) & 0xFF;

        int ba = (b >>> 24) & 0xFF;
        int br = (b >>> 16) & 0xFF;
        int bg = (b >>> 8) & 0xFF;
        int bb = (b) & 0xFF;

        int fa = lerpChannel(aa, ba, clamped);
        int fr = lerpChannel(ar, br, clamped);
        int fg = lerpChannel(ag, bg, clamped);
        int fb = lerpChannel(ab, bb, clamped);

        return (fa << 24) | (fr << 16) | (fg << 8) | fb;
    }

    private static int lerpChannel(int from, int to, float t) {
        return from + Math.round((to - from) * t);
    }

}
