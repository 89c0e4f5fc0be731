package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4597;
import net.minecraft.class_7923;
import net.minecraft.class_8113;
import net.minecraft.class_9334;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** J14 model transparency and J15 entity debug dump, then the rules they rest on. */
class RenderJobsTest {
    private static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("sixkuaqol.gameDir", Files.createTempDirectory("render").toString());
        client = Main.client();
    }

    private static class_1297 spawn(String line) {
        Main.run("spawn " + line);
        List<class_1297> all = new ArrayList<>();
        client.field_1687.method_18112().forEach(all::add);
        return all.get(all.size() - 1);
    }

    /** The alpha of every quad of a frame's world render, by the item its sprite names. */
    private static Map<String, Float> frameAlphas() {
        Main.run("frame");
        Map<String, Float> out = new HashMap<>();
        for (class_4597.class_4598.Quad q : client.field_1687.lastFrameQuads()) out.put(q.quad().sprite().name(), q.alpha());
        return out;
    }

    private static void rules(boolean debugModeOnly, ConfigManager.TransparencyRule... rules) {
        ConfigManager config = new ConfigManager();
        config.debugModeOnly = debugModeOnly;
        config.rules = new ArrayList<>(List.of(rules));
        config.save();
        FeatureRegistry.getFeature(TransparencyController.class).reset();
    }

    private static ConfigManager.TransparencyRule rule(String target, String pattern, float alpha) {
        ConfigManager.TransparencyRule r = ConfigManager.createDefaultRule();
        r.matchTarget = target;
        r.pattern = pattern;
        r.alpha = alpha;
        return r;
    }

    private static void debug(boolean on) {
        if (DebugModeToggle.isDebugMode() != on) Main.run("key j");
        Main.run("tick");
        assertEquals(on, DebugModeToggle.isDebugMode());
    }

    private static String log(String... lines) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            for (String line : lines) Main.run(line);
        } finally {
            System.setErr(err);
        }
        return out.toString();
    }

    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    void j14ItemDisplayDrawnAtDefaultRuleAlpha() throws Exception {
        Files.deleteIfExists(ConfigManager.getConfigPath());
        FeatureRegistry.getFeature(TransparencyController.class).reset();
        Main.run("join");
        class_8113.class_8122 display = (class_8113.class_8122) spawn("item_display 1 0 1 item=minecraft:diamond");
        display.method_49782().comp_1322().method_57379(class_9334.field_49631, class_2561.method_43470("Ghost Blade"));
        Main.run("frame");
        List<class_4597.class_4598.Quad> quads = client.field_1687.lastFrameQuads();
        assertFalse(quads.isEmpty());
        for (class_4597.class_4598.Quad q : quads) assertEquals(0.35F, q.alpha(), 1e-4);
        Files.writeString(ConfigManager.getConfigPath(), "{\"itemDisplayRules\":[");
        FeatureRegistry.getFeature(TransparencyController.class).reset();
        assertEquals("{\"itemDisplayRules\":[", Files.readString(ConfigManager.getConfigPath()));
    }

    @Test
    void j15MountWithRidersAndLoneEntityLoggedOnceWhileDebugOn() {
        debug(false);
        Main.run("join");
        int horse = spawn("horse 2 0 2").method_5628();
        int zombie = spawn("zombie 2 1 2 ride=" + horse).method_5628();
        int skeleton = spawn("skeleton 2 1 2 ride=" + horse).method_5628();
        int cow = spawn("cow -3 0 1").method_5628();
        String off = log("tick 2");
        assertFalse(off.contains("[EntityDump]"), off);

        String on = log("key j", "tick", "tick 3");
        assertEquals(1, count(on, "[EntityDump]"), on);
        assertTrue(on.contains("groups=2"), on);
        assertTrue(on.contains("group " + horse + " kind=mount leader=minecraft:horse#" + horse + " members=3"), on);
        assertTrue(on.contains("riders=[minecraft:zombie#" + zombie + ", minecraft:skeleton#" + skeleton + "]"), on);
        assertTrue(on.contains("vehicle=minecraft:horse#" + horse), on);
        assertTrue(on.contains("group " + cow + " kind=single leader=minecraft:cow#" + cow + " members=1"), on);
        assertTrue(on.contains("pos=(-3.00, 0.00, 1.00)"), on);

        assertEquals(1, count(log("spawn pig 4 0 4", "tick", "tick 2"), "[EntityDump]"));
        String later = log("key j", "tick", "spawn chicken 5 0 5", "tick 2");
        assertFalse(later.contains("[EntityDump]"), later);
    }

    @Test
    void rulesMatchGlobsOnTheirTarget() {
        debug(false);
        Main.run("join");
        spawn("item_display 0 0 0 item=minecraft:diamond");
        spawn("item_display 0 0 1 item=minecraft:diamond_sword");
        spawn("item_display 0 0 2 item=minecraft:iron_ingot");
        class_8113.class_8122 named = (class_8113.class_8122) spawn("item_display 0 0 3 item=minecraft:stick");
        named.method_49782().comp_1322().method_57379(class_9334.field_49631, class_2561.method_43470("Wand (rare)"));
        spawn("item_display 0 0 4 item=minecraft:bow");
        rules(false, rule("ID", "minecraft:diamond", 0.2F), rule("id", "*:diamond_*", 0.3F), rule("id", "minecraft:?ron.ingot", 0.4F),
                rule("display_name", "Wand (*)", 0.5F), rule("id", "minecraft:b?", 0.6F));
        Map<String, Float> a = frameAlphas();
        assertEquals(0.2F, a.get("minecraft:item/diamond"));
        assertEquals(0.3F, a.get("minecraft:item/diamond_sword"));
        assertEquals(1F, a.get("minecraft:item/iron_ingot"));
        assertEquals(0.5F, a.get("minecraft:item/stick"));
        assertEquals(1F, a.get("minecraft:item/bow"));

        rules(false, rule("id", "minecraft:iron?ingot", 0.4F), rule("name", "Bow", 0.7F));
        a = frameAlphas();
        assertEquals(0.4F, a.get("minecraft:item/iron_ingot"));
        assertEquals(0.7F, a.get("minecraft:item/bow"));
        assertEquals(1F, a.get("minecraft:item/diamond"));
    }

    @Test
    void configNormalisesRoundTripsAndDrivesTheOpacity() {
        debug(false);
        ConfigManager.TransparencyRule odd = rule("Nonsense", null, 1.5F);
        odd.label = " ";
        rules(true, rule("DISPLAY_NAME", "x", -1F), odd);
        ConfigManager loaded = ConfigManager.load();
        assertTrue(loaded.debugModeOnly);
        assertEquals(2, loaded.rules.size());
        assertEquals("display_name", loaded.rules.get(0).matchTarget);
        assertEquals(0F, loaded.rules.get(0).alpha);
        ConfigManager.TransparencyRule r = loaded.rules.get(1);
        assertEquals("name", r.matchTarget);
        assertEquals("", r.pattern);
        assertEquals(1F, r.alpha);
        assertEquals("Rule", r.label);

        Main.run("join");
        spawn("item_display 0 0 0 item=minecraft:diamond");
        TransparencyController controller = FeatureRegistry.getFeature(TransparencyController.class);
        rules(true, ConfigManager.createDefaultRule());
        assertEquals(1F, frameAlphas().get("minecraft:item/diamond"));
        debug(true);
        assertEquals(0.35F, frameAlphas().get("minecraft:item/diamond"));
        debug(false);
        ConfigManager.TransparencyRule disabled = ConfigManager.createDefaultRule();
        disabled.enabled = false;
        rules(false, disabled);
        assertEquals(1F, frameAlphas().get("minecraft:item/diamond"));

        rules(false, ConfigManager.createDefaultRule());
        controller.setOpacity(0.5F);
        assertEquals(0.5F, frameAlphas().get("minecraft:item/diamond"));
        assertEquals(0.5F, ConfigManager.load().findRule("name", "*").alpha);
        ConfigManager edited = ConfigManager.load();
        edited.rules.get(0).alpha = 0.8F;
        edited.save();
        assertEquals(0.5F, controller.getOpacity());
        controller.reset();
        assertEquals(0.8F, controller.getOpacity());
        assertEquals(0.8F, frameAlphas().get("minecraft:item/diamond"));
    }

    @Test
    void groupVersionChangesOnlyWhenGroupsChange() {
        debug(true);
        Main.run("join");
        EntityGroupTracker tracker = FeatureRegistry.getFeature(EntityGroupTracker.class);
        class_1297 boat = spawn("boat 1 0 1");
        class_1297 rider = spawn("zombie 1 1 1 ride=" + boat.method_5628());
        class_1297 top = spawn("parrot 1 2 1 ride=" + rider.method_5628());
        Main.run("tick");
        int v = tracker.getVersion();
        assertEquals(1, tracker.getGroups().size());
        EntityGroupInfo g = tracker.getGroups().get(0);
        assertEquals(boat, g.getLeader());
        assertEquals(List.of(boat, rider, top), g.getMembers());
        assertEquals(2.0, g.getMaxY());

        top.setPos(1, 3, 1);
        Main.run("tick 2");
        assertEquals(v, tracker.getVersion());
        assertEquals(3.0, tracker.getGroups().get(0).getMaxY());

        top.stopRiding();
        Main.run("tick");
        assertNotEquals(v, v = tracker.getVersion());
        assertEquals(2, tracker.getGroups().size());
        top.setPos(100, 0, 100);
        Main.run("tick");
        assertNotEquals(v, v = tracker.getVersion());
        assertEquals(1, tracker.getGroups().size());
        debug(false);
        assertNotEquals(v, tracker.getVersion());
        assertTrue(tracker.getGroups().isEmpty());
    }

    @Test
    void guiItemUnderRunWithScaleKeepsItsOpacity() {
        class_7923.field_41178.get("minecraft:totem_of_undying").oversizedInGui = true;
        client.method_1522().clear(0);
        class_332 ctx = new class_332(client);
        int s = client.method_22683().method_4495();
        class_1799 plain = class_1799.of("minecraft:apple", 1);
        class_1799 big = class_1799.of("minecraft:totem_of_undying", 1);
        ScaleOverrides.runWithScale(0.5F, () -> {
            ctx.method_51427(plain, 0, 0);
            ctx.method_51427(big, 20, 0);
        });
        ScaleOverrides.runWithScale(1F, () -> ctx.method_51427(plain, 40, 0));
        ctx.method_51427(big, 60, 0);
        ctx.dispose();
        int[] alphas = {0, 20, 40, 60};
        for (int i = 0; i < 4; i++) {
            int argb = client.method_1522().image().getRGB((alphas[i] + 8) * s, 8 * s);
            assertEquals(i < 2 ? 128 : 255, argb >>> 24, 1, "item " + i);
            int color = (i % 2 == 0 ? plain : big).color();
            for (int c = 0; c < 24; c += 8) assertEquals(color >> c & 0xFF, argb >> c & 0xFF, 2, "item " + i);
        }
    }
}
