package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import mc.fabric.sixkuaqol.mixin.client.ChatHudAccessor;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** J10-J13, J16, J17 through the stand-in game, then the rules they rest on. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class HudJobsTest {
    private static final String IMG = "http://i.imgur.com/";
    private static final int[] misses = {0};
    private static class_310 c;
    private static Path config;
    private static HudEditorHost host;
    private static ImageLayoutHud images;

    @BeforeAll
    static void start() throws Exception {
        Path dir = Files.createTempDirectory("hud");
        System.setProperty("sixkuaqol.gameDir", dir.toString());
        config = Files.createDirectories(dir.resolve("config"));
        Files.writeString(config.resolve("sixkuaqol-gifs.json"), ("{'gifs':[{'url':'%sa.png','relX':0.05,'relY':0.05},"
                + "{'url':'%sb.gif','relX':0.3,'relY':0.05},{'url':'%smissing.png'}]}").replace('\'', '"').replace("%s", IMG));
        var png = new ByteArrayOutputStream();
        var gif = new ByteArrayOutputStream();
        ImageIO.write(image(0xFF0000), "png", png);
        ImageWriter w = ImageIO.getImageWritersByFormatName("gif").next();
        w.setOutput(ImageIO.createImageOutputStream(gif));
        w.prepareWriteSequence(null);
        w.writeToSequence(new IIOImage(image(0x0000FF), null, null), null);
        w.writeToSequence(new IIOImage(image(0xFFFF00), null, null), null);
        w.endWriteSequence();
        ((java.io.Closeable) w.getOutput()).close();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] body = path.contains("missing") ? null : (path.endsWith(".gif") ? gif : png).toByteArray();
            if (body == null) misses[0]++;
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        c = Main.client();
        host = FeatureRegistry.getFeature(HudEditorHost.class);
        images = FeatureRegistry.getFeature(ImageLayoutHud.class);
        run("join", "hotbar 1 minecraft:ender_pearl minecraft:stick minecraft:apple minecraft:stone");
    }

    private static BufferedImage image(int rgb) {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 32 * 32; i++) img.setRGB(i % 32, i / 32, rgb);
        return img;
    }

    private static void run(String... lines) {
        for (String line : lines) Main.run(line);
    }

    private static int pixel(double x, double y) {
        return c.method_1522().image().getRGB((int) (x * 2), (int) (y * 2)) & 0xFFFFFF;
    }

    private static boolean redder(int p) {
        return (p >> 16) > 2 * (p >> 8 & 0xFF);
    }

    private static void frames(BooleanSupplier done) throws Exception {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 100);
            run("frame");
            Thread.sleep(50);
        }
    }

    private static boolean any(int x0, int y0, int x1, int y1, IntPredicate test) {
        for (int y = y0; y < y1; y++) for (int x = x0; x < x1; x++) if (test.test(pixel(x, y))) return true;
        return false;
    }

    private static boolean toast() {
        run("frame");
        return any(267, 0, 427, 32, p -> (p & 0xFF) > 200 && (p >> 8 & 0xFF) > 200);
    }

    /** Slot i of the saved layout in GUI units: x, y, size. */
    private static double[] slot(int i) {
        SlotLayoutConfig.Slot s = host.getLayout().slots[i];
        return new double[]{s.relX * 427, s.relY * 240, Math.round(s.relSize * 240)};
    }

    private static void open(boolean panel) throws Exception {
        run("screen none", "key h", "tick");
        assertInstanceOf(HudEditorScreen.class, c.field_1755);
        if (!panel) return;
        run("move 425 120", "frame");
        Thread.sleep(100);
        run("frame");
    }

    private static void dragSave(double x0, double y0, double x1, double y1) {
        run("move " + x0 + " " + y0, "drag " + x1 + " " + y1, "release " + x1 + " " + y1, "key escape");
    }

    private static void fresh(boolean panel) throws Exception {
        new SlotLayoutConfig().save();
        host.onLayoutSaved();
        open(panel);
    }

    /** Drags slot 1 of the default layout to (x, y): its saved x, y. */
    private static double[] moveSlot1(double x, double y, String... before) throws Exception {
        fresh(before.length > 0);
        run(before);
        double[] s = slot(1);
        dragSave(s[0] + 2, s[1] + 2, x + 2, y + 2);
        return slot(1);
    }

    @Test
    void j10SlotHudBordersByCooldown() {
        run("screen none", "cooldown minecraft:ender_pearl 2", "frame");
        double[] s = slot(0);
        double tx = (int) s[0] + s[2] / 2, ty = (int) s[1];
        assertTrue(redder(pixel(tx, ty)));
        assertNotEquals(0, pixel(slot(1)[0] + 8, slot(1)[1] + 8));
        run("tick 2", "frame");
        assertTrue((pixel(tx, ty) >> 8 & 0xFF) > 2 * (pixel(tx, ty) >> 16));
        run("hud", "frame", "hud");
        assertEquals(0, pixel(tx, ty));
    }

    @Test
    void j11ImageHudDrawsPngAndGifAndRetriesFailures() throws Exception {
        run("screen none");
        frames(() -> redder(pixel(53, 44)) && pixel(160, 44) != 0);
        var gifColours = new HashSet<Integer>();
        frames(() -> gifColours.add(pixel(160, 44)) && gifColours.size() > 1);
        assertEquals(Set.of(0x0000FF, 0xFFFF00), gifColours);
        assertTrue(misses[0] >= 2);
        run("hud", "frame", "hud");
        assertEquals(0, pixel(53, 44));
    }

    @Test
    void j12EditorAddsEditsRemovesAndSaves() throws Exception {
        int n = images.getLayout().gifs.size();
        String row = " " + (146 + n * 22 + 5);
        open(true);
        run("click 337 80", "click 300" + row, "frame", "type ftp://x", "click 290 210", "frame");
        assertTrue(any(255, 159, 415, 170, p -> redder(p) && p >> 16 > 200));
        run("click 370 210", "click 300" + row, "frame", "type " + IMG + "c.png", "key enter");
        frames(() -> images.getLoadedImage(IMG + "c.png") != null);
        run("click 395" + row, "frame", "type ?2", "click 290 210", "click 390 228");
        assertNull(c.field_1755);
        assertEquals(50, host.getLayout().slotAlpha);
        assertEquals(IMG + "c.png?2", images.getLayout().gifs.get(n).url);
        open(true);
        run("click 413" + row, "click 300 55", "key escape");
        assertEquals(n, GifConfig.load().gifs.size());
        assertEquals(75, host.getLayout().slotAlpha);
        fresh(false);
        double[] s = slot(1);
        run("move " + (s[0] + 2) + " " + (s[1] + 2), "drag 202 202", "release 202 202", "resize 1280 720", "resize 854 480", "key escape");
        assertEquals(200, slot(1)[1], 0.01);
    }

    private static String chatLine() {
        StringBuilder l = new StringBuilder();
        ((ChatHudAccessor) c.field_1705.method_1743()).getVisibleMessages().get(0).comp_896().accept((i, st, cp) -> l.appendCodePoint(cp) != null);
        return l.toString();
    }

    @Test
    void j13DebugKeyTogglesAndTells() {
        run("screen none", "key j", "tick");
        assertEquals("[6kua] Debug mode: ON", chatLine());
        run("key j", "tick");
        assertEquals("[6kua] Debug mode: OFF", chatLine());
    }

    @Test
    void j16NoticeToastStaysWhileConnecting() throws Exception {
        run("screen connect", "frame", "tick");
        assertTrue(toast());
        Thread.sleep(3100);
        run("tick");
        assertTrue(toast());
        run("screen none", "tick");
        assertFalse(toast());
    }

    @Test
    void j17RecipeToastNeverDrawn() {
        run("screen none", "toast", "tick");
        assertFalse(toast());
    }

    @Test
    void ruleBorderColourByCooldownEntry() {
        var m = c.field_1724.method_7357();
        class_1799 pearl = class_1799.of("minecraft:ender_pearl", 1);
        int ready = HudEditorHost.getBorderColor(null, pearl);
        run("cooldown minecraft:ender_pearl 2", "tick");
        int cooling = HudEditorHost.getBorderColor(m, pearl);
        assertNotEquals(ready, cooling);
        assertEquals(0, (ready | cooling) >>> 24);
        assertEquals(ready, HudEditorHost.getBorderColor(m, class_1799.of("minecraft:stone", 1)));
        run("tick");
        assertEquals(ready, HudEditorHost.getBorderColor(m, pearl));
    }

    @Test
    void ruleLayoutSaveLoadAndMigration() throws Exception {
        Path file = config.resolve("sixkuaqol-slots.json");
        String slots = ",\"slots\":[{\"relX\":0.9},{},{},{}]}";
        Files.writeString(file, "{\"configVersion\":1,\"slotAlpha\":0.3" + slots);
        SlotLayoutConfig cfg = SlotLayoutConfig.load();
        assertEquals(30, cfg.slotAlpha);
        assertEquals(0.9f, cfg.slots[0].relX);
        Files.writeString(file, "{\"configVersion\":0,\"slotAlpha\":60" + slots);
        cfg = SlotLayoutConfig.load();
        assertEquals(60, cfg.slotAlpha);
        assertEquals(SlotLayoutConfig.getRelX(0), cfg.slots[0].relX);
        assertEquals(2, cfg.configVersion);
        Files.writeString(file, "{\"configVersion\":2,\"slotAlpha\":150" + slots);
        assertEquals(75, SlotLayoutConfig.load().slotAlpha);
        Files.writeString(file, "{\"slotAlpha\":60" + slots);
        assertEquals(SlotLayoutConfig.getRelX(0), SlotLayoutConfig.load().slots[0].relX);
        Files.writeString(file, "not json");
        assertEquals(SlotLayoutConfig.getRelY(3), SlotLayoutConfig.load().slots[3].relY);
        Files.delete(file);
    }

    @Test
    void ruleSlotSizeBounds16To80() throws Exception {
        fresh(false);
        double[] s = slot(1);
        dragSave(s[0] + s[2] - 2, s[1] + s[2] - 2, s[0] + 300, s[1] + 300);
        assertEquals(80, slot(1)[2]);
        open(false);
        dragSave(s[0] + 78, s[1] + 78, s[0] - 300, s[1] - 300);
        assertEquals(16, slot(1)[2]);
    }

    @Test
    void ruleSnappingToEdgesAndGrid() throws Exception {
        double edge = SlotLayoutConfig.getRelX(3) * 427 + Math.round(SlotLayoutConfig.getRelSize(3) * 240);
        assertEquals(edge, moveSlot1(edge + 3, 200)[0], 0.01);
        double[] free = moveSlot1(edge + 6, 200);
        assertEquals(edge + 6, free[0], 0.01);
        assertEquals(200, free[1], 0.01);
        double[] grid = moveSlot1(301, 203, "click 400 102", "click 330 119");
        assertEquals(304, grid[0], 0.01);
        assertEquals(200, grid[1], 0.01);
    }

    @Test
    void ruleTogglePersistsForNextStart() throws Exception {
        Path file = config.resolve("sixkuaqol-features.json");
        open(true);
        run("click 400 36", "key escape", "frame");
        assertFalse(host.isEnabled() || images.isEnabled());
        assertFalse(FeatureConfig.load().isAllEnabled());
        assertTrue(Files.readString(file).contains("false"));
        assertEquals(0, pixel((int) slot(0)[0] + 1, (int) slot(0)[1]));
        open(true);
        run("click 400 36", "key escape");
        assertTrue(host.isEnabled() && images.isEnabled() && FeatureConfig.load().isAllEnabled());
        Files.writeString(file, "{");
        assertTrue(FeatureConfig.load().isAllEnabled());
    }
}
