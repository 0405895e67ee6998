// Stand-in host (not Minecraft's or Forge's code): loads the mod as Forge does and lets a player use its items.
package host;

import com.calsarel.timeless.Timeless;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    private static FMLJavaModLoadingContext context;

    private Launcher() {
    }

    /** Loads the mod once: constructs it, posts the register event on its mod bus, then common setup. */
    public static synchronized void load() throws Exception {
        if (context == null) {
            context = FMLJavaModLoadingContext.load(Timeless.class);
            // Only the items registry gets a RegisterEvent here, followed by common setup. Forge
            // posts a RegisterEvent for each registry, so this host registers nothing the mod adds
            // to other registries.
            context.getModEventBus().post(new RegisterEvent(ForgeRegistries.ITEMS));
            context.getModEventBus().post(new FMLCommonSetupEvent());
        }
    }

    /**
     * Makes the server's and the client's level with a player in each, the client's connected to the
     * server's, each holding a stack of the item.
     */
    public static LocalPlayer join(Item held) {
        LocalPlayer player = new LocalPlayer(new Level(true), new ServerPlayer(new ServerLevel()));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
        player.serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_ = player;
        minecraft.f_91077_ = new BlockHitResult(HitResult.Type.MISS, new BlockPos(0, 0, 0));
        minecraft.f_91065_.overlayMessage = null;
        minecraft.screen = null;
        Screen.setShiftDown(false);
        return player;
    }

    public static void main(String[] args) throws Exception {
        load();
        List<ResourceLocation> ids = ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.namespace().equals(Timeless.MODID)).toList();
        System.out.println("Loaded mod " + Timeless.MODID + ", items: " + ids);
        for (ResourceLocation id : ids) {
            Item item = ForgeRegistries.ITEMS.getValue(id);
            LocalPlayer player = join(item);
            ServerPlayer serverPlayer = player.serverPlayer;
            Level server = serverPlayer.m_9236_();
            // Two iron ores in the ground and a young crop in front of the player's eyes.
            server.m_46597_(new BlockPos(1, -1, 0), Blocks.IRON_ORE.m_49966_());
            server.m_46597_(new BlockPos(-2, -3, 1), Blocks.IRON_ORE.m_49966_());
            BlockPos crop = new BlockPos(0, 1, 2);
            server.m_46597_(crop, Blocks.WHEAT.m_49966_());

            item.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
            System.out.println("Right-click with " + id + ": " + item.m_7203_(server, serverPlayer, InteractionHand.MAIN_HAND).result());
            if (Minecraft.m_91087_().f_91065_.overlayMessage != null) {
                System.out.println("  overlay message: " + Minecraft.m_91087_().f_91065_.overlayMessage.getString());
            }
            System.out.println("  wheat ahead: age " + server.m_8055_(crop).getValue());
            System.out.println("  iron ore left in the ground: " + (server.m_8055_(new BlockPos(1, -1, 0)).m_60734_() == Blocks.IRON_ORE ? "yes" : "no"));
            System.out.print("  inventory:");
            for (ItemStack stack : serverPlayer.m_150109_().f_35974_) {
                if (!stack.m_41619_()) {
                    System.out.print(" " + stack.getCount() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
                }
            }
            System.out.println();
        }
    }
}
