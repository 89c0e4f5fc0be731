// Stand-in for Minecraft 1.21.11 class_318 (ScreenshotRecorder): saves a framebuffer as a dated PNG and says so.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;
import javax.imageio.ImageIO;

public class class_318 {
    /** saveScreenshot(gameDir, framebuffer, messageReceiver): into gameDir/screenshots. */
    public static void method_1659(File gameDir, class_276 framebuffer, Consumer<class_2561> messageReceiver) {
        File dir = new File(gameDir, "screenshots");
        String base = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date());
        File file = new File(dir, base + ".png");
        for (int i = 1; file.exists(); i++) file = new File(dir, base + "_" + i + ".png");
        try {
            dir.mkdirs();
            ImageIO.write(framebuffer.image(), "png", file);
            class_2561 name = class_2561.method_43470(file.getName()).method_27692(class_124.field_1073);
            messageReceiver.accept(class_5250.method_43477(new class_2588("screenshot.success", "Saved screenshot as %s", new Object[]{name})));
        } catch (IOException e) {
            messageReceiver.accept(class_5250.method_43477(new class_2588("screenshot.failure", "Couldn't save screenshot: %s", new Object[]{e.getMessage()})));
        }
    }
}
