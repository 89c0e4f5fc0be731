package unnamed;

import mc.fabric.sixkuaqol.mixin.client.HandledScreenAccessor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.class_1735;
import net.minecraft.class_304;
import net.minecraft.class_465;

import org.lwjgl.glfw.GLFW;

/** Client entrypoint: registers every feature, its screen and message callbacks and its keys. */
@Environment(EnvType.CLIENT)
public class SixkuaqolClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        LinkHoverHud linkHoverHud = new LinkHoverHud();
        ChatOptionSelector chatOptionSelector = new ChatOptionSelector();
        ItemDisplayOverlay itemDisplayOverlay = new ItemDisplayOverlay();
        ScanButtonFeature scanButton = new ScanButtonFeature();
        ImageLayoutHud imageLayoutHud = new ImageLayoutHud();
        HudEditorHost hudEditorHost = new HudEditorHost();

        FeatureRegistry.register(new ToggleFeature());
        FeatureRegistry.register(new DebugModeToggle());
        FeatureRegistry.register(new ChatMessageCopier());
        FeatureRegistry.register(linkHoverHud);
        FeatureRegistry.register(new LinkHighlighter());
        FeatureRegistry.register(chatOptionSelector);
        FeatureRegistry.register(new ScrollTracker());
        FeatureRegistry.register(itemDisplayOverlay);
        FeatureRegistry.register(scanButton);
        FeatureRegistry.register(imageLayoutHud);
        FeatureRegistry.register(hudEditorHost);
        FeatureRegistry.register(new TransparencyController());
        FeatureRegistry.register(new EntityGroupTracker());
        FeatureRegistry.register(new EntityDebugDumper());

        // A saved OFF of the shared HUD toggle stays off
        if (!FeatureConfig.load().isAllEnabled()) {
            hudEditorHost.disable();
            imageLayoutHud.disable();
        }

        ScreenEvents.AFTER_INIT.register((client, screen, width, height) -> {
            ScreenEvents.afterRender(screen).register((s, ctx, mouseX, mouseY, delta) -> {
                HudFlashOverlay.renderOverlay(ctx, mouseX, mouseY);
                linkHoverHud.renderHover(s, ctx, mouseX, mouseY);
                itemDisplayOverlay.render(s, ctx, mouseX, mouseY);
                scanButton.renderButton(s, ctx, mouseX, mouseY);
            });
            ScreenMouseEvents.allowMouseClick(screen).register((s, click) ->
                    itemDisplayOverlay.onMouseClick(s, click) && scanButton.handleClick(s, click));
            ScreenMouseEvents.allowMouseScroll(screen).register((s, mouseX, mouseY, horizontal, vertical) -> {
                if (!(s instanceof class_465)) return true;
                class_1735 slot = ((HandledScreenAccessor) s).sixkuaqol_getSlotAt(mouseX, mouseY);
                if (slot == null || !slot.method_7681()) return true;
                ScrollTracker.scroll(slot, vertical);
                return false;
            });
        });

        ClientReceiveMessageEvents.MODIFY_GAME.register((message, overlay) -> overlay ? message : LinkHighlighter.linkify(message));
        ClientReceiveMessageEvents.GAME.register(chatOptionSelector::onChatMessageFiltered);
        ClientReceiveMessageEvents.CHAT.register((message, signed, sender, params, timestamp) -> chatOptionSelector.onChatMessage(message));

        class_304 editorKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.sixkuaqol.hud_editor", GLFW.GLFW_KEY_H, class_304.class_11900.field_62556));
        class_304 debugKey = KeyBindingHelper.registerKeyBinding(
                new class_304("key.sixkuaqol.debug_mode", GLFW.GLFW_KEY_J, class_304.class_11900.field_62556));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (editorKey.method_1436()) {
                client.method_1507(new HudEditorScreen(hudEditorHost, imageLayoutHud, client.field_1755));
            }
            while (debugKey.method_1436()) {
                DebugModeToggle.toggleDebugMode();
            }
        });
    }
}
