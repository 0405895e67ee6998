// Stand-in for Minecraft 1.19 (not its code): the server's level.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** host: the spawn protection radius around x 0, z 0; 0 protects nothing. */
    public int spawnProtection;

    public ServerLevel() {
        super(false);
    }

    @Override
    public boolean m_7966_(Player player, BlockPos pos) {
        return spawnProtection == 0 || Math.max(Math.abs(pos.x()), Math.abs(pos.z())) > spawnProtection;
    }
}
