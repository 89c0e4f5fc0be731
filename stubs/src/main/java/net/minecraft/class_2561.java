// Stand-in for Minecraft 1.21.11 class_2561 (Text): a content, a style and siblings.
package net.minecraft;

import java.util.List;

public interface class_2561 extends class_5348 {
    class_2583 method_10866();

    class_7417 method_10851();

    List<class_2561> method_10855();

    static class_5250 method_43470(String string) {
        return class_5250.method_43477(new class_8828.class_2585(string));
    }

    static class_5250 method_43473() {
        return method_43470("");
    }

    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder();
        class_5250.walk(this, class_2583.field_24360, false, (i, s, cp) -> {
            sb.appendCodePoint(cp);
            return true;
        });
        return sb.toString();
    }

    /** asOrderedText: styled code points with section-sign codes applied. */
    default class_5481 method_30937() {
        return v -> class_5250.walk(this, class_2583.field_24360, true, v);
    }

    /** Host: text from its JSON form (text, translate/with/fallback, extra, color, underlined, click_event, hover_event). */
    static class_2561 fromJson(String json) {
        return class_5250.fromJson(com.google.gson.JsonParser.parseString(json));
    }
}
