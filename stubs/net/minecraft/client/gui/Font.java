// Stand-in for Minecraft 1.19 (not its code): the font; every character is 6 pixels wide and each text drawn is recorded.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
    private static final int CHAR_WIDTH = 6;

    public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        RenderSystem.drawn.add(String.format("text \"%s\" at %d,%d colour %06X", text, (int) x, (int) y, color));
        return (int) x + m_92895_(text);
    }

    public int m_92895_(String text) {
        return text.length() * CHAR_WIDTH;
    }
}
