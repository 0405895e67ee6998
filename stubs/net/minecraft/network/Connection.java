// Stand-in for Minecraft 1.19 (not its code): a player's connection; what the server sends waits here for the client.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class Connection {
    /** host: the packets sent to the client, in order. */
    public final List<FriendlyByteBuf> sent = new ArrayList<>();
}
