// Stand-in for Minecraft 1.19 (not its code): the server's side of a player's connection.
package net.minecraft.server.network;

import net.minecraft.network.Connection;

public class ServerGamePacketListenerImpl {
    public final Connection f_9742_ = new Connection();
}
