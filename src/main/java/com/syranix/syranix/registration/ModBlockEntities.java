/*
 * Registers the altar's block entity type in a deferred register under the "syranix" namespace.
 * Its supplier calls ModBlocks.ALTAR.get(), which only resolves once block registration has filled
 * that entry.
 */
package com.syranix.syranix.registration;

import com.syranix.syranix.blockentity.AltarBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "syranix");

    /**
     * The builder is given AltarBlockEntity::new as the factory and the registered altar block,
     * and the trailing call receives null.
     */
    public static final RegistryObject<BlockEntityType<AltarBlockEntity>> ALTAR_BE =
            BLOCK_ENTITIES.register("altar", () ->
                    BlockEntityType.Builder.m_155273_(AltarBlockEntity::new, ModBlocks.ALTAR.get())
                            .m_58966_(null));
}
