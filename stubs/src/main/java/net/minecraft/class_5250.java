// Stand-in for Minecraft 1.21.11 class_5250 (MutableText).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final class_7417 content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(class_7417 content) {
        this.content = content;
    }

    public static class_5250 method_43477(class_7417 content) {
        return new class_5250(content);
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_10862(style.method_27706(formatting));
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public class_7417 method_10851() {
        return content;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    @Override
    public String toString() {
        return getString();
    }

    static boolean walk(class_2561 t, class_2583 parent, boolean formatted, class_5224 v) {
        class_2583 s = t.method_10866().method_27702(parent);
        class_7417 c = t.method_10851();
        if (c instanceof class_8828 p && !class_5481.visit(p.comp_737(), s, formatted, v)) return false;
        if (c instanceof class_2588 tr && !tr.visit(s, formatted, v)) return false;
        for (class_2561 sib : t.method_10855()) if (!walk(sib, s, formatted, v)) return false;
        return true;
    }

    static class_5250 fromJson(JsonElement e) {
        if (e.isJsonPrimitive()) return class_2561.method_43470(e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            class_5250 first = fromJson(a.get(0));
            for (int i = 1; i < a.size(); i++) first.method_10852(fromJson(a.get(i)));
            return first;
        }
        JsonObject o = e.getAsJsonObject();
        class_5250 t;
        if (o.has("translate")) {
            List<Object> args = new ArrayList<>();
            if (o.has("with")) for (JsonElement w : o.getAsJsonArray("with")) args.add(fromJson(w));
            t = method_43477(new class_2588(o.get("translate").getAsString(),
                    o.has("fallback") ? o.get("fallback").getAsString() : null, args.toArray()));
        } else {
            t = class_2561.method_43470(o.has("text") ? o.get("text").getAsString() : "");
        }
        Integer color = null;
        if (o.has("color")) {
            String c = o.get("color").getAsString();
            class_124 f = class_124.byName(c);
            color = c.startsWith("#") ? Integer.valueOf(c.substring(1), 16) : f != null ? f.rgb : null;
        }
        Boolean underlined = o.has("underlined") ? o.get("underlined").getAsBoolean() : null;
        class_2558 click = null;
        JsonObject ce = o.has("click_event") ? o.getAsJsonObject("click_event") : o.has("clickEvent") ? o.getAsJsonObject("clickEvent") : null;
        if (ce != null) {
            String action = ce.get("action").getAsString();
            JsonElement value = ce.has("url") ? ce.get("url") : ce.has("command") ? ce.get("command") : ce.get("value");
            click = action.equals("open_url") ? new class_2558.class_10608(URI.create(value.getAsString()))
                    : new class_2558.class_10609(value.getAsString());
        }
        class_2568 hover = null;
        JsonObject he = o.has("hover_event") ? o.getAsJsonObject("hover_event") : o.has("hoverEvent") ? o.getAsJsonObject("hoverEvent") : null;
        if (he != null) {
            JsonElement value = he.has("value") ? he.get("value") : he.has("contents") ? he.get("contents") : he.get("text");
            hover = new class_2568.class_10613(value != null ? fromJson(value) : class_2561.method_43473());
        }
        t.method_10862(new class_2583(color, underlined, click, hover));
        if (o.has("extra")) for (JsonElement x : o.getAsJsonArray("extra")) t.method_10852(fromJson(x));
        return t;
    }
}
