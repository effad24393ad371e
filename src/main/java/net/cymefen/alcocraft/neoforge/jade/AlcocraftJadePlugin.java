/*
 * Wires the mod's readouts into Jade. On the common side it binds each server data provider to its
 * block entity class, and on the client side it binds each tooltip to its block class. It also
 * adds a ray trace callback so that looking at any part of an assembled Super Keg reports the
 * controller block instead.
 */
package net.cymefen.alcocraft.neoforge.jade;

import net.cymefen.alcocraft.neoforge.AgingBarrelBlock;
import net.cymefen.alcocraft.neoforge.AgingBarrelBlockEntity;
import net.cymefen.alcocraft.neoforge.KegBlock;
import net.cymefen.alcocraft.neoforge.KegBlockEntity;
import net.cymefen.alcocraft.neoforge.SuperKegBlock;
import net.cymefen.alcocraft.neoforge.SuperKegBlockEntity;
import net.cymefen.alcocraft.neoforge.SuperKegPart;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

/** Registers the aging barrel and keg readouts with Jade. */
@WailaPlugin
public final class AlcocraftJadePlugin implements IWailaPlugin {
    @Override
    public void register(final IWailaCommonRegistration registration) {
        registration.registerBlockDataProvider(AgingBarrelProvider.INSTANCE, AgingBarrelBlockEntity.class);
        registration.registerBlockDataProvider(KegTimerProvider.INSTANCE, KegBlockEntity.class);
        registration.registerBlockDataProvider(LargeKegTimerProvider.INSTANCE, SuperKegBlockEntity.class);
    }

    @Override
    public void registerClient(final IWailaClientRegistration registration) {
        registration.registerBlockComponent(AgingBarrelTooltip.INSTANCE, AgingBarrelBlock.class);
        registration.registerBlockComponent(KegTimerTooltip.INSTANCE, KegBlock.class);
        registration.registerBlockComponent(LargeKegTimerTooltip.INSTANCE, SuperKegBlock.class);
        // Redirect lookups on any part of an assembled Super Keg to its controller block.
        registration.addRayTraceCallback((hit, accessor, original) -> {
            // Any accessor that is not a Super Keg block passes through unchanged.
            if (!(accessor instanceof BlockAccessor block)) return accessor;
            if (!(block.getBlock() instanceof SuperKegBlock)) return accessor;
            var controller = SuperKegBlock.controllerPos(block.getPosition(), block.getBlockState());
            // The controller itself needs no redirect.
            if (controller.equals(block.getPosition())) return accessor;
            var controllerState = block.getLevel().getBlockState(controller);
            // Redirects only when the controller position holds the same block as part B000 with
            // matching facing. Otherwise the hit part is shown as it is.
            if (!controllerState.is(block.getBlock())
                    || controllerState.getValue(SuperKegBlock.PART) != SuperKegPart.B000
                    || controllerState.getValue(KegBlock.FACING) !=
                    block.getBlockState().getValue(KegBlock.FACING))
                return accessor;
            var blockEntity = block.getLevel().getBlockEntity(controller);
            // With no SuperKegBlockEntity at the controller there is nothing to read, so the
            // original accessor stays.
            if (!(blockEntity instanceof SuperKegBlockEntity)) return accessor;
            // Copies the accessor but moves the hit position, block state and block entity to the
            // controller, so the large keg provider and tooltip work from the controller.
            return registration.blockAccessor().from(block)
                    .hit(block.getHitResult().withPosition(controller))
                    .blockState(controllerState).blockEntity(blockEntity).build();
        });
    }
}
