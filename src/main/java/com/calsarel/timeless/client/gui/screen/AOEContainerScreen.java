/*
 * Client-side screen for editing the held AoePickaxe's mining range and block-name filter. Widget
 * setup reads the current range and filter from the held stack into localRange and localFilter.
 * The five buttons and the Set handler then change only those local copies, and rendering draws
 * them over a centered background texture. Nothing reaches the item until func_231175_as__ runs,
 * which sends both values to the server in an UpdateAoePickaxePropertiesPacket. The range buttons
 * keep localRange within 1 to 25, the same bounds AoePickaxe.getRange clamps to.
 */
package com.calsarel.timeless.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.calsarel.timeless.common.items.AoePickaxe;
import com.calsarel.timeless.common.networking.Networking;
import com.calsarel.timeless.common.networking.UpdateAoePickaxePropertiesPacket;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class AOEContainerScreen extends Screen {

    private static final ResourceLocation TEXTURE = new ResourceLocation("timeless", "textures/gui/aoe_gui.png");
    /**
     * WIDTH and HEIGHT are the pixel size of the region copied from TEXTURE; rendering uses them
     * to center that region on the screen.
     */
    private static final int WIDTH = 248;
    private static final int HEIGHT = 166;

    // Widgets
    private TextFieldWidget textField;
    /**
     * These are created during widget setup but are added to the screen only when the held item is
     * an AoePickaxe.
     */
    private Button Set, Add, Sub, Max, Min;

    // Local variables
    private int localRange = 5;
    /**
     * These starting values match AoePickaxe's DEFAULT_RANGE and DEFAULT_FILTER. They are what
     * gets sent on close if the held item is not an AoePickaxe, because nothing then overwrites
     * them.
     */
    private String localFilter = "ore";

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();
        // Every widget is placed by an offset from the screen center, half of field_230708_k_ and
        // field_230709_l_, so the layout follows the screen size. For example, the text field
        // starts 91 pixels left of center and is 188 wide.
        textField = new TextFieldWidget(
                field_230712_o_,
                (field_230708_k_ / 2) - 91,
                (field_230709_l_ / 2) - 58,
                188,
                20,
                StringTextComponent.field_240750_d_
        );
        Set = new Button(
                (field_230708_k_ / 2) - 25,
                (field_230709_l_ / 2) - 29,
                50,
                20,
                new StringTextComponent("Set"),
                button -> onSet()
        );
        Sub = new Button(
                (field_230708_k_ / 2) - 45,
                (field_230709_l_ / 2) + 33,
                25,
                20,
                new StringTextComponent("-"),
                button -> onSub()
        );
        Add = new Button(
                (field_230708_k_ / 2) + 20,
                (field_230709_l_ / 2) + 33,
                25,
                20,
                new StringTextComponent("+"),
                button -> onAdd()
        );
        Min = new Button(
                (field_230708_k_ / 2) - 81,
                (field_230709_l_ / 2) + 33,
                25,
                20,
                new StringTextComponent("--"),
                button -> onMin()
        );
        Max = new Button(
                (field_230708_k_ / 2) + 56,
                (field_230709_l_ / 2) + 33,
                25,
                20,
                new StringTextComponent("++"),
                button -> onMax()
        );

        // Text color
        Set.setFGColor(0x666600);
        Add.setFGColor(0x666600);
        Sub.setFGColor(0x666600);
        Max.setFGColor(0x666600);
        Min.setFGColor(0x666600);

        // Get item properties
        PlayerEntity player = field_230706_i_.field_71439_g;
        ItemStack itemInHand = player.func_184614_ca();
        // If the held item is not an AoePickaxe, this returns before any widget is added. Only the
        // background and text are then drawn, and closing still sends the defaults 5 and "ore".
        if (!(itemInHand.func_77973_b() instanceof AoePickaxe)) {
            return;
        }
        AoePickaxe pickaxe = (AoePickaxe) itemInHand.func_77973_b();
        localFilter = pickaxe.getFilter(itemInHand);
        localRange = pickaxe.getRange(itemInHand);

        // Add to screen
        func_230480_a_(textField);
        func_230480_a_(Set);
        func_230480_a_(Add);
        func_230480_a_(Sub);
        func_230480_a_(Max);
        func_230480_a_(Min);
    }

    public AOEContainerScreen(ITextComponent titleIn) {
        super(titleIn);
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        field_230706_i_.func_110434_K().func_110577_a(TEXTURE);
        // Centers the 248x166 background: on a screen 428 wide, relX is (428 - 248) / 2 = 90.
        int relX = (field_230708_k_ - WIDTH) / 2;
        int relY = (field_230709_l_ - HEIGHT) / 2;
        // After the background is drawn, the range number is centered horizontally by subtracting
        // its own text width from the screen width before halving.
        func_238474_b_(matrixStack, relX, relY, 0, 0, WIDTH, HEIGHT);

        // Draw text
        field_230712_o_.func_238421_b_(
                matrixStack,
                String.valueOf(localRange),
                (field_230708_k_ - field_230712_o_.func_78256_a(String.valueOf(localRange))) / 2,
                (field_230709_l_ / 2) + 40,
                0x666600);
        field_230712_o_.func_238421_b_(
                matrixStack,
                "Filter: " + localFilter,
                (field_230708_k_ / 2) - 90,
                (field_230709_l_ / 2) - 73,
                0x666600);

        // The superclass call comes after the background and labels so that the added widgets are
        // drawn over them.
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_230446_a_(MatrixStack matrixStack) {
        super.func_230446_a_(matrixStack);
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        // The superclass result is ignored, and true is returned for every key. The E key closes
        // the screen through func_231175_as__, which also sends the packet, but only when
        // textField.func_230999_j_() returns false.
        super.func_231046_a_(keyCode, scanCode, modifiers);
        if (keyCode == GLFW.GLFW_KEY_E) {
            if (!textField.func_230999_j_()) {
                func_231175_as__();
            }
        }
        return true;
    }

    @Override
    public boolean func_231177_au__() {
        return false;
    }

    void onSet() {
        // Text of three or more characters becomes the new localFilter and resets the field color
        // to white. Shorter text, such as "or", leaves localFilter unchanged and turns the field
        // text 0xFF2D00. The text gets no other check or trimming.
        String text = textField.func_146179_b();
        if (text.length() >= 3) {
            textField.func_146193_g(0xFFFFFF);
            localFilter = text;
        }
        else {
            textField.func_146193_g(0xFF2D00);
        }
    }

    private void onAdd() {
        // Single steps stop at the bounds: at 25 the + button does nothing, and at 1 the - button
        // does nothing.
        if (localRange < 25) {
            localRange++;
        }
    }

    private void onSub() {
        if (localRange > 1) {
            localRange--;
        }
    }

    private void onMin() {
        // Steps down by 10 but never below 1: 12 becomes 2, while any value of 10 or less becomes
        // 1.
        if (localRange > 10) {
            localRange -= 10;
        }
        else {
            localRange = 1;
        }
    }

    private void onMax() {
        // Steps up by 10 but never above 25: 14 becomes 24, while any value of 15 or more becomes
        // 25.
        if (localRange < 15) {
            localRange += 10;
        }
        else {
            localRange = 25;
        }
    }

    /**
     * Update the properties when screen is closed
     */
    @Override
    public void func_231175_as__() {
        // The packet is sent on every close and carries localRange and localFilter whether or not
        // they were edited.
        super.func_231175_as__();

        // Send packet to the server to update the actual item
        Networking.sendToServer(new UpdateAoePickaxePropertiesPacket(
                localRange,
                localFilter
        ));
    }
}
