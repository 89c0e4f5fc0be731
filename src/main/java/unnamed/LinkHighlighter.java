/*
 * Turns URLs found in chat text into styled, clickable link components while keeping the rest of
 * the text and its style. linkify is the entry point: it returns the input unchanged when disabled
 * or when URL_PATTERN finds nothing, rebuilds the flattened string when containsLinkHint matches,
 * and otherwise copies the component tree through copyWithLinks. copyWithLinks recurses into
 * translatable arguments and siblings and hands plain text to buildHighlighted, which splits a
 * string into unlinked runs and link pieces made by buildLinkComponent. The static volatile
 * enabled flag means a toggle on any instance affects every linkify call.
 */
package unnamed;

import java.net.URI;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2588;
import net.minecraft.class_5250;
import net.minecraft.class_7417;
import net.minecraft.class_8828;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class LinkHighlighter implements Feature {
    private static final Pattern URL_PATTERN = Pattern.compile(
        XorStringTable.decode(59),
        Pattern.CASE_INSENSITIVE
    );

    private static volatile boolean enabled = true;

    @Override
    public String getName() {
        return XorStringTable.decode(52);
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public void disable() {
        enabled = false;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public static class_2561 linkify(class_2561 text) {
        if (!enabled) {
            return text;
        }

        String rawString = text.getString();
        if (!URL_PATTERN.matcher(rawString).find()) {
            return text;
        }

        // In this branch the tree's structure and per-part styles are dropped: the flattened
        // string is rebuilt with only the root style.
        if (containsLinkHint(rawString)) {
            return buildHighlighted(rawString, text.method_10866(), null);
        }
        return copyWithLinks(text);
    }

    /**
     * Rebuilds one component. If its click event opens a linkable URL, that URL becomes the
     * canonical target for matches in its plain text, and a component whose trimmed text matches
     * it and that has no siblings is replaced outright by one link piece.
     */
    private static class_5250 copyWithLinks(class_2561 text) {
        class_2583 style = text.method_10866();
        class_7417 content = text.method_10851();
        String canonicalFromClick = null;
        if (style.method_10970() instanceof class_2558.class_10608 openUrl) {
            String clickUrl = openUrl.comp_3505().toString();
            if (UrlUtils.isLinkable(clickUrl)) {
                canonicalFromClick = clickUrl;
                // namesMatch accepts equality or either string being a prefix of the other, so
                // shortened display text still counts as naming the click URL.
                if (isHoverNameMatch(content, clickUrl) && text.method_10855().isEmpty()) {
                    return buildLinkComponent(clickUrl, style, null);
                }
            }
        }

        class_5250 result;
        if (content instanceof class_8828.class_2585 plain) {
            result = buildHighlighted(plain.comp_737(), style, canonicalFromClick);
        } else if (content instanceof class_2588 translatable) {
            Object[] args = translatable.method_11023();
            Object[] newArgs = null;
            // Copy-on-write: args is cloned only when the first argument actually changes, and
            // arguments that are not components are kept as they are.
            for (int i = 0; i < args.length; ++i) {
                Object arg = args[i];
                if (!(arg instanceof class_2561 textArg)) continue;
                class_5250 copied = copyWithLinks(textArg);
                if (copied == textArg) continue;
                if (newArgs == null) {
                    newArgs = args.clone();
                }
                newArgs[i] = copied;
            }
            // A new class_2588 is built only when some argument changed; either way the original
            // style is applied again.
            result = newArgs != null
                    ? class_5250.method_43477(new class_2588(translatable.method_11022(), translatable.method_48323(), newArgs)).method_10862(style)
                    : class_5250.method_43477(content).method_10862(style);
        } else {
            result = class_5250.method_43477(content).method_10862(style);
        }

        // Siblings are copied recursively and appended in their original order, so links anywhere
        // in the tree are handled.
        for (class_2561 sibling : text.method_10855()) {
            result.method_10852(copyWithLinks(sibling));
        }

        return result;
    }

    /**
     * Walks matches left to right, appending the text between them in the given style. Each match
     * loses its trailing punctuation; if the rest is linkable and parses to a URI it becomes a
     * link piece, otherwise it stays plain. If a match ends in ")." those two characters are
     * appended as plain text after the link, so no input character is lost.
     */
    private static class_5250 buildHighlighted(String text, class_2583 style, @Nullable String canonicalUrl) {
        Matcher matcher = URL_PATTERN.matcher(text);
        if (!matcher.find()) {
            return class_2561.method_43470(text).method_10862(style);
        }
        class_5250 result = class_2561.method_43473();
        int lastEnd = 0;
        // reset is needed because the find above already consumed the first match.
        matcher.reset();
        while (matcher.find()) {
            if (matcher.start() > lastEnd) {
                result.method_10852(class_2561.method_43470(text.substring(lastEnd, matcher.start())).method_10862(style));
            }
            String matchedUrl = LinkHighlighter.stripTrailingPunctuation(matcher.group());
            // pickCanonical swaps in the click-event URL when it matches the visible URL by
            // prefix.
            String targetUrl = LinkHighlighter.pickCanonical(matchedUrl, canonicalUrl);
            int urlEnd = matcher.start() + matchedUrl.length();
            // A target that is not linkable keeps the whole match, trailing punctuation included,
            // as plain text.
            if (UrlUtils.isLinkable(targetUrl)) {
                URI uri = LinkHighlighter.parseUri(targetUrl);
                if (uri != null) {
                    result.method_10852(LinkHighlighter.buildLinkComponent(targetUrl, style, uri));
                } else {
                    // A URL that cannot be parsed is shown as plain text; its trailing punctuation
                    // is still appended below.
                    result.method_10852(class_2561.method_43470(matchedUrl).method_10862(style));
                }
                // keep the stripped trailing punctuation as plain text
                if (urlEnd < matcher.end()) {
                    result.method_10852(class_2561.method_43470(text.substring(urlEnd, matcher.end())).method_10862(style));
                }
            } else {
                result.method_10852(class_2561.method_43470(text.substring(matcher.start(), matcher.end())).method_10862(style));
            }
            lastEnd = matcher.end();
        }
        if (lastEnd < text.length()) {
            result.method_10852(class_2561.method_43470(text.substring(lastEnd)).method_10862(style));
        }
        return result;
    }

    /**
     * Three pieces share one style that carries the click event when a URI is given: an opening
     * decoded text, the URL formatted by UrlUtils, and a closing decoded text. bracketStyle and
     * urlStyle differ only in formatting, and both pass false to method_30938.
     */
    private static class_5250 buildLinkComponent(String displayUrl, class_2583 style, @Nullable URI clickUri) {
        class_2583 linkStyle = clickUri != null ? style.method_10958(new class_2558.class_10608(clickUri)) : style;
        class_2583 bracketStyle = linkStyle.method_10977(class_124.field_1080).method_30938(false);
        class_2583 urlStyle = linkStyle.method_10977(class_124.field_1078).method_30938(false);
        return class_2561.method_43473().method_10852(class_2561.method_43470(XorStringTable.decode(53)).method_10862(bracketStyle)).method_10852(class_2561.method_43470(UrlUtils.formatForDisplay(displayUrl)).method_10862(urlStyle)).method_10852(class_2561.method_43470(XorStringTable.decode(54)).method_10862(bracketStyle));
    }

    /**
     * Tries the strict URI.create first; if that throws, for example on a space or another illegal
     * character, it falls back to java.net.URL and the multi-argument URI constructor, which
     * quotes illegal characters but drops the fragment. Returns null when both fail.
     */
    private static URI parseUri(String url) {
        try {
            return URI.create(url);
        } catch (Exception ignored) {
            try {
                URL parsed = new URL(url);
                return new URI(parsed.getProtocol(), parsed.getUserInfo(), parsed.getHost(), parsed.getPort(), parsed.getPath(), parsed.getQuery(), null);
            } catch (Exception ignored2) {
                return null;
            }
        }
    }

    /**
     * Trims any run of '.', ',', ')', ']' and '>' from the end: "a/b)." becomes "a/b", and a
     * string made only of such characters becomes empty.
     */
    private static String stripTrailingPunctuation(String url) {
        int end;
        for (end = url.length(); end > 0; --end) {
            char ch = url.charAt(end - 1);
            if (ch != '.' && ch != ',' && ch != ')' && ch != ']' && ch != '>') {
                break;
            }
        }
        return url.substring(0, end);
    }

    private static boolean isHoverNameMatch(class_7417 content, String hoverUrl) {
        if (content instanceof class_8828.class_2585 plain) {
            return LinkHighlighter.namesMatch(plain.comp_737().trim(), hoverUrl);
        }
        return false;
    }

    /**
     * Needs one of the first two decoded substrings plus both of the others, checked on a
     * lower-cased copy.
     */
    private static boolean containsLinkHint(String text) {
        String lower = text.toLowerCase();
        return (lower.contains(XorStringTable.decode(55)) || lower.contains(XorStringTable.decode(56))) && lower.contains(XorStringTable.decode(57)) && lower.contains(XorStringTable.decode(58));
    }

    private static String pickCanonical(String matchedUrl, @Nullable String canonicalUrl) {
        if (canonicalUrl != null && LinkHighlighter.namesMatch(matchedUrl, canonicalUrl)) {
            return canonicalUrl;
        }
        return matchedUrl;
    }

    /**
     * Symmetric prefix test: "a" and "ab" match in either order, and an empty string matches
     * anything.
     */
    private static boolean namesMatch(String a, String b) {
        return a.equals(b) || b.startsWith(a) || a.startsWith(b);
    }
}
