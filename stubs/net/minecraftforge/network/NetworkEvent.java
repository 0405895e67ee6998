// Stand-in for Forge (not Forge's code): what a message's consumer is handed.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        /** host */
        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The receiving side's main thread is the caller's in the stand-in, so the work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public ServerPlayer getSender() {
            return sender;
        }
    }
}
