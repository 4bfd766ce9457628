/*
 * Declares two blocks, the altar and an unbreakable floor, in a deferred block register. Their
 * suppliers build each block from a chain of property calls when registration fires. ModItems and
 * ModBlockEntities then reach the blocks through these RegistryObjects.
 */
package com.syranix.syranix.registration;

import com.syranix.syranix.block.AltarBlock;
import com.syranix.syranix.block.UnbreakableFloorBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Each supplier here runs only when Forge fires block registration. The "syranix"
     * namespace must match the other registers and the asset paths.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "syranix");

    /**
     * The id "altar" is also used for the altar's item and block entity type, but each sits in its
     * own registry, so the ids don't clash. The single float passed here is 3.5f.
     */
    public static final RegistryObject<Block> ALTAR =
            BLOCKS.register("altar", () ->
                    new AltarBlock(BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283906_)
                            .m_60978_(3.5f)
                            .m_60999_()));

    /**
     * Unlike the altar, this block gets two explicit values, -1.0F and 3600000.0F, in one call,
     * and it also sets a sound type. Changing its id also means changing the matching id in
     * ModItems and the asset paths.
     */
    public static final RegistryObject<Block> UNBREAKABLE_FLOOR = BLOCKS.register("unbreakable_floor",
            () -> new UnbreakableFloorBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283927_)
                    .m_60913_(-1.0F, 3600000.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_())
    );
}
