package unnamed;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

import com.mojang.blaze3d.textures.GpuTextureView;

import mc.fabric.sixkuaqol.mixin.client.DrawContextAccessor;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_332;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Downloads and decodes images (PNG, JPEG, every GIF frame) and draws them as GUI textures. */
@Environment(EnvType.CLIENT)
public final class ElementRenderer {
    private static final Logger LOGGER = LoggerFactory.getLogger(ElementRenderer.class);

    private ElementRenderer() {}

    /** Bytes received out of the Content-Length. */
    @Environment(EnvType.CLIENT)
    public static final class DownloadProgress {
        private final long done;
        private final long total;

        public DownloadProgress(long done, long total) {
            this.done = done;
            this.total = total;
        }

        public float getFraction() {
            return total <= 0 ? 0f : Math.max(0f, Math.min(1f, (float) done / total));
        }
    }

    /** Decoded frames, not yet textures (made off the client thread). */
    @Environment(EnvType.CLIENT)
    public static final class PendingIcon {
        final List<BufferedImage> frames;
        final int[] delays;

        PendingIcon(List<BufferedImage> frames, int[] delays) {
            this.frames = frames;
            this.delays = delays;
        }
    }

    /** One texture per frame plus the frame delays in milliseconds (a single frame for PNG/JPEG). */
    @Environment(EnvType.CLIENT)
    public static final class ElementIcon {
        public final int width;
        public final int height;
        private final GpuTextureView[] frames;
        private final int[] delays;
        private final long cycle;
        private boolean closed;

        ElementIcon(int width, int height, GpuTextureView[] frames, int[] delays) {
            this.width = width;
            this.height = height;
            this.frames = frames;
            this.delays = delays;
            long sum = 0;
            for (int d : delays) sum += d;
            this.cycle = sum;
        }

        GpuTextureView frameAt(long timeMs) {
            if (frames.length == 1 || cycle <= 0) return frames[0];
            long t = timeMs % cycle;
            for (int i = 0; i < frames.length; i++) {
                t -= delays[i];
                if (t < 0) return frames[i];
            }
            return frames[frames.length - 1];
        }

        public synchronized void close() {
            if (closed) return;
            closed = true;
            for (GpuTextureView frame : frames) frame.close();
        }
    }

    public static PendingIcon fetchIcon(String url) {
        return loadIcon(url, null);
    }

    public static PendingIcon loadIcon(String url, Consumer<DownloadProgress> progress) {
        try {
            boolean page = UrlUtils.classifyUrl(url).equals(XorStringTable.decode(72));
            return decode(download(page ? imageOfPage(url) : url, progress));
        } catch (Exception e) {
            LOGGER.warn("Failed to load image {}: {}", url, e.toString());
            return null;
        }
    }

    private static String imageOfPage(String url) throws IOException {
        String found = UrlUtils.fetchImageUrl(url);
        if (found == null) throw new IOException("no image on the page");
        return new URL(new URL(url), found).toString();
    }

    private static byte[] download(String url, Consumer<DownloadProgress> progress) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        conn.setRequestProperty(XorStringTable.decode(73), XorStringTable.decode(74));
        try {
            int code = conn.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code);
            long total = conn.getContentLengthLong();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    if (progress != null && total > 0) progress.accept(new DownloadProgress(out.size(), total));
                }
            }
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    private static PendingIcon decode(byte[] data) throws IOException {
        if (data.length > 3 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') return decodeGif(data);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
        if (image == null) throw new IOException("not a PNG/JPEG/GIF image");
        return new PendingIcon(List.of(image), new int[]{0});
    }

    // Composes every GIF frame onto a full canvas, honouring frame offsets and disposal methods
    private static PendingIcon decodeGif(byte[] data) throws IOException {
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data))) {
            reader.setInput(in, false);
            int count = reader.getNumImages(true);
            if (count < 1) throw new IOException("GIF without frames");
            int width = 0;
            int height = 0;
            if (reader.getStreamMetadata() != null) {
                IIOMetadataNode screen = child((IIOMetadataNode) reader.getStreamMetadata()
                        .getAsTree("javax_imageio_gif_stream_1.0"), "LogicalScreenDescriptor");
                width = attr(screen, "logicalScreenWidth", 0);
                height = attr(screen, "logicalScreenHeight", 0);
            }
            List<BufferedImage> raw = new ArrayList<>();
            List<IIOMetadataNode> meta = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                BufferedImage frame = reader.read(i);
                IIOMetadataNode tree = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                IIOMetadataNode desc = child(tree, "ImageDescriptor");
                width = Math.max(width, attr(desc, "imageLeftPosition", 0) + frame.getWidth());
                height = Math.max(height, attr(desc, "imageTopPosition", 0) + frame.getHeight());
                raw.add(frame);
                meta.add(tree);
            }
            BufferedImage canvas = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            List<BufferedImage> frames = new ArrayList<>();
            int[] delays = new int[count];
            for (int i = 0; i < count; i++) {
                IIOMetadataNode desc = child(meta.get(i), "ImageDescriptor");
                IIOMetadataNode control = child(meta.get(i), "GraphicControlExtension");
                int x = attr(desc, "imageLeftPosition", 0);
                int y = attr(desc, "imageTopPosition", 0);
                BufferedImage frame = raw.get(i);
                String disposal = control == null ? "none" : control.getAttribute("disposalMethod");
                int delay = attr(control, "delayTime", 10) * 10;
                delays[i] = delay <= 10 ? 100 : delay; // as browsers do for 0/1 hundredths
                BufferedImage previous = "restoreToPrevious".equals(disposal) ? copy(canvas) : null;
                Graphics2D g = canvas.createGraphics();
                g.drawImage(frame, x, y, null);
                g.dispose();
                frames.add(copy(canvas));
                if ("restoreToBackgroundColor".equals(disposal)) {
                    Graphics2D clear = canvas.createGraphics();
                    clear.setComposite(java.awt.AlphaComposite.Clear);
                    clear.fillRect(x, y, frame.getWidth(), frame.getHeight());
                    clear.dispose();
                } else if (previous != null) {
                    canvas = previous;
                }
            }
            return new PendingIcon(frames, delays);
        } finally {
            reader.dispose();
        }
    }

    private static IIOMetadataNode child(IIOMetadataNode node, String name) {
        if (node == null) return null;
        for (int i = 0; i < node.getLength(); i++) {
            if (name.equals(node.item(i).getNodeName())) return (IIOMetadataNode) node.item(i);
        }
        return null;
    }

    private static int attr(IIOMetadataNode node, String name, int fallback) {
        if (node == null || node.getAttribute(name).isEmpty()) return fallback;
        try {
            return Integer.parseInt(node.getAttribute(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static BufferedImage copy(BufferedImage src) {
        BufferedImage out = new BufferedImage(src.getWidth(), src.getHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.dispose();
        return out;
    }

    public static ElementIcon toIcon(PendingIcon pending) {
        return toIcon(pending, null);
    }

    /** Makes one texture per frame; call on the client thread. */
    public static ElementIcon toIcon(PendingIcon pending, Consumer<DownloadProgress> progress) {
        int n = pending.frames.size();
        GpuTextureView[] views = new GpuTextureView[n];
        for (int i = 0; i < n; i++) {
            views[i] = new GpuTextureView(pending.frames.get(i));
            if (progress != null) progress.accept(new DownloadProgress(i + 1, n));
        }
        BufferedImage first = pending.frames.get(0);
        return new ElementIcon(first.getWidth(), first.getHeight(), views, pending.delays);
    }

    /** Draws the icon's current frame (chosen by the clock for a GIF) stretched over the box. */
    public static void draw(class_332 ctx, ElementIcon icon, int x, int y, int w, int h) {
        if (icon == null || icon.closed || w <= 0 || h <= 0) return;
        GpuTextureView view = icon.frameAt(System.currentTimeMillis());
        ((DrawContextAccessor) ctx).invokeDrawTexturedQuad(class_10799.field_56883, view, null,
                x, y, x + w, y + h, 0f, 1f, 0f, 1f, 0xFFFFFFFF);
    }
}
