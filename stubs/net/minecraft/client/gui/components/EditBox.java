// Stand-in for Minecraft 1.19 (not its code): a text field.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/**
 * Ignores its font, width and height; setValue, unlike Minecraft's, keeps text past the default
 * 32-character limit.
 */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int textColor = 0xE0E0E0;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, message);
    }

    public String m_94155_() {
        return value;
    }

    public void m_94202_(int color) {
        textColor = color;
    }

    /** host: what the player typed. */
    public void setValue(String value) {
        this.value = value;
    }

    /** host */
    public int getTextColor() {
        return textColor;
    }

    @Override
    public void render(PoseStack poseStack, Font font) {
        font.m_92883_(poseStack, value, x, y, textColor);
    }
}
