/*
 * Floor block that no entity can destroy and that pistons cannot move.
 */
package com.syranix.syranix.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;

public class UnbreakableFloorBlock extends Block {
    public UnbreakableFloorBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean canEntityDestroy(
        BlockState state,
        BlockGetter level,
        BlockPos pos,
        Entity entity
    ) {
        // Returns false for every entity and every state.
        return false;
    }

    @Override
    public PushReaction getPistonPushReaction(BlockState state) {
        // BLOCK makes pistons treat it as immovable, so it can be neither pushed nor pulled.
        return PushReaction.BLOCK;
    }
}
