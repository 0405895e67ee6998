// Stand-in for Minecraft 1.19 (not its code): a screen with its widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft's, shift state is a static flag the host sets, blit only logs a line, and added
 * widgets go only to renderables, not to input or narration lists.
 */
public class Screen {
    private static boolean shiftDown;

    protected final Component title;
    protected Minecraft f_96541_;
    protected int f_96543_;
    protected int f_96544_;
    protected Font f_96547_;
    /** host */
    public final List<AbstractWidget> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    /** host: what Minecraft.setScreen does before the screen shows. */
    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        f_96547_ = minecraft.font;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : renderables) {
            widget.render(poseStack, f_96547_);
        }
    }

    public boolean m_7043_() {
        return true;
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public static boolean m_96638_() {
        return shiftDown;
    }

    /** Draws part of the bound texture. */
    public void m_93228_(PoseStack poseStack, int x, int y, int u, int v, int width, int height) {
        RenderSystem.drawn.add(String.format("blit %s at %d,%d size %dx%d", RenderSystem.shaderTexture, x, y, width, height));
    }

    /** host: the shift key. */
    public static void setShiftDown(boolean down) {
        shiftDown = down;
    }
}
