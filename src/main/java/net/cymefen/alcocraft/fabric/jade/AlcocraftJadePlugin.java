/*
 * Registers the Alcocraft Jade integration. Server data providers are keyed to block entity
 * classes, and client tooltip components are keyed to block classes. A ray-trace callback
 * redirects a look at any non-controller block of a large keg to that keg's controller block. This
 * makes the large-keg provider and tooltip see the controller's state and block entity.
 */
package net.cymefen.alcocraft.fabric.jade;

import net.cymefen.alcocraft.fabric.AgingBarrelBlock;
import net.cymefen.alcocraft.fabric.AgingBarrelBlockEntity;
import net.cymefen.alcocraft.fabric.KegBlock;
import net.cymefen.alcocraft.fabric.KegBlockEntity;
import net.cymefen.alcocraft.fabric.MugBlock;
import net.cymefen.alcocraft.fabric.SuperKegBlock;
import net.cymefen.alcocraft.fabric.SuperKegBlockEntity;
import net.cymefen.alcocraft.fabric.SuperKegPart;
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
        // The aging barrel has two providers on one block entity class; its tooltip decodes the
        // packed long and, for vessel-storing recipes, the vintage list.
        registration.registerBlockDataProvider(AgingBarrelProvider.INSTANCE, AgingBarrelBlockEntity.class);
        registration.registerBlockDataProvider(AgingBarrelVintageProvider.INSTANCE, AgingBarrelBlockEntity.class);
        // KegTimerProvider returns null for SuperKegBlockEntity instances, so large kegs get their
        // data only from LargeKegTimerProvider.
        registration.registerBlockDataProvider(KegTimerProvider.INSTANCE, KegBlockEntity.class);
        registration.registerBlockDataProvider(LargeKegTimerProvider.INSTANCE, SuperKegBlockEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerBlockComponent(MugTooltip.INSTANCE, MugBlock.class);
        registration.registerBlockComponent(AgingBarrelTooltip.INSTANCE, AgingBarrelBlock.class);
        registration.registerBlockComponent(KegTimerTooltip.INSTANCE, KegBlock.class);
        registration.registerBlockComponent(LargeKegTimerTooltip.INSTANCE, SuperKegBlock.class);
        // Runs on each ray trace and may swap the accessor Jade uses for the tooltip.
        registration.addRayTraceCallback((hit, accessor, originalAccessor) -> {
            // Anything other than a block accessor on a SuperKegBlock passes through unchanged.
            if (!(accessor instanceof BlockAccessor blockAccessor) || !(blockAccessor.getBlock() instanceof SuperKegBlock)) {
                return accessor;
            }

            BlockPos pivot = blockAccessor.getPosition();
            BlockState state = blockAccessor.getBlockState();
            BlockPos controller = SuperKegBlock.controllerPos(pivot, state);
            // The looked-at block already is the controller, so no redirect is needed.
            if (controller.equals(pivot)) {
                return accessor;
            }

            BlockState controllerState = blockAccessor.getLevel().getBlockState(controller);
            // The redirect happens only when the controller position holds the same block as part
            // B000 with the same facing; otherwise the original accessor is kept.
            if (!controllerState.is(blockAccessor.getBlock())
                    || controllerState.getValue(SuperKegBlock.PART) != SuperKegPart.B000
                    || controllerState.getValue(KegBlock.FACING) != state.getValue(KegBlock.FACING)) {
                return accessor;
            }

            BlockEntity controllerEntity = blockAccessor.getLevel().getBlockEntity(controller);
            // Without a SuperKegBlockEntity at the controller, the original accessor is kept.
            if (!(controllerEntity instanceof SuperKegBlockEntity superKeg)) {
                return accessor;
            }

            // Copies the original accessor but moves the hit position to the controller and swaps
            // in the controller's block state and entity.
            return registration.blockAccessor()
                    .from(blockAccessor)
                    .hit(blockAccessor.getHitResult().withPosition(controller))
                    .blockState(controllerState)
                    .blockEntity(superKeg)
                    .build();
        });
    }
}
