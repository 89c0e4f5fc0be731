package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class ImageLayoutHud implements Feature, FeatureListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(XorStringTable.decode(155));

    private boolean enabled = true;

    private GifConfig layout;

    private final Map<String, ElementRenderer.ElementIcon> loadedImages = new ConcurrentHashMap<>();

    private final Set<String> pendingUrls = ConcurrentHashMap.newKeySet();

    public ImageLayoutHud() {
        this.layout = GifConfig.load();
    }

    @Override
    public String getName() {
        return XorStringTable.decode(153);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public void disable() {
        enabled = false;
    }

    public GifConfig getLayout() {
        return layout;
    }

    public ElementRenderer.ElementIcon getLoadedImage(String url) {
        return loadedImages.get(url);
    }

    public void reloadLayout() {
        this.layout = GifConfig.load();

        // Release images no longer referenced by the layout
        Set<String> newUrls = new HashSet<>();
        for (GifConfig.GifEntry e : layout.gifs) {
            newUrls.add(e.url);
        }
        loadedImages.entrySet().removeIf(entry -> {
            if (!newUrls.contains(entry.getKey())) {
                entry.getValue().close();
                return true;
            }
            return false;
        });
    }

    public void requestImage(String url, Consumer<ElementRenderer.ElementIcon> onLoaded) {
        if (url == null || url.isBlank()) return;

        ElementRenderer.ElementIcon cached = loadedImages.get(url);
        if (cached != null) {
            if (onLoaded != null) onLoaded.accept(cached);
            return;
        }

        if (!pendingUrls.add(url)) {
            return;
        }

        CompletableFuture.supplyAsync(() -> ElementRenderer.fetchIcon(url))
                .thenAcceptAsync(pending -> {
                    if (pending == null) {
                        pendingUrls.remove(url);
                        return;
                    }
                    try {
                        ElementRenderer.ElementIcon icon = ElementRenderer.toIcon(pending);
                        loadedImages.put(url, icon);
                        if (onLoaded != null) onLoaded.accept(icon);
                    } catch (Exception e) {
                        LOGGER.warn(XorStringTable.decode(154), url, e.getMessage());
                    } finally {
                        pendingUrls.remove(url);
                    }
                }, runnable -> class_310.method_1551().execute(runnable));
    }

    @Override
    public void onEvent(FeatureEvent event) {
        class_310 client = class_310.method_1551();

        if (client.field_1690.field_1842) return;
        class_332 context = event.graphics();
        int screenWidth = class_310.method_1551().method_22683().method_4486();
        int screenHeight = class_310.method_1551().method_22683().method_4502();

        for (GifConfig.GifEntry entry : layout.gifs) {
            if (entry.url == null || entry.url.isBlank()) continue;

            ElementRenderer.ElementIcon icon = loadedImages.get(entry.url);
            if (icon == null) {

                requestImage(entry.url, null);
                continue;
            }

            int px = Math.round(entry.relX * screenWidth);
            int py = Math.round(entry.relY * screenHeight);
            int pw = Math.round(entry.relWidth * screenWidth);
            int ph = Math.round(entry.relHeight * screenHeight);

            context.method_25294(px - 1, py - 1, px + pw + 1, py + ph + 1, 0x44000000);

            ElementRenderer.draw(context, icon, px, py, pw, ph);
        }
    }

}
