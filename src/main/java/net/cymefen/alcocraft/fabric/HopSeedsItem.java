/*
 * Wraps the block given at construction through class_1747 and overrides one method to report a
 * fixed hop seeds key.
 */
package net.cymefen.alcocraft.fabric;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

public final class HopSeedsItem extends class_1747 {
    public HopSeedsItem(class_2248 block, class_1792.class_1793 properties) {
        super(block, properties);
    }

    /**
     * Returns item.alcocraft.hop_seeds whatever block was passed in.
     */
    public String method_7876() {
        return "item.alcocraft.hop_seeds";
    }
}
