// Stand-in for Minecraft 1.19 (not its code): binds textures from the class path and records what a frame draws.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    /** host: what has been drawn, in order. */
    public static final List<String> drawn = new ArrayList<>();
    /** host: the bound texture. */
    public static ResourceLocation shaderTexture;

    public static void m_157456_(int slot, ResourceLocation texture) {
        if (RenderSystem.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        shaderTexture = texture;
    }
}
