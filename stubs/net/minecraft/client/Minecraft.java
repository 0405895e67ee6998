// Stand-in for Minecraft 1.19 (not its code): the client: its player, crosshair target, HUD, font and screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    /** host: the window's size in GUI pixels. */
    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public HitResult f_91077_ = new BlockHitResult(HitResult.Type.MISS, new BlockPos(0, 0, 0));
    public final Gui f_91065_ = new Gui();
    /** host */
    public final Font font = new Font();
    /** host: the open screen, or null. */
    public Screen screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }
}
