// Stand-in for Minecraft 1.21.11 class_746 (ClientPlayerEntity): the local player; messages go to the client's HUD.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746() {
        super(class_7923.field_41177.get("player"));
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        class_329 hud = class_310.method_1551().field_1705;
        if (overlay) {
            hud.method_1758(message, false);
        } else {
            hud.method_1743().method_1812(message);
        }
    }
}
