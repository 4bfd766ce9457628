// Stand-in for the host's EntityType: a mob's name, size and how to make one.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>("Player", 0.6F, 1.8F, null);
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>("Zombie", 0.6F, 1.95F, LivingEntity::new);
    public static final EntityType<LivingEntity> PIG = new EntityType<>("Pig", 0.9F, 0.9F, LivingEntity::new);
    public static final EntityType<LivingEntity> GHAST = new EntityType<>("Ghast", 4.0F, 4.0F, LivingEntity::new);
    public static final EntityType<LivingEntity> f_20565_ = new EntityType<>("Ender Dragon", 16.0F, 8.0F, LivingEntity::new);

    private final String name;
    private final float width;
    private final float height;
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(String name, float width, float height, BiFunction<EntityType<T>, Level, T> factory) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.factory = factory;
    }

    public T m_20615_(Level level) {
        // PLAYER has no factory, so this throws NullPointerException for it, where Minecraft
        // returns null.
        return factory.apply(this, level);
    }

    public String getName() {
        return name;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
