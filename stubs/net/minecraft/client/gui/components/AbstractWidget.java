// Stand-in for Minecraft 1.19 (not its code): a widget with its message and Forge's text colour.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public final int x;
    public final int y;
    private final Component message;
    private int fgColor = 0xFFFFFF;

    protected AbstractWidget(int x, int y, Component message) {
        this.x = x;
        this.y = y;
        this.message = message;
    }

    public Component m_6035_() {
        return message;
    }

    public void setFGColor(int color) {
        fgColor = color;
    }

    /** host */
    public int getFGColor() {
        return fgColor;
    }

    /** host: draws the widget's text. */
    public void render(PoseStack poseStack, Font font) {
        font.m_92883_(poseStack, message.getString(), x, y, fgColor);
    }
}
