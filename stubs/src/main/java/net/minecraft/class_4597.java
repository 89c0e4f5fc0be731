// Stand-in for Minecraft 1.21.11 class_4597 (VertexConsumerProvider) and class_4598 (Immediate), which keeps what it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@FunctionalInterface
public interface class_4597 {
    class_4588 method_73477(class_1921 layer);

    class class_4598 implements class_4597 {
        private final Map<class_1921, class_4588> buffers = new HashMap<>();
        private final List<Quad> quads = new ArrayList<>();
        private final List<Vertex> vertices = new ArrayList<>();

        @Override
        public class_4588 method_73477(class_1921 layer) {
            return buffers.computeIfAbsent(layer, Buffer::new);
        }

        /** Host: every quad drawn, in order, with its colour. */
        public List<Quad> quads() {
            return quads;
        }

        /** Host: every vertex given one by one (lines, outlines), with its colour. */
        public List<Vertex> vertices() {
            return vertices;
        }

        public record Quad(class_1921 layer, class_777 quad, float red, float green, float blue, float alpha, int light, int overlay) {
        }

        public record Vertex(class_1921 layer, float x, float y, float z, int color) {
        }

        private final class Buffer implements class_4588 {
            private final class_1921 layer;

            Buffer(class_1921 layer) {
                this.layer = layer;
            }

            @Override
            public void method_22919(class_4587.class_4665 e, class_777 q, float r, float g, float b, float a, int light, int overlay) {
                quads.add(new Quad(layer, q, r, g, b, a, light, overlay));
            }

            @Override
            public class_4588 method_22912(float x, float y, float z) {
                vertices.add(new Vertex(layer, x, y, z, -1));
                return this;
            }

            @Override
            public class_4588 method_1336(int r, int g, int b, int a) {
                Vertex v = vertices.remove(vertices.size() - 1);
                vertices.add(new Vertex(layer, v.x, v.y, v.z, a << 24 | r << 16 | g << 8 | b));
                return this;
            }

            @Override
            public class_4588 method_22913(float u, float v) {
                return this;
            }

            @Override
            public class_4588 method_60796(int u, int v) {
                return this;
            }

            @Override
            public class_4588 method_22921(int u, int v) {
                return this;
            }

            @Override
            public class_4588 method_22914(float x, float y, float z) {
                return this;
            }

            @Override
            public class_4588 method_75298(float width) {
                return this;
            }
        }
    }
}
