/*
 * Drives the pickaxe's settings screen as a player would and checks what it draws and sends. open
 * builds a fresh player whose pickaxe tag holds range 7 and filter "iron", then opens the screen
 * with a sneaking use on the client. The helpers render one frame into RenderSystem's shared drawn
 * list, press buttons by label and reach the filter field. Drawn lines are compared as exact
 * strings, so positions follow the 480 by 270 window and the 6-pixel font.
 */
package com.calsarel.timeless.gui.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calsarel.timeless.TimelessRegistry;

import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import host.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AOEContainerScreenTest {
    private LocalPlayer player;
    private AOEContainerScreen screen;

    /** Opens the screen as a player does: sneak right-click with the pickaxe, whose tag holds range 7 and "iron". */
    @BeforeEach
    void open() throws Exception {
        Launcher.load();
        player = Launcher.join(TimelessRegistry.AOE_PICKAXE.get());
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("range", 7);
        tag.m_128359_("filter", "iron");
        player.m_21205_().m_41751_(tag);
        player.setShiftKeyDown(true);
        // With shift held, this use opens the settings screen, which the next line reads back from
        // the client.
        TimelessRegistry.AOE_PICKAXE.get().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        screen = (AOEContainerScreen) Minecraft.m_91087_().screen;
    }

    private List<String> frame() {
        // The drawn list is one static list, so it is emptied first. The returned list is that
        // same object, and the next frame call empties it again.
        RenderSystem.drawn.clear();
        screen.m_6305_(new PoseStack(), 0, 0, 0);
        return RenderSystem.drawn;
    }

    private void press(String label) {
        for (AbstractWidget widget : screen.renderables) {
            // Every button with exactly this label is pressed, and an unknown label presses
            // nothing.
            if (widget instanceof Button button && button.m_6035_().getString().equals(label)) {
                button.onPress();
            }
        }
    }

    private EditBox field() {
        // Relies on the edit box being the first renderable the screen adds.
        return (EditBox) screen.renderables.get(0);
    }

    /** The range is drawn right after the panel. */
    private String shownRange() {
        return frame().get(1);
    }

    @Test
    void openingShowsTheStacksSettingsOnTheTexturedPanel() {
        assertEquals(6, screen.renderables.size());
        for (AbstractWidget widget : screen.renderables.subList(1, 6)) {
            assertEquals(0x666600, widget.getFGColor());
        }
        // The panel is centred: (480 - 248) / 2 = 116 and (270 - 166) / 2 = 52. The range is
        // centred on x 240, because "7" is 6 pixels wide and starts at 237. The filter line sits
        // 34,10 inside the panel's corner.
        assertEquals(List.of(
                "blit timeless:textures/gui/aoe_gui.png at 116,52 size 248x166",
                "text \"7\" at 237,175 colour 666600",
                "text \"Filter: iron\" at 150,62 colour 666600"), frame().subList(0, 3));
        assertFalse(screen.m_7043_());
    }

    @Test
    void theButtonsStepTheRangeWithin1And25() {
        // Trace from 7: two "++" reach the cap of 25, "+" stays at 25, "-" gives 24, and "--"
        // gives 14, then 4, then the floor of 1, and "-" stays at 1. "25" starts at 234 because
        // its 12 pixels stay centred on 240.
        press("++");
        press("++");
        assertEquals("text \"25\" at 234,175 colour 666600", shownRange());
        press("+");
        assertEquals("text \"25\" at 234,175 colour 666600", shownRange());
        press("-");
        press("--");
        assertEquals("text \"14\" at 234,175 colour 666600", shownRange());
        press("--");
        press("--");
        assertEquals("text \"1\" at 237,175 colour 666600", shownRange());
        press("-");
        assertEquals("text \"1\" at 237,175 colour 666600", shownRange());
    }

    @Test
    void setTakesAFilterOfThreeCharactersOrMore() {
        // Two characters and the empty string are refused: the field turns 0xFF2D00 and the panel
        // keeps "iron". Four characters are taken and the colour goes back to 0xFFFFFF.
        field().setValue("go");
        press("Set");
        assertEquals(0xFF2D00, field().getTextColor());
        assertTrue(frame().contains("text \"Filter: iron\" at 150,62 colour 666600"));
        field().setValue("");
        press("Set");
        assertEquals(0xFF2D00, field().getTextColor());
        field().setValue("gold");
        press("Set");
        assertEquals(0xFFFFFF, field().getTextColor());
        assertTrue(frame().contains("text \"Filter: gold\" at 150,62 colour 666600"));
    }

    @Test
    void closingSendsTheSettingsToTheServersStack() {
        press("+");
        field().setValue("minecraft:coal");
        press("Set");
        // Closing is what sends range 8 and the new filter. The stack read below is the server
        // player's, not the client's.
        screen.m_7379_();
        assertNull(Minecraft.m_91087_().screen);
        CompoundTag tag = player.serverPlayer.m_21205_().m_41783_();
        assertEquals(8, tag.m_128451_("range"));
        assertEquals("minecraft:coal", tag.m_128461_("filter"));
    }
}
