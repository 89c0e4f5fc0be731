package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public final class UrlUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(XorStringTable.decode(76));

    private static final Set<String> ALLOWED_HOSTS = Set.of(
            XorStringTable.decode(77),
            XorStringTable.decode(78),

            XorStringTable.decode(68),
            XorStringTable.decode(79),

            XorStringTable.decode(80),
            XorStringTable.decode(69),

            XorStringTable.decode(81),
            XorStringTable.decode(82),
            XorStringTable.decode(83),
            XorStringTable.decode(84)
    );

    private UrlUtils() {}

    public static boolean isAllowedHost(String urlStr) {
        try {
            String host = new URL(urlStr).getHost().toLowerCase(Locale.ROOT);
            // Matches the host itself or any subdomain of it
            return ALLOWED_HOSTS.stream().anyMatch(h -> host.equals(h) || host.endsWith("." + h));
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isLinkable(String urlStr) {
        if (urlStr == null || !urlStr.toLowerCase(Locale.ROOT).startsWith(XorStringTable.decode(60))) return false;
        try {
            URL url = new URL(urlStr);
            String protocol = url.getProtocol();
            return (protocol.equals("http") || protocol.equals("https")) && !url.getHost().isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    // The link's text between the brackets: the URL as it is
    public static String formatForDisplay(String urlStr) {
        return urlStr;
    }

    public static boolean isPreviewableUrl(String urlStr) {
        String lower = urlStr.toLowerCase(Locale.ROOT);
        if (!lower.startsWith(XorStringTable.decode(60))) return false;
        if (!isAllowedHost(urlStr)) return false;

        return lower.contains(XorStringTable.decode(61))
                || lower.contains(XorStringTable.decode(62))
                || lower.contains(XorStringTable.decode(63))
                || lower.contains(XorStringTable.decode(64))
                || hasMediaExtension(lower)
                || lower.contains(XorStringTable.decode(65));
    }

    public static boolean hasMediaExtension(String url) {
        return url.contains(XorStringTable.decode(66))
                || url.contains(XorStringTable.decode(67));
    }

    public static String classifyUrl(String urlStr) {
        String lower = urlStr.toLowerCase(Locale.ROOT);

        if (lower.contains(XorStringTable.decode(64))
                || lower.contains(XorStringTable.decode(68))
                || lower.contains(XorStringTable.decode(69))) {
            return XorStringTable.decode(70);
        }

        if (lower.contains(XorStringTable.decode(61))
                || lower.contains(XorStringTable.decode(62))
                || lower.contains(XorStringTable.decode(63))) {
            return XorStringTable.decode(71);
        }

        return XorStringTable.decode(72);
    }

    private static final Pattern OG_IMAGE_PATTERN = Pattern.compile(
            XorStringTable.decode(85),
            Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG_SRC_PATTERN = Pattern.compile(
            XorStringTable.decode(86),
            Pattern.CASE_INSENSITIVE);

    public static String fetchImageUrl(String pageUrl) {
        try {
            URL url = new URL(pageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty(XorStringTable.decode(73), XorStringTable.decode(74));

            String html;
            try (InputStream in = conn.getInputStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }

            conn.disconnect();

            Matcher ogMatcher = OG_IMAGE_PATTERN.matcher(html);
            if (ogMatcher.find()) {
                return ogMatcher.group(1);
            }

            Matcher imgMatcher = IMG_SRC_PATTERN.matcher(html);
            if (imgMatcher.find()) {
                return imgMatcher.group(1);
            }
        } catch (Exception e) {
            LOGGER.warn(XorStringTable.decode(75), pageUrl, e.getMessage());
        }
        return null;
    }
}
