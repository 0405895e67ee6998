/*
 * Client screen for editing the AOE pickaxe's two mining settings, a filter string and a range. On
 * setup it loads both from the tag of the local player's m_21205_ stack. The buttons and text box
 * then change only the local copies, which are drawn over a 248x166 background. The copies are
 * sent to the server in a PacketUpdateNBT only from m_7379_, so nothing done here touches the
 * stack until that packet is sent.
 */
package com.calsarel.timeless.gui.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.calsarel.timeless.Timeless;
import com.calsarel.timeless.networking.Networking;
import com.calsarel.timeless.networking.PacketUpdateNBT;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class AOEContainerScreen extends Screen {

    private static final ResourceLocation TEXTURE = new ResourceLocation(Timeless.MODID, "textures/gui/aoe_gui.png");

    private static final int WIDTH = 248;
    private static final int HEIGHT = 166;

    private EditBox textField;
    private Button Set;
    private Button Add;
    private Button Sub;
    private Button Max;
    private Button Min;

    /**
     * These are defaults only; m_7856_ replaces both with the values stored on the stack.
     */
    private int localRange = 5;
    private String localFilter = "ore";

    private Button.OnPress clicker;

    @Override
    protected void m_7856_() {
        super.m_7856_();


        clicker = new Clicker(this);
        // Every widget is placed by offsets from the midpoint of f_96543_ and f_96544_. For
        // example, with 400 and 300 the text box starts at x 400/2 - 91 = 109 and y 300/2 - 58 =
        // 92.
        textField = new EditBox(f_96547_, f_96543_ / 2 - 91, f_96544_ / 2 - 58, 188, 20, Component.m_237119_());
        Set = new Button(f_96543_ / 2 - 25, f_96544_ / 2 - 29, 50, 20, Component.m_237113_("Set"), (button) -> onSet());
        Sub = new Button(f_96543_ / 2 - 45, f_96544_ / 2 + 33, 25, 20, Component.m_237113_("-"), (button) -> onSub());
        Add = new Button(f_96543_ / 2 + 20, f_96544_ / 2 + 33, 25, 20, Component.m_237113_("+"), (button) -> onAdd());
        Min = new Button(f_96543_ / 2 - 81, f_96544_ / 2 + 33, 25, 20, Component.m_237113_("--"), (button) -> onMin());
        Max = new Button(f_96543_ / 2 + 56, f_96544_ / 2 + 33, 25, 20, Component.m_237113_("++"), (button) -> onMax());
        Set.setFGColor(0x666600);
        Add.setFGColor(0x666600);
        Sub.setFGColor(0x666600);
        Max.setFGColor(0x666600);
        Min.setFGColor(0x666600);


        // These reads expect the held stack to carry a tag; the pickaxe writes range and filter
        // into it before it opens this screen.
        localFilter = Minecraft.m_91087_().f_91074_.m_21205_().m_41783_().m_128461_("filter");
        localRange = Minecraft.m_91087_().f_91074_.m_21205_().m_41783_().m_128451_("range");

        this.m_142416_(textField);
        this.m_142416_(Set);
        this.m_142416_(Add);
        this.m_142416_(Sub);
        this.m_142416_(Max);
        this.m_142416_(Min);
    }

    public AOEContainerScreen(Component titleIn) {
        super(titleIn);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        RenderSystem.m_157456_(0, TEXTURE);
        // Centres the background: with f_96543_ at 400 the texture starts at x (400 - 248) / 2 =
        // 76.
        final int relX = (this.f_96543_ - WIDTH) / 2;
        final int relY = (this.f_96544_ - HEIGHT) / 2;
        this.m_93228_(matrixStack, relX, relY, 0, 0, WIDTH, HEIGHT);




        // The range is centred by subtracting its text width: with f_96543_ at 400 and a width of
        // 12 it is drawn at x 194. The filter label is drawn above the text box.
        f_96547_.m_92883_(matrixStack, String.valueOf(localRange), (f_96543_ - f_96547_.m_92895_(String.valueOf(localRange))) / 2, f_96544_ / 2 + 40, 0x666600);
        f_96547_.m_92883_(matrixStack, "Filter: " + localFilter, f_96543_ / 2 - 90, f_96544_ / 2 - 73, 0x666600);
        // super runs last, so the widgets are drawn on top of the background and labels.
        super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
    }

    /**
     * The typed text becomes the filter only when it has at least 3 characters, and the text
     * colour is reset. Shorter text, including none, gets a different colour and the old filter is
     * kept.
     */
    void onSet() {
        if (textField.m_94155_().length() >= 3) {
            textField.m_94202_(0xFFFFFF);
            this.localFilter = textField.m_94155_();
        } else {
            textField.m_94202_(0xFF2D00);
        }
    }
    /**
     * The range steps keep it between 1 and 25, the same ceiling the pickaxe applies when it reads
     * the tag.
     */
    private void onAdd() {
        if (localRange < 25) {
            localRange++;
        }
    }
    private void onSub() {
        if (localRange > 1) {
            localRange--;
        }
    }

    /**
     * Drops the range by 10 but never below 1: 15 becomes 5, while 10 and 7 both become 1.
     */
    private void onMin() {
        if (localRange > 10) {
            localRange -= 10;
        } else {
            localRange = 1;
        }
    }

    /**
     * Raises the range by 10 but never above 25: 14 becomes 24, while 15 and 20 both become 25.
     */
    private void onMax() {
        if (localRange < 15) {
            localRange += 10;
        } else {
            localRange = 25;
        }
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        // The values are sent only here, so the server receives whatever the buttons left once
        // m_7379_ runs, not each individual press.
        Networking.sendToServer(new PacketUpdateNBT(localRange, localFilter));
    }

    /**
     * Picks an action from the button's label text: "Set", "+", "++", "-" and "--" call the
     * matching handler, and any other label does nothing.
     */
    private class Clicker implements Button.OnPress {
        AOEContainerScreen gui;

        public Clicker(AOEContainerScreen gui) {
            this.gui = gui;
        }

        @Override
        public void m_93750_(Button button) {
            System.out.println(button.m_6035_().getString());
            String message = button.m_6035_().getString();
            switch (message) {
                case "Set" -> gui.onSet();
                case "+" -> gui.onAdd();
                case "++" -> gui.onMax();
                case "-" -> gui.onSub();
                case "--" -> gui.onMin();
            }
        }
    }
}
