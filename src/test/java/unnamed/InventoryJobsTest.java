package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import javax.imageio.ImageIO;

import mc.fabric.sixkuaqol.mixin.client.ChatHudAccessor;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_11910;
import net.minecraft.class_303;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J5 tooltip copy, J6 tooltip capture, J7 tooltip scroll, J8 equipment export, J9 container scan, then their rules. */
class InventoryJobsTest {
    private static final String LORE16 = "Book lore=" + String.join("|", Stream.iterate(1, i -> i + 1).limit(15).map(i -> "Line " + i).toList());
    private static final int BUTTON = 0xFF6F6F6F;
    private static class_310 c;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("sixkuaqol.gameDir", Files.createTempDirectory("inv").toString());
        c = Main.client();
        Main.run("join");
    }

    private static void run(String... lines) {
        for (String line : lines) Main.run(line);
    }

    private static String clip() {
        return c.field_1774.method_1460();
    }

    /** The frame's pixel at a GUI point (scale 2). */
    private static int pixel(int x, int y) {
        return c.method_1522().image().getRGB(x * 2, y * 2);
    }

    private static int bright(int p) {
        return (p >> 16 & 0xFF) + (p >> 8 & 0xFF) + (p & 0xFF);
    }

    /** Whether the green "copied" note is drawn right of and above the mouse at (141, 129). */
    private static boolean note() {
        for (int y = 220; y < 256; y++) {
            for (int x = 302; x < 400; x++) {
                int p = c.method_1522().image().getRGB(x, y);
                if ((p >> 8 & 0xFF) > 200 && (p >> 16 & 0xFF) < 150 && (p & 0xFF) < 150) return true;
            }
        }
        return false;
    }

    /** A frame's topmost row holding white (tooltip text). */
    private static int topWhite() {
        Main.run("frame");
        BufferedImage img = c.method_1522().image();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) if (img.getRGB(x, y) == -1) return y;
        }
        return -1;
    }

    private static List<String> shots() {
        String[] names = new File(c.field_1697, "screenshots").list();
        return names == null ? new ArrayList<>() : new ArrayList<>(List.of(names));
    }

    private static String chat() {
        StringBuilder sb = new StringBuilder();
        for (class_303.class_7590 line : ((ChatHudAccessor) c.field_1705.method_1743()).getVisibleMessages()) {
            StringBuilder l = new StringBuilder();
            line.comp_896().accept((i, style, cp) -> l.appendCodePoint(cp) != null);
            sb.insert(0, l + " ");
        }
        return sb.toString();
    }

    private static String log(String line) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            Main.run(line);
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    private static String decode(String export) throws Exception {
        assertTrue(export.startsWith("WD:"), export);
        byte[] raw = Base64.getDecoder().decode(export.substring(3));
        return new String(new InflaterInputStream(new ByteArrayInputStream(raw), new Inflater(true)).readAllBytes(), StandardCharsets.UTF_8);
    }

    private static boolean key(int modifiers) {
        return c.field_1755.method_25404(new class_11908(67, 0, modifiers));
    }

    private static boolean exportClick(int x, int y, int button) {
        return FeatureRegistry.getFeature(ItemDisplayOverlay.class).onMouseClick(c.field_1755, new class_11909(x, y, new class_11910(button, 0)));
    }

    @Test
    void j5ShiftCCopiesTooltipText() throws Exception {
        Thread.sleep(700);
        run("screen inventory", "slot 9 diamond_sword name=Blade lore=Damage +5%|Rare", "move 141 129", "frame");
        int slot = bright(pixel(135, 135));
        assertFalse(note());
        run("key c shift", "frame");
        assertEquals("Blade\nDamage +5%\nRare", clip());
        assertTrue(bright(pixel(135, 135)) < slot * 3 / 4);
        assertTrue(note());
    }

    @Test
    void j6CtrlCSavesTooltipPicture() throws Exception {
        run("screen inventory", "slot 10 stick name=Twig lore=A long line|B", "move 159 129", "frame");
        List<String> before = shots();
        run("key c ctrl", "frame");
        List<String> added = shots();
        added.removeAll(before);
        assertEquals(1, added.size());
        BufferedImage shot = ImageIO.read(new File(c.field_1697, "screenshots/" + added.get(0)));
        int w = Stream.of("Twig", "A long line", "B").mapToInt(c.field_1772::method_1727).max().getAsInt();
        assertEquals((w + 24) * 2, shot.getWidth());
        assertEquals((30 + 24) * 2, shot.getHeight());
        assertEquals(0, shot.getRGB(0, 0) >>> 24);
        assertEquals(0xF0, shot.getRGB(shot.getWidth() / 2, 22) >>> 24);
        assertTrue(chat().contains("Saved screenshot as " + added.get(0)));
        assertEquals(854, c.method_1522().field_1482);
        assertEquals(854, c.method_22683().method_4489());
        assertEquals(240, c.method_22683().method_4502());
        assertEquals(2, c.method_22683().method_4495());
        run("frame");
        assertEquals(before.size() + 1, shots().size());
    }

    @Test
    void j7WheelMovesTooltip() {
        run("screen inventory", "slot 11 book name=" + LORE16, "slot 12 stick", "move 177 129");
        int top = topWhite();
        run("scroll 177 129 -1");
        assertEquals(top - 16, topWhite());
        run("scroll 177 129 2");
        assertEquals(top + 16, topWhite());
        run("move 195 129", "frame", "move 177 129");
        assertEquals(top, topWhite());
    }

    @Test
    void j8ExportButtonCopiesEncodedEquipment() throws Exception {
        run("screen chest 6 Equipment", "slot 4 diamond_helmet data={'item':{'api_name':'HELM'}}", "move 0 0", "frame");
        assertEquals(BUTTON, pixel(307, 14));
        run("click 310 15");
        assertTrue(decode(clip()).contains("\"slots\":{\"helmet\":\"HELM\"}"));
    }

    @Test
    void j9ScanButtonOnlyInDebugMode() {
        String[] chest = {"screen chest 6 Loot", "slot 0 diamond 5", "slot 53 stick name=Wand", "move 0 0", "frame"};
        run(chest);
        assertNotEquals(BUTTON, pixel(307, 38));
        assertFalse(log("click 310 40").contains("Slot"));
        run("screen none", "key j", "tick");
        try {
            run(chest);
            assertEquals(BUTTON, pixel(307, 38));
            String log = log("click 310 40");
            assertTrue(log.contains("sixkuaqol/Scanner - Slot 0: minecraft:diamond {id:\"minecraft:diamond\",count:5}"), log);
            assertTrue(log.contains("Slot 53: minecraft:stick {id:\"minecraft:stick\",count:1,components:{\"minecraft:custom_name\":\"Wand\"}}"), log);
            assertEquals(3, log.split("Scanner - Slot").length);
            assertTrue(chat().contains("[Scanner] Scanned 54 slots, 2 occupied \u2014 see logs"));
        } finally {
            run("screen none", "key j", "tick");
        }
    }

    @Test
    void exportJsonShapeNumbersAndTitle() throws Exception {
        run("screen chest 6 My Equipment", "slot 2 iron_sword data={'item':{'api_name':'BLADE'}}",
                "slot 4 diamond_helmet lore=Strength +12.5%|Level 5|Crit -3%|MAX|50% of 20% data={'item':{'api_name':'HELM',"
                        + "'data':{'display':{'quantity':3},'highlights':[1,1,1,1,1]}}}",
                "slot 29 shield data={'item':{'api_name':'','data':{'display':{'quantity':2}}}}",
                "slot 13 stone", "slot 0 stick data={'item':{'api_name':'UNMAPPED'}}", "click 310 15");
        assertEquals("{\"version\":1,\"slots\":{\"helmet\":\"HELM\",\"weapon\":\"BLADE\"},"
                + "\"lore\":{\"helmet\":{\"0\":12.5,\"1\":-3.0,\"2\":100.0,\"3\":50.0,\"4\":0.0}},\"quantities\":{\"offhand\":2,\"helmet\":3},"
                + "\"statistics\":{\"damage\":0,\"defense\":0,\"health\":0,\"speed\":0}}", decode(clip()));
        c.field_1774.method_1455("kept");
        assertTrue(exportClick(310, 15, 1));
        assertTrue(exportClick(300, 15, 0));
        run("screen chest 3 Equipment", "slot 29 shield data={'item':{'api_name':'SHIELD'}}", "click 310 40");
        assertFalse(decode(clip()).contains("SHIELD"));
        c.field_1774.method_1455("kept");
        run("screen chest 6 Loot", "slot 4 diamond_helmet data={'item':{'api_name':'HELM'}}", "move 0 0", "frame");
        assertNotEquals(BUTTON, pixel(307, 14));
        assertTrue(exportClick(310, 15, 0));
        assertEquals("kept", clip());
    }

    @Test
    void tooltipOffsetStaysWithinPositionerBounds() {
        run("screen inventory", "slot 11 book name=" + LORE16, "move 177 129", "frame");
        assertEquals(0, ScrollTracker.scrollOffset);
        run("scroll 177 129 50", "frame");
        assertEquals(129 - (240 - 163), ScrollTracker.scrollOffset);
        run("scroll 177 129 -1");
        assertEquals(129 - (240 - 163) - 8, ScrollTracker.scrollOffset);
        run("scroll 177 129 -50", "frame");
        assertEquals(129 - 160 - (240 - 163), ScrollTracker.scrollOffset);
        run("scroll 213 129 -1", "scroll 20 20 -1");
        assertEquals(129 - 160 - (240 - 163), ScrollTracker.scrollOffset);
    }

    @Test
    void copyKeyCombinations() {
        run("screen inventory", "slot 12 stick name=Twig", "move 195 129", "frame");
        c.field_1774.method_1455("kept");
        List<String> before = shots();
        assertFalse(key(3));
        assertFalse(key(0));
        run("move 213 129", "frame");
        assertFalse(key(1));
        assertFalse(key(2));
        run("move 195 129", "frame");
        ToggleFeature toggle = FeatureRegistry.getFeature(ToggleFeature.class);
        toggle.disable();
        try {
            assertFalse(key(1));
            assertFalse(key(2));
        } finally {
            toggle.enable();
        }
        run("frame");
        assertEquals("kept", clip());
        assertEquals(before, shots());
        assertTrue(key(1));
        assertEquals("Twig", clip());
    }
}
