// Stand-in for Minecraft 1.21.11 class_2588 (TranslatableTextContent): no language files, so the fallback (or key) is the format.
package net.minecraft;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_2588 implements class_7417 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s|%%");

    private final String key;
    private final String fallback;
    private final Object[] args;

    public class_2588(String key, String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public String method_11022() {
        return key;
    }

    public String method_48323() {
        return fallback;
    }

    public Object[] method_11023() {
        return args;
    }

    boolean visit(class_2583 style, boolean formatted, class_5224 v) {
        String format = fallback != null ? fallback : key;
        Matcher m = ARG.matcher(format);
        int last = 0;
        int next = 0;
        while (m.find()) {
            if (!class_5481.visit(format.substring(last, m.start()), style, formatted, v)) return false;
            last = m.end();
            if (m.group().equals("%%")) {
                if (!v.accept(m.start(), style, '%')) return false;
                continue;
            }
            int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            Object arg = i >= 0 && i < args.length ? args[i] : "";
            if (!(arg instanceof class_2561 t ? class_5250.walk(t, style, formatted, v)
                    : class_5481.visit(String.valueOf(arg), style, formatted, v))) return false;
        }
        return class_5481.visit(format.substring(last), style, formatted, v);
    }
}
