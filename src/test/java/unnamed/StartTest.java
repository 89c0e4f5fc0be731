package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

/** J0: the stand-in client starts with the mod, registers every feature and ticks them through ClientTickMixin. */
class StartTest {
    @Test
    void startRegistersEveryFeatureAndTicksThem() throws Exception {
        System.setProperty("sixkuaqol.gameDir", Files.createTempDirectory("start").toString());
        Main.client();
        List<Class<? extends Feature>> expected = List.of(ToggleFeature.class, DebugModeToggle.class, ChatMessageCopier.class,
                LinkHoverHud.class, LinkHighlighter.class, ChatOptionSelector.class, ScrollTracker.class, ItemDisplayOverlay.class,
                ScanButtonFeature.class, ImageLayoutHud.class, HudEditorHost.class, TransparencyController.class,
                EntityGroupTracker.class, EntityDebugDumper.class);
        assertEquals(expected.size(), FeatureRegistry.getFeatures().size());
        for (Class<? extends Feature> type : expected) {
            assertTrue(FeatureRegistry.getFeature(type).isEnabled(), type.getSimpleName());
        }

        int[] ticks = {0};
        FeatureRegistry.register(new ToggleFeature() {
            @Override
            public void onTick() {
                ticks[0]++;
            }
        });
        Main.run("tick 3");
        assertEquals(3, ticks[0]);
    }
}
