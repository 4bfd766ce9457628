// Stand-in for the host's ItemProperties: the model properties registered for each item.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new HashMap<>();

    private ItemProperties() {
    }

    public static void register(Item item, ResourceLocation id, ItemPropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(id, function);
    }

    /**
     * The host has no such reader; here empty stacks and unregistered items add nothing, and each
     * function gets seed 0.
     */
    public static void read(ItemStack stack, ClientLevel level, LivingEntity entity, Map<ResourceLocation, Float> values) {
        if (!stack.m_41619_()) {
            PROPERTIES.getOrDefault(stack.m_41720_(), Map.of()).forEach((id, function) -> values.put(id, function.call(stack, level, entity, 0)));
        }
    }
}
