package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;
import javax.imageio.ImageIO;
import mc.fabric.sixkuaqol.mixin.client.ChatHudAccessor;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;

/** J1–J4 (chat) through the stand-in game, then the rules they rest on. */
@TestMethodOrder(MethodOrderer.MethodName.class)
class ChatJobsTest {
    static final Map<String, Integer> HITS = new ConcurrentHashMap<>();
    static final int RED = 0xFF0000;
    static final String C = "https://i.imgur.com/abc.png";
    static class_310 c;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("sixkuaqol.gameDir", Files.createTempDirectory("chat").toString());
        BufferedImage im = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        int[] red = new int[800];
        Arrays.fill(red, RED);
        im.setRGB(0, 0, 40, 20, red, 0, 40);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(im, "png", png);
        byte[] gif = HexFormat.of().parseHex("47494638396101000100800000" + "ff00000000ff"
                + "21f904000a0000002c0000000001000100000202440100" + "21f904000a0000002c00000000010001000002024c01003b");
        byte[] page = "<meta property=\"og:image\" content=\"/j3.png\">".getBytes();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            String p = x.getRequestURI().getPath();
            HITS.merge(p, 1, Integer::sum);
            byte[] b = p.equals("/j3.png") ? png.toByteArray() : p.endsWith(".gif") ? gif : p.contains("gallery") ? page : null;
            x.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
            if (b != null) x.getResponseBody().write(b);
            x.close();
        });
        s.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + s.getAddress().getPort());
        c = Main.client();
        run("join");
    }

    static void run(String... lines) {
        for (String l : lines) Main.run(l);
    }

    static int px(int x, int y) {
        int s = c.method_22683().method_4495();
        return c.method_1522().image().getRGB(x * s, y * s) & 0xFFFFFF;
    }

    static boolean any(int x0, int y0, int x1, int y1, IntPredicate p) {
        for (int y = y0; y < y1; y++) for (int x = x0; x < x1; x++) if (p.test(px(x, y))) return true;
        return false;
    }

    static boolean frames(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            run("frame");
        }
        return done.getAsBoolean();
    }

    static List<String> sent() {
        return c.method_1562().sentCommands();
    }

    static String opt(int n, boolean click) {
        return "{\"text\":\"" + n + ". pick\"," + (click ? "\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/x\"}}"
                : "\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"x\"}}");
    }

    /** The text with {url} wherever the open-url click event changes. */
    static String marked(class_5481 t) {
        StringBuilder sb = new StringBuilder();
        String[] cur = {null};
        t.accept((i, s, cp) -> {
            String u = s.method_10970() instanceof class_2558.class_10608 o ? o.comp_3505().toString() : null;
            if (!Objects.equals(u, cur[0])) sb.append('{').append(u == null ? "" : u).append('}');
            cur[0] = u;
            sb.appendCodePoint(cp);
            return true;
        });
        return sb.toString();
    }

    static String linked(class_2561 t) {
        return marked(LinkHighlighter.linkify(t).method_30937());
    }

    @Test
    void j1RightClickCopiesWholeMessage() {
        String longText = "copy me ".repeat(12).trim();
        run("screen chat", "game first", "game " + longText, "game third", "move 150 177", "frame", "click 150 177 1", "frame");
        assertEquals(longText, c.field_1774.method_1460());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            int top = 191 - 9 * i;
            rows.append(any(2, top, 100, top + 9, p -> p >> 16 > 250) ? '-' : 'H');
        }
        assertEquals("-HH-", rows.toString(), "highlight over exactly the message's lines");
        assertTrue(any(150, 155, 220, 177, p -> (p >> 8 & 255) > 200 && p >> 16 < 150), "copied note");
    }

    @Test
    void j1bNoCopyOnEmptyRowLeftClickOrLink() {
        c.field_1774.method_1455("kept");
        run("screen chat", "game see https://i.imgur.com/j1.png", "move 20 20", "frame", "click 20 20 1",
                "move 5 195", "frame", "click 5 195 0", "move 60 195", "frame", "click 60 195 1");
        assertEquals("kept", c.field_1774.method_1460());
    }

    @Test
    void j2UrlInGameMessageBecomesLink() {
        run("game see https://i.imgur.com/a.png.");
        String u = "https://i.imgur.com/a.png";
        List<class_303.class_7590> lines = ((ChatHudAccessor) c.field_1705.method_1743()).getVisibleMessages();
        assertEquals("see {" + u + "}[" + u + "]{}.", marked(lines.get(0).comp_896()));
        run("game {\"text\":\"\",\"clickEvent\":{\"action\":\"open_url\",\"url\":\"" + C + "\"},\"extra\":[\"see " + u + "\"]}");
        assertEquals("{" + C + "}see {" + u + "}[" + u + "]", marked(lines.get(0).comp_896()));
        run("game no link here");
        assertEquals("no link here", marked(lines.get(0).comp_896()));
    }

    @Test
    void j3HoveredLinkPreviewsLoadsZoomsAndAnimates() throws Exception {
        run("screen chat", "game png http://i.imgur.com/j3.png", "move 60 195", "frame");
        assertTrue(any(72, 200, 110, 204, p -> p != 0 && p >> 16 == (p & 255)), "loading text");
        assertTrue(frames(() -> px(80, 205) == RED), "image");
        assertNotEquals(RED, px(104, 200));
        run("scroll 60 195 2", "frame");
        assertEquals(RED, px(104, 200), "zoomed in");
        run("game page http://imgur.com/gallery/j3", "move 60 195", "frame");
        assertTrue(frames(() -> px(80, 205) == RED), "og:image of the page");
        run("game gif http://i.imgur.com/j3.gif", "move 60 195", "frame");
        Set<Integer> seen = new HashSet<>();
        assertTrue(frames(() -> {
            seen.add(px(72, 195));
            return seen.containsAll(Set.of(RED, 0x0000FF));
        }), "GIF frames");
    }

    @Test
    void j4HotbarKeySendsChatOption() {
        int n = sent().size();
        run("screen none", "game", "game " + opt(1, false), "game " + opt(2, false), "key 2", "tick", "key 2", "tick");
        assertEquals(List.of("interactions useoption 2"), sent().subList(n, sent().size()));
    }

    @Test
    void linkifyTrailingPunctuationAndCanonicalUrl() {
        String u = "https://i.imgur.com/x.png";
        assertEquals("(a {" + u + "}[" + u + "]{}).,]", linked(class_2561.method_43470("(a " + u + ").,]")));
        assertEquals("x https://.", linked(class_2561.method_43470("x https://.")));
        class_2561 plain = class_2561.method_43470("no link");
        assertSame(plain, LinkHighlighter.linkify(plain));
        class_2583 click = class_2583.field_24360.method_10958(new class_2558.class_10608(URI.create(C)));
        assertEquals("{" + C + "}see [" + C + "]", linked(class_2561.method_43470("see https://i.imgur.com/ab").method_10862(click)));
        assertEquals("{" + C + "}[" + C + "]", linked(class_2561.method_43470("https://i.imgur.com/ab").method_10862(click)));
        String o = "https://o.com/x";
        assertEquals("{" + C + "}see {" + o + "}[" + o + "]", linked(class_2561.method_43470("see " + o).method_10862(click)));
    }

    @Test
    void loadStateShowsFailureAndBacksOff() throws Exception {
        run("screen chat", "game bad http://i.imgur.com/bad.png", "move 60 195", "frame");
        assertTrue(frames(() -> any(72, 200, 110, 204, p -> (p >> 16) > (p >> 8 & 255) + 60)), "failure text");
        run("move 60 100", "frame", "move 60 195", "frame");
        Thread.sleep(300);
        run("frame");
        assertEquals(1, HITS.get("/bad.png"));
        assertTrue(any(72, 200, 110, 204, p -> (p >> 16) > (p >> 8 & 255) + 60), "failure text stays");
    }

    @Test
    void optionSelectorFirstOptionExpiryAndWorldChange() {
        int n = sent().size();
        run("screen none", "game hello", "game " + opt(2, false), "key 2", "tick",
                "game", "game 1. plain", "game 2. plain", "key 2", "tick",
                "game", "game " + opt(1, true), "key 1", "tick",
                "game", "game " + opt(1, false), "game " + opt(2, false), "game Choice cancelled", "key 2", "tick",
                "game " + opt(1, false), "tick 240", "key 1", "tick");
        assertEquals(n, sent().size());
        run("chat " + opt(1, false), "chat " + opt(3, false), "key 3", "tick",
                "game " + opt(1, false), "tick 239", "key 1", "tick");
        assertEquals(List.of("interactions useoption 3", "interactions useoption 1"), sent().subList(n, sent().size()));
        run("game " + opt(1, false), "join", "tick", "key 1", "tick");
        assertEquals(List.of(), sent());
    }

    @Test
    void urlUtilsHostAndKindRules() {
        assertTrue(UrlUtils.isAllowedHost("http://cdn.discordapp.net/x"));
        assertFalse(UrlUtils.isAllowedHost("not a url"));
        for (String u : List.of("http://i.imgur.com/a.png", "https://ibb.co/x.JPG", "http://imgur.com/gallery/x"))
            assertTrue(UrlUtils.isPreviewableUrl(u), u);
        for (String u : List.of("http://example.com/a.png", "http://notimgur.com/a.png", "http://imgur.com.evil.org/a.png",
                "ftp://i.imgur.com/a.png", "http://imgur.com/about"))
            assertFalse(UrlUtils.isPreviewableUrl(u), u);
        assertEquals(List.of("gif", "gif", "image", "page"), List.of("http://i.imgur.com/a.GIF", "http://giphy.com/a.png",
                "http://ibb.co/a.jpeg", "http://imgur.com/gallery/x").stream().map(UrlUtils::classifyUrl).toList());
        assertTrue(UrlUtils.isLinkable("HTTPS://a.b/c"));
        for (String u : Arrays.asList(null, "ftp://a.b", "httpx://a.b", "https://")) assertFalse(UrlUtils.isLinkable(u), u);
    }
}
