// Stand-in for the host's ServerLevel: a server dimension with its entities, saved data and client copy.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level {
    public final ClientLevel client;
    public final List<Entity> entities = new ArrayList<>();
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final ServerChunkCache chunkCache = new ServerChunkCache(this);

    public ServerLevel(MinecraftServer server, ResourceKey<Level> key, CompoundTag saved) {
        super(key, false);
        this.server = server;
        this.client = new ClientLevel(key);
        this.dataStorage = new DimensionDataStorage(saved.m_128469_("data"));
        setGameTime(saved.m_128454_("time"));
        if (saved.m_128441_("border")) {
            m_6857_().m_61917_(saved.m_128459_("border"));
        }
        CompoundTag blocks = saved.m_128469_("blocks");
        for (String posKey : blocks.m_128431_()) {
            String[] xyz = posKey.split(" ");
            BlockPos pos = new BlockPos(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
            CompoundTag block = blocks.m_128469_(posKey);
            m_46597_(pos, ForgeRegistries.BLOCKS.getValue(ResourceLocation.m_135820_(block.m_128461_("id"))).m_49966_());
            if (block.m_128441_("entity")) {
                m_7702_(pos).m_142466_(block.m_128469_("entity"));
                syncClient(pos);
            }
        }
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    public List<ServerPlayer> m_6907_() {
        return server.m_6846_().getPlayers().stream().filter(player -> player.m_9236_() == this).toList();
    }

    public ServerChunkCache m_7726_() {
        return chunkCache;
    }

    /**
     * Only appends to the list; Minecraft also posts Forge's join event, which can cancel the
     * spawn.
     */
    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    /**
     * Does nothing; Minecraft's method sends the particles to the level's players and returns how
     * many received them.
     */
    public void m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }

    @Override
    public void m_46597_(BlockPos pos, BlockState state) {
        super.m_46597_(pos, state);
        client.m_46597_(pos, state);
        syncClient(pos);
    }

    private void syncClient(BlockPos pos) {
        BlockEntity blockEntity = m_7702_(pos);
        if (blockEntity != null) {
            client.m_7702_(pos).handleUpdateTag(blockEntity.m_5995_());
        }
    }

    public void tick() {
        setGameTime(m_46467_() + 1);
        client.setGameTime(m_46467_());
        tickBlockEntities();
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("time", m_46467_());
        tag.m_128347_("border", m_6857_().m_61959_());
        tag.m_128365_("data", dataStorage.save());
        CompoundTag blocks = new CompoundTag();
        getBlocks().forEach((pos, state) -> {
            CompoundTag block = new CompoundTag();
            block.m_128359_("id", ForgeRegistries.BLOCKS.getKey(state.getBlock()).toString());
            BlockEntity blockEntity = m_7702_(pos);
            if (blockEntity != null) {
                block.m_128365_("entity", blockEntity.saveWithoutMetadata());
            }
            blocks.m_128365_(pos.toString(), block);
        });
        tag.m_128365_("blocks", blocks);
        return tag;
    }
}
