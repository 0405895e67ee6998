/*
 * Exercises the area pickaxe's server-side use and its item hooks, with a fresh host player pair
 * for each test. setTag replaces the server stack's tag before use. Most tests place an iron ore
 * at ORE, use the pickaxe and check whether ORE was cleared, covering the filter, liquids,
 * harvesting, a full inventory, protection, the range cap and sneaking.
 */
package com.calsarel.timeless.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calsarel.timeless.TimelessRegistry;
import com.calsarel.timeless.gui.screen.AOEContainerScreen;

import java.util.ArrayList;
import java.util.List;

import host.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AoePickaxeTest {
    private static final BlockPos ORE = new BlockPos(2, -1, -3);
    private static final BlockPos BESIDE = new BlockPos(3, -1, -3);

    private AoePickaxe pickaxe;
    private LocalPlayer player;
    private ServerPlayer server;
    private Level level;

    @BeforeEach
    void join() throws Exception {
        Launcher.load();
        pickaxe = (AoePickaxe) TimelessRegistry.AOE_PICKAXE.get();
        player = Launcher.join(pickaxe);
        server = player.serverPlayer;
        level = server.m_9236_();
    }

    private void setTag(int range, String filter) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("range", range);
        tag.m_128359_("filter", filter);
        server.m_21205_().m_41751_(tag);
    }

    private InteractionResult use(InteractionHand hand) {
        return pickaxe.m_7203_(level, server, hand).result();
    }

    private Block at(BlockPos pos) {
        return level.m_8055_(pos).m_60734_();
    }

    @Test
    void rightClickMinesMatchingBlocksIntoTheInventory() {
        level.m_46597_(ORE, Blocks.IRON_ORE.m_49966_());
        level.m_46597_(BESIDE, Blocks.STONE.m_49966_());
        // The stack starts with no tag, so the asserts below show that use writes range 5 and
        // filter "ore". "ore" occurs in minecraft:iron_ore but not in minecraft:stone, so only ORE
        // is cleared.
        assertEquals(InteractionResult.SUCCESS, use(InteractionHand.MAIN_HAND));
        assertEquals(5, server.m_21205_().m_41783_().m_128451_("range"));
        assertEquals("ore", server.m_21205_().m_41783_().m_128461_("filter"));
        assertSame(Blocks.f_50016_, at(ORE));
        assertSame(Blocks.STONE, at(BESIDE));
        // The ore is expected in slot 1, under the ore block's own item id.
        ItemStack mined = server.m_150109_().f_35974_.get(1);
        assertEquals("minecraft:iron_ore", ForgeRegistries.ITEMS.getKey(mined.m_41720_()).toString());
    }

    @Test
    void theFilterMatchesTheFullRegistryName() {
        // A filter that includes the namespace still matches, so the filter is compared against
        // the full id, not only its path.
        setTag(5, "minecraft:iron_ore");
        level.m_46597_(ORE, Blocks.IRON_ORE.m_49966_());
        use(InteractionHand.MAIN_HAND);
        assertSame(Blocks.f_50016_, at(ORE));
    }

    @Test
    void liquidsAreLeft() {
        setTag(5, "water");
        level.m_46597_(ORE, Blocks.WATER.m_49966_());
        use(InteractionHand.MAIN_HAND);
        assertSame(Blocks.WATER, at(ORE));
    }

    @Test
    void blocksThePlayerCannotHarvestAreLeft() {
        // The pickaxe moves to the off hand and the manipulator takes the main hand. The ore stays
        // even though the off-hand pickaxe is the one used, so harvesting is judged with the
        // main-hand item.
        server.setItemInHand(InteractionHand.OFF_HAND, server.m_21205_());
        server.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(TimelessRegistry.TIME_MANIPULATOR.get()));
        level.m_46597_(ORE, Blocks.IRON_ORE.m_49966_());
        use(InteractionHand.OFF_HAND);
        assertSame(Blocks.IRON_ORE, at(ORE));
    }

    @Test
    void aFullInventoryTakesNoMore() {
        // Slots 1 to 35 are filled with pickaxes. The ore then stays in the ground instead of
        // being broken with no room for it.
        for (int slot = 1; slot < 36; slot++) {
            server.m_150109_().f_35974_.set(slot, new ItemStack(pickaxe));
        }
        level.m_46597_(ORE, Blocks.IRON_ORE.m_49966_());
        use(InteractionHand.MAIN_HAND);
        assertSame(Blocks.IRON_ORE, at(ORE));
    }

    @Test
    void protectedBlocksAreLeft() {
        level.m_46597_(ORE, Blocks.IRON_ORE.m_49966_());
        ((ServerLevel) level).spawnProtection = 16;
        use(InteractionHand.MAIN_HAND);
        assertSame(Blocks.IRON_ORE, at(ORE));
        ((ServerLevel) level).spawnProtection = 0;
        Level guarded = level;
        // Nothing here removes this listener from the global bus. Comparing against this test's
        // level keeps it from cancelling breaks in the new ServerLevel that each Launcher.join
        // builds.
        MinecraftForge.EVENT_BUS.addListener((BlockEvent.BreakEvent event) -> event.setCanceled(event.getLevel() == guarded));
        use(InteractionHand.MAIN_HAND);
        assertSame(Blocks.IRON_ORE, at(ORE));
    }

    @Test
    void aStoredRangeOver25MinesOnly25() {
        setTag(30, "ore");
        // With 30 stored, x = -25 is cleared and x = -26 is kept, so mining reaches at most 25
        // along an axis.
        BlockPos inside = new BlockPos(-25, 0, 0);
        BlockPos outside = new BlockPos(-26, 0, 0);
        level.m_46597_(inside, Blocks.IRON_ORE.m_49966_());
        level.m_46597_(outside, Blocks.IRON_ORE.m_49966_());
        use(InteractionHand.MAIN_HAND);
        assertSame(Blocks.f_50016_, at(inside));
        assertSame(Blocks.IRON_ORE, at(outside));
    }

    @Test
    void sneakingOpensTheScreenOnTheClientAndMinesNothing() {
        // Shift is set on both players. The client use opens the screen, and the server use after
        // it must leave the ore in place.
        player.setShiftKeyDown(true);
        server.setShiftKeyDown(true);
        pickaxe.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        assertInstanceOf(AOEContainerScreen.class, Minecraft.m_91087_().screen);
        level.m_46597_(ORE, Blocks.IRON_ORE.m_49966_());
        use(InteractionHand.MAIN_HAND);
        assertSame(Blocks.IRON_ORE, at(ORE));
    }

    @Test
    void craftingWritesTheDefaults() {
        setTag(12, "gold");
        // The existing settings 12 and "gold" are overwritten, so crafting resets the settings
        // rather than only filling in missing ones.
        pickaxe.m_7836_(server.m_21205_(), level, server);
        assertEquals(5, server.m_21205_().m_41783_().m_128451_("range"));
        assertEquals("ore", server.m_21205_().m_41783_().m_128461_("filter"));
    }

    @Test
    void breakingABlockDoesNotWearIt() {
        assertTrue(pickaxe.m_6813_(server.m_21205_(), level, Blocks.STONE.m_49966_(), ORE, server));
        // The damage stays 0 while the break hook still returns true.
        assertEquals(0, server.m_21205_().getDamageValue());
    }

    @Test
    void theTooltipShowsTheUsageWithShiftHeld() {
        List<Component> tooltip = new ArrayList<>();
        pickaxe.m_7373_(server.m_21205_(), level, tooltip, TooltipFlag.NORMAL);
        // Without shift, one line is shown, and each word carries the code that
        // ChatFormatting.GRAY prints. Shift is static state, and every Launcher.join resets it.
        assertEquals(List.of("<\u00a77Hold \u00a77down \u00a77SHIFT \u00a77for \u00a77more \u00a77info>"), tooltip.stream().map(Component::getString).toList());
        tooltip.clear();
        Screen.setShiftDown(true);
        pickaxe.m_7373_(server.m_21205_(), level, tooltip, TooltipFlag.NORMAL);
        assertEquals(6, tooltip.size());
    }
}
