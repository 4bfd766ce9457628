// Stand-in for the host's Entity: level, position, rotation, type and Forge's persistent data.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class Entity {
    public float f_19859_;
    public float f_19860_;
    public int f_19797_;
    protected CompoundTag persistentData = new CompoundTag();
    private final EntityType<?> type;
    private final UUID uuid = UUID.randomUUID();
    private Level level;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    protected void setLevel(Level level) {
        this.level = level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /**
     * Only stores the coordinates; Minecraft also moves the bounding box.
     */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public UUID m_20148_() {
        return uuid;
    }

    /**
     * Gives the type's plain name as literal text; Minecraft gives a custom name or the
     * translatable type name.
     */
    public Component m_7755_() {
        return Component.m_237113_(type.getName());
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public float m_20206_() {
        return type.getHeight();
    }

    public float m_20205_() {
        return type.getWidth();
    }

    public MinecraftServer m_20194_() {
        return level instanceof ServerLevel serverLevel ? serverLevel.m_7654_() : null;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
