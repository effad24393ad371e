/*
 * Registers the mod's Jade integration. It adds three server data providers keyed by block entity
 * class and three tooltip components keyed by block class, one pair each for the aging barrel, the
 * keg and the large keg. On the client it also adds a ray trace callback. The callback makes a
 * look at any part of a large keg produce an accessor for the controller block, whose block entity
 * holds the keg state.
 */
package net.cymefen.alcocraft.forge.jade;

import net.cymefen.alcocraft.forge.AgingBarrelBlock;
import net.cymefen.alcocraft.forge.AgingBarrelBlockEntity;
import net.cymefen.alcocraft.forge.KegBlock;
import net.cymefen.alcocraft.forge.KegBlockEntity;
import net.cymefen.alcocraft.forge.SuperKegBlock;
import net.cymefen.alcocraft.forge.SuperKegBlockEntity;
import net.cymefen.alcocraft.forge.SuperKegPart;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

@WailaPlugin
public final class AlcocraftJadePlugin implements IWailaPlugin {
    @Override
    public void register(IWailaCommonRegistration registration) {
        registration.registerBlockDataProvider(AgingBarrelProvider.INSTANCE, AgingBarrelBlockEntity.class);
        registration.registerBlockDataProvider(KegTimerProvider.INSTANCE, KegBlockEntity.class);
        registration.registerBlockDataProvider(LargeKegTimerProvider.INSTANCE, SuperKegBlockEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerBlockComponent(AgingBarrelTooltip.INSTANCE, AgingBarrelBlock.class);
        registration.registerBlockComponent(KegTimerTooltip.INSTANCE, KegBlock.class);
        registration.registerBlockComponent(LargeKegTimerTooltip.INSTANCE, SuperKegBlock.class);
        // Redirect looks at any part of a large keg to its controller block
        registration.addRayTraceCallback((hit, accessor, original) -> {
            // Anything other than a large keg block passes through unchanged.
            if (!(accessor instanceof BlockAccessor block) || !(block.getBlock() instanceof SuperKegBlock)) {
                return accessor;
            }

            BlockPos controller = SuperKegBlock.controllerPos(block.getPosition(), block.getBlockState());
            // Looking at the controller itself needs no redirect.
            if (controller.equals(block.getPosition())) {
                return accessor;
            }

            BlockState state = block.getLevel().m_8055_(controller);
            // The redirect goes ahead only if the controller position holds the same block, in
            // part B000, facing the same way as the part being looked at. Otherwise the original
            // accessor is kept.
            if (!state.m_60713_(block.getBlock()) || state.m_61143_(SuperKegBlock.PART) != SuperKegPart.B000
                    || state.m_61143_(KegBlock.FACING) != block.getBlockState().m_61143_(KegBlock.FACING)) {
                return accessor;
            }

            BlockEntity blockEntity = block.getLevel().m_7702_(controller);
            // The new accessor copies the original, then swaps in the hit result for the
            // controller position, the controller's state and its block entity. If no
            // SuperKegBlockEntity sits there, the original accessor is returned.
            return blockEntity instanceof SuperKegBlockEntity entity
                    ? registration.blockAccessor()
                            .from(block)
                            .hit(block.getHitResult().m_82430_(controller))
                            .blockState(state)
                            .blockEntity(entity)
                            .build()
                    : accessor;
        });
    }
}
