/*
 * Altar block that owns an AltarBlockEntity, accepts spawn eggs on use and attaches the entity's
 * static tick. Use is handled only on the server: the held egg is offered to the block entity, and
 * one is taken from the player's stack only if the altar accepts it. The countdown and the summon
 * then happen in AltarBlockEntity.tick.
 */
package com.syranix.syranix.block;

import com.syranix.syranix.blockentity.AltarBlockEntity;
import com.syranix.syranix.registration.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AltarBlock extends Block implements EntityBlock {
    /**
     * Full width and three quarters of a block tall; both shape overrides return it, so the hit
     * box and the standing surface match.
     */
    private static final VoxelShape ALTAR_SHAPE = Shapes.m_83048_(
            0.0D, 0.0D, 0.0D,
            1.0D, 0.75D, 1.0D
    );

    public AltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new AltarBlockEntity(pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client answers SUCCESS without acting; only the server inserts the egg and takes it
        // from the player.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41619_()) return InteractionResult.PASS;
        if (stack.m_41720_() instanceof SpawnEggItem) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof AltarBlockEntity altar) {
                // insertEgg stores a copy, so the held stack is shrunk by one only when the altar
                // accepted the egg and m_7500_ is false for the player.
                boolean inserted = altar.insertEgg(stack, player);
                if (inserted && !player.m_7500_()) {
                    stack.m_41774_(1);
                }
                // CONSUME is returned even when the altar refuses because it is occupied or
                // recharging, so the click does not go on to other handlers.
                return InteractionResult.CONSUME;
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return ALTAR_SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return ALTAR_SHAPE;
    }

    @Override
    public boolean m_7923_(BlockState state) {
        return true;
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Other entity types get null and do not tick here; the same ticker serves both sides, and
        // tick splits its work by side.
        if (type == ModBlockEntities.ALTAR_BE.get()) {
            return (lvl, pos, st, be) -> AltarBlockEntity.tick(lvl, pos, st, (AltarBlockEntity) be);
        }
        return null;
    }
}
