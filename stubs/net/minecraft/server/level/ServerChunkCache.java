// Stand-in for the host's ServerChunkCache: hands a block entity's data packet to the client's copy.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ServerChunkCache {
    private final ServerLevel level;

    ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    public void m_8450_(BlockPos pos) {
        BlockEntity blockEntity = level.m_7702_(pos);
        BlockEntity copy = level.client.m_7702_(pos);
        if (copy != null && blockEntity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
            copy.onDataPacket(null, packet);
        }
    }
}
