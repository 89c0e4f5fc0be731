// Stand-in for Minecraft 1.21.11 com.mojang.blaze3d.pipeline.RenderPipeline: a named pipeline description.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
    private final String name;

    public RenderPipeline(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
