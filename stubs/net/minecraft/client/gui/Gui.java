// Stand-in for Minecraft 1.19 (not its code): the HUD.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    /** host: the message shown above the hotbar. */
    public Component overlayMessage;

    public void m_93063_(Component message, boolean animateColor) {
        overlayMessage = message;
    }
}
