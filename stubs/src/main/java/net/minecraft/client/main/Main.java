// Stand-in for Minecraft's client main: starts the stand-in client with the mod, then plays the user's input, one verb a line.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_366;
import net.minecraft.class_3928;
import net.minecraft.class_408;
import net.minecraft.class_412;
import net.minecraft.class_425;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_476;
import net.minecraft.class_490;
import net.minecraft.class_811;
import net.minecraft.class_8113;
import net.minecraft.class_9279;
import net.minecraft.class_9290;
import net.minecraft.class_9334;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Verbs (mouse coordinates are GUI-scaled, as screens lay out):
 * join | screen chat|inventory|chest ROWS TITLE…|connect|loading|none | overlay reload|none
 * slot I ITEM [COUNT] [name=TEXT] [lore=A|B] [data=JSON] (the open menu's slot I, else the player's inventory slot I)
 * hotbar I ITEM… | cooldown ITEM TICKS | game TEXT | chat TEXT (TEXT: plain, or JSON text when it starts with { [ or ")
 * move X Y | click X Y [BUTTON] | drag X Y | release X Y | scroll X Y AMOUNT | key NAME [shift] [ctrl] | type TEXT
 * tick [N] | frame | save FILE.png | spawn TYPE X Y Z [item=ITEM] [name=TEXT] [ride=ENTITY_ID] | toast (a recipe toast)
 * hud (F1) | clipboard | commands | quads (the last frame's world quads and their alpha)
 */
public final class Main {
    private static final Logger LOGGER = LoggerFactory.getLogger("Main");
    private static final Map<String, Integer> KEYS = new HashMap<>(Map.of("escape", 256, "enter", 257, "tab", 258,
            "backspace", 259, "delete", 261, "right", 262, "left", 263, "down", 264, "up", 265, "space", 32));
    private static class_310 client;
    private static int heldButton = -1;

    private Main() {
    }

    public static void main(String[] args) throws IOException {
        client();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                run(line);
            } catch (RuntimeException e) {
                LOGGER.error("'{}' failed", line, e);
            }
        }
        LOGGER.info("End of input");
        System.exit(0);
    }

    /** The stand-in client, started (with the mod) on first use. */
    public static class_310 client() {
        if (client == null) client = new class_310();
        return client;
    }

    /** Runs one line of input; blank lines and lines starting with # do nothing. */
    public static void run(String line) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) return;
        class_310 c = client();
        // options (name=, lore=, data=, item=, ride=) run to the next option, so their values may hold spaces
        String[] parts = line.split("\\s+(?=(?:name|lore|data|item|ride)=)");
        Map<String, String> opts = new HashMap<>();
        for (int i = 1; i < parts.length; i++) opts.put(parts[i].substring(0, 4), parts[i].substring(5));
        String[] a = parts[0].split("\\s+");
        String rest = parts[0].substring(a[0].length()).trim();
        String all = line.substring(a[0].length()).trim(); // for message text, typed text and file names, options included
        switch (a[0]) {
            case "join" -> c.joinWorld();
            case "screen" -> c.method_1507(screen(c, rest));
            case "overlay" -> c.method_18502(a[1].equals("reload") ? new class_425(true) : null);
            case "slot" -> {
                class_1799 stack = item(a[2], a.length > 3 ? Integer.parseInt(a[3]) : 1, opts);
                if (c.field_1755 instanceof class_465<?> s) s.method_17577().method_7611(Integer.parseInt(a[1])).method_7673(stack);
                else c.field_1724.method_31548().method_5447(Integer.parseInt(a[1]), stack);
            }
            case "hotbar" -> {
                for (int i = 2; i < a.length; i++) c.field_1724.method_31548().method_5447(Integer.parseInt(a[1]) + i - 2, class_1799.of(a[i], 1));
            }
            case "cooldown" -> c.field_1724.method_7357().set(class_1799.of(a[1], 1), Integer.parseInt(a[2]));
            case "game" -> c.receiveGameMessage(text(all), false);
            case "chat" -> c.receiveChatMessage(text(all));
            case "move" -> c.field_1729.onMove(px(c, a[1]), px(c, a[2]));
            case "click" -> {
                c.field_1729.onMove(px(c, a[1]), px(c, a[2]));
                int button = a.length > 3 ? Integer.parseInt(a[3]) : 0;
                c.field_1729.onButton(button, true, 0);
                c.field_1729.onButton(button, false, 0);
            }
            case "drag" -> {
                if (heldButton < 0) c.field_1729.onButton(heldButton = 0, true, 0);
                c.field_1729.onMove(px(c, a[1]), px(c, a[2]));
            }
            case "release" -> {
                c.field_1729.onMove(px(c, a[1]), px(c, a[2]));
                c.field_1729.onButton(Math.max(heldButton, 0), false, 0);
                heldButton = -1;
            }
            case "scroll" -> {
                c.field_1729.onMove(px(c, a[1]), px(c, a[2]));
                c.field_1729.onScroll(0, Double.parseDouble(a[3]));
            }
            case "key" -> {
                int mods = (rest.contains(" shift") ? 1 : 0) | (rest.contains(" ctrl") ? 2 : 0);
                c.field_1774.onKey(key(a[1]), 0, true, mods);
                c.field_1774.onKey(key(a[1]), 0, false, mods);
            }
            case "type" -> c.field_1774.onChars(all, 0);
            case "tick" -> {
                for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--) c.method_1574();
            }
            case "frame" -> c.frame();
            case "resize" -> c.resizeWindow(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
            case "save" -> save(c, all);
            case "spawn" -> spawn(c, a, opts);
            case "toast" -> c.method_1566().method_1999(new class_366());
            case "hud" -> c.field_1690.field_1842 = !c.field_1690.field_1842;
            case "clipboard" -> System.out.println(c.field_1774.method_1460());
            case "commands" -> c.method_1562().sentCommands().forEach(cmd -> System.out.println("/" + cmd));
            case "quads" -> c.field_1687.lastFrameQuads().forEach(q -> System.out.println(q.quad().sprite().name() + " alpha=" + q.alpha()));
            default -> throw new IllegalArgumentException("unknown verb " + a[0]);
        }
    }

    /** SCREEN [ROWS TITLE…] from the words after the verb. */
    private static class_437 screen(class_310 c, String rest) {
        String[] w = rest.split("\\s+", 3);
        return switch (w[0]) {
            case "chat" -> new class_408("");
            case "inventory" -> new class_490(c.field_1724);
            case "chest" -> new class_476(new class_1707(Integer.parseInt(w[1]), c.field_1724 == null ? null : c.field_1724.method_31548()),
                    text(w.length > 2 ? w[2] : ""));
            case "connect" -> new class_412();
            case "loading" -> new class_3928();
            case "none" -> null;
            default -> throw new IllegalArgumentException("unknown screen " + w[0]);
        };
    }

    /** Plain text, or JSON text when it starts like JSON. */
    private static class_2561 text(String s) {
        return s.startsWith("{") || s.startsWith("[") || s.startsWith("\"") ? class_2561.fromJson(s) : class_2561.method_43470(s);
    }

    private static class_1799 item(String id, int count, Map<String, String> opts) {
        class_1799 stack = class_1799.of(id, count);
        if (opts.containsKey("name")) stack.method_57379(class_9334.field_49631, text(opts.get("name")));
        if (opts.containsKey("lore")) {
            List<class_2561> lines = Stream.of(opts.get("lore").split("\\|")).map(Main::text).collect(Collectors.toList());
            stack.method_57379(class_9334.field_49632, new class_9290(lines));
        }
        if (opts.containsKey("data")) stack.method_57379(class_9334.field_49628, class_9279.method_57456((class_2487) nbt(JsonParser.parseString(opts.get("data")))));
        return stack;
    }

    /** JSON to NBT: objects, lists, whole numbers as ints, other numbers as doubles, the rest as strings. */
    private static class_2520 nbt(JsonElement e) {
        class_2509 ops = class_2509.field_11560;
        if (e.isJsonObject()) {
            Map<class_2520, class_2520> map = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(en -> map.put(ops.createString(en.getKey()), nbt(en.getValue())));
            return ops.createMap(map);
        }
        if (e.isJsonArray()) {
            List<class_2520> list = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> list.add(nbt(x)));
            return ops.createList(list.stream());
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) <= Integer.MAX_VALUE ? ops.createInt((int) d) : ops.createDouble(d);
        }
        return ops.createString(e.getAsString());
    }

    /** A GUI-scaled coordinate in window pixels. */
    private static double px(class_310 c, String gui) {
        return Double.parseDouble(gui) * c.method_22683().method_4495();
    }

    /** GLFW key code: a letter or digit, f1..f12, or a name of KEYS. */
    private static int key(String name) {
        name = name.toLowerCase();
        if (name.length() == 1) return Character.toUpperCase(name.charAt(0));
        if (name.matches("f\\d+")) return 289 + Integer.parseInt(name.substring(1));
        Integer code = KEYS.get(name);
        if (code == null) throw new IllegalArgumentException("unknown key " + name);
        return code;
    }

    private static void save(class_310 c, String file) {
        try {
            File out = new File(file);
            if (out.getAbsoluteFile().getParentFile() != null) out.getAbsoluteFile().getParentFile().mkdirs();
            ImageIO.write(c.method_1522().image(), "png", out);
            LOGGER.info("Saved frame to {}", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void spawn(class_310 c, String[] a, Map<String, String> opts) {
        double x = Double.parseDouble(a[2]), y = Double.parseDouble(a[3]), z = Double.parseDouble(a[4]);
        class_1297 e = c.field_1687.spawn(a[1], x, y, z);
        if (opts.containsKey("item")) {
            class_1799 stack = class_1799.of(opts.get("item"), 1);
            if (e instanceof class_8113.class_8122 d) d.setItem(stack, class_811.field_4315);
            else if (e instanceof class_1309 l) l.equip(class_1304.field_6169, stack);
        }
        if (opts.containsKey("name")) e.setCustomName(text(opts.get("name")));
        if (opts.containsKey("ride")) {
            int vehicle = Integer.parseInt(opts.get("ride"));
            for (class_1297 v : c.field_1687.method_18112()) if (v.method_5628() == vehicle) e.startRiding(v);
        }
        LOGGER.info("Spawned {} #{}", a[1], e.method_5628());
    }
}
