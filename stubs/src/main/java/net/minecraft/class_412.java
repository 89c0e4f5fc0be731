// Stand-in for Minecraft 1.21.11 class_412 (ConnectScreen): the "connecting" screen.
package net.minecraft;

public class class_412 extends class_437 {
    public class_412() {
        super(class_2561.method_43470("Connecting to the server..."));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xFF101010);
        context.method_25300(field_22793, field_22785.getString(), field_22789 / 2, field_22790 / 2 - 50, 0xFFFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
