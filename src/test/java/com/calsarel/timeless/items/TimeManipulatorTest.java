/*
 * Tests the time manipulator's uses on a block, in the air and on an entity, plus its tooltip and
 * tab icon. join loads the mod, sets the item's ticksToSkip to 25 and gives fresh players a
 * manipulator. useOn aims the main-hand stack at a block position, and use makes a plain use in
 * the player's own level.
 */
package com.calsarel.timeless.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.calsarel.timeless.TimelessRegistry;
import com.calsarel.timeless.TimelessTab;

import java.util.ArrayList;
import java.util.List;

import host.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TimeManipulatorTest {
    private static final BlockPos AHEAD = new BlockPos(0, 1, 2);

    private TimeManipulator manipulator;
    private LocalPlayer player;
    private ServerPlayer server;
    private Level level;

    @BeforeEach
    void join() throws Exception {
        Launcher.load();
        manipulator = (TimeManipulator) TimelessRegistry.TIME_MANIPULATOR.get();
        // ticksToSkip lives on the single registered item, so every test sets it here.
        // rightClickingTheAir shows that a use changes it.
        manipulator.ticksToSkip = 25;
        player = Launcher.join(manipulator);
        server = player.serverPlayer;
        level = server.m_9236_();
    }

    private InteractionResult useOn(Player user, BlockPos pos) {
        return manipulator.onItemUseFirst(user.m_21205_(), new UseOnContext(user, InteractionHand.MAIN_HAND, new BlockHitResult(HitResult.Type.BLOCK, pos)));
    }

    private InteractionResult use(Player user) {
        return manipulator.m_7203_(user.m_9236_(), user, InteractionHand.MAIN_HAND).result();
    }

    @Test
    void aBlockEntityWithATickerIsTickedAndOnlySneakingSucceeds() {
        level.m_46597_(AHEAD, Blocks.FURNACE.m_49966_());
        // Without sneaking, the furnace is still ticked 25 times but the result is PASS. Sneaking
        // ticks it again, to 50, and returns SUCCESS.
        assertEquals(InteractionResult.PASS, useOn(server, AHEAD));
        assertEquals(25, level.m_7702_(AHEAD).ticks);
        server.setShiftKeyDown(true);
        assertEquals(InteractionResult.SUCCESS, useOn(server, AHEAD));
        assertEquals(50, level.m_7702_(AHEAD).ticks);
    }

    @Test
    void aCropGetsRandomTicksBeforeItemsAreConsidered() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("speed", 3);
        server.m_21205_().m_41751_(tag);
        // This item entity stands just above the crop. With speed 3 stored, the wheat reaches age
        // 3, and the entity's tick count staying at 0 shows that the crop case ends the use before
        // nearby entities are ticked.
        ItemEntity near = new ItemEntity(level, 0.5, 2.5, 2.5, new ItemStack(manipulator));
        level.addFreshEntity(near);
        level.m_46597_(AHEAD, Blocks.WHEAT.m_49966_());
        assertEquals(InteractionResult.SUCCESS, useOn(server, AHEAD));
        assertEquals(3, level.m_8055_(AHEAD).getValue());
        assertEquals(0, near.tickCount);
    }

    @Test
    void droppedItemsInTheBoxAroundAnyOtherBlockAreTicked() {
        // near is one block off AHEAD on each axis and is ticked 25 times. far is three blocks
        // above AHEAD and is left alone.
        ItemEntity near = new ItemEntity(level, 1.5, 2.5, 3.5, new ItemStack(manipulator));
        ItemEntity far = new ItemEntity(level, 0.5, 4.5, 2.5, new ItemStack(manipulator));
        level.addFreshEntity(near);
        level.addFreshEntity(far);
        level.m_46597_(AHEAD, Blocks.STONE.m_49966_());
        assertEquals(InteractionResult.PASS, useOn(server, AHEAD));
        assertEquals(25, near.tickCount);
        assertEquals(0, far.tickCount);
    }

    @Test
    void eachManipulatorAcceleratesByItsOwnSpeed() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("speed", 490);
        server.m_21205_().m_41751_(tag);
        // Raises this stack's speed from 490 to 500. The other player's untagged stack still ticks
        // the furnace 25 times, as in the first test, so one stack's speed does not carry over to
        // another.
        use(server);
        Player other = new Player(level);
        other.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(manipulator));
        level.m_46597_(AHEAD, Blocks.FURNACE.m_49966_());
        useOn(other, AHEAD);
        assertEquals(25, level.m_7702_(AHEAD).ticks);
    }

    @Test
    void onTheClientUsingItOnABlockChangesNothing() {
        player.m_9236_().m_46597_(AHEAD, Blocks.FURNACE.m_49966_());
        player.setShiftKeyDown(true);
        // Even when sneaking, a client-side use on the furnace returns PASS and does not tick it.
        assertEquals(InteractionResult.PASS, useOn(player, AHEAD));
        assertEquals(0, player.m_9236_().m_7702_(AHEAD).ticks);
    }

    @Test
    void rightClickingTheAirRaisesTheSpeedAndShowsIt() {
        // After a client use and then a server use, the server stack holds 20 and the HUD reads
        // "Forcing 20 ticks", although the server use returns FAIL. A sneaking use then lowers the
        // speed by 10, and ticksToSkip follows it to 10.
        use(player);
        assertEquals(InteractionResult.FAIL, use(server));
        assertEquals(20, server.m_21205_().m_41783_().m_128451_("speed"));
        assertEquals("Forcing 20 ticks", Minecraft.m_91087_().f_91065_.overlayMessage.getString());
        server.setShiftKeyDown(true);
        use(server);
        assertEquals(10, server.m_21205_().m_41783_().m_128451_("speed"));
        assertEquals(10, manipulator.ticksToSkip);
    }

    @Test
    void theSpeedStaysWithin10And500() {
        CompoundTag tag = new CompoundTag();
        // The tag is attached before it is written, so the test relies on the stack keeping this
        // same tag object. The steps are: 490 to 500, 500 stays at 500, and 10 stays at 10 when
        // sneaking.
        server.m_21205_().m_41751_(tag);
        tag.m_128405_("speed", 490);
        use(server);
        assertEquals(500, tag.m_128451_("speed"));
        use(server);
        assertEquals(500, tag.m_128451_("speed"));
        tag.m_128405_("speed", 10);
        server.setShiftKeyDown(true);
        use(server);
        assertEquals(10, tag.m_128451_("speed"));
    }

    @Test
    void aBlockAlongTheLookGetsRandomTicksInsteadOfASpeedChange() {
        level.m_46597_(AHEAD, Blocks.WHEAT.m_49966_());
        // A server use whose look reaches the wheat at AHEAD grows it to age 7 and writes no tag,
        // so the speed is left alone.
        assertEquals(InteractionResult.SUCCESS, use(server));
        assertEquals(7, level.m_8055_(AHEAD).getValue());
        assertFalse(server.m_21205_().m_41782_());
    }

    @Test
    void aimingAtSomethingOnTheClientFailsAndKeepsTheSpeed() {
        // Only the client's crosshair target is set, and no block is placed at AHEAD. The target
        // alone makes the client use fail without a speed change or a message.
        Minecraft.m_91087_().f_91077_ = new BlockHitResult(HitResult.Type.BLOCK, AHEAD);
        assertEquals(InteractionResult.FAIL, use(player));
        assertFalse(player.m_21205_().m_41782_());
        assertNull(Minecraft.m_91087_().f_91065_.overlayMessage);
    }

    @Test
    void aMobIsSlowedAndTickedButAPlayerIsRefused() {
        LivingEntity mob = new LivingEntity(level);
        // A server-side mob gets the effect asserted below and is ticked 25 times. A player target
        // gives FAIL and a client-side mob gives PASS, and neither is ticked.
        assertEquals(InteractionResult.SUCCESS, manipulator.m_6880_(server.m_21205_(), server, mob, InteractionHand.MAIN_HAND));
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19597_, 510, 100, false, false, false)), mob.getActiveEffects());
        assertEquals(25, mob.tickCount);

        Player other = new Player(level);
        assertEquals(InteractionResult.FAIL, manipulator.m_6880_(server.m_21205_(), server, other, InteractionHand.MAIN_HAND));
        assertEquals(0, other.tickCount);
        LivingEntity clientMob = new LivingEntity(player.m_9236_());
        assertEquals(InteractionResult.PASS, manipulator.m_6880_(player.m_21205_(), player, clientMob, InteractionHand.MAIN_HAND));
        assertEquals(0, clientMob.tickCount);
    }

    @Test
    void theTooltipShowsTheUsageWithShiftHeld() {
        List<Component> tooltip = new ArrayList<>();
        manipulator.m_7373_(player.m_21205_(), player.m_9236_(), tooltip, TooltipFlag.NORMAL);
        // Without shift there are two lines, the first with the gray code before each word. With
        // shift there are three.
        assertEquals(2, tooltip.size());
        assertEquals("\u00a77Ticks \u00a77go \u00a77brrrr", tooltip.get(0).getString());
        tooltip.clear();
        Screen.setShiftDown(true);
        manipulator.m_7373_(player.m_21205_(), player.m_9236_(), tooltip, TooltipFlag.NORMAL);
        assertEquals(3, tooltip.size());
        assertEquals("\u00a77Works \u00a77on \u00a77entities \u00a77and \u00a77items", tooltip.get(2).getString());
    }

    @Test
    void theTabShowsTheTimeManipulator() {
        assertSame(manipulator, TimelessTab.TIMELESS.m_6976_().m_41720_());
    }
}
