/* Stand-in for Minecraft's InteractionResult. TRY_WITH_EMPTY_HAND sends a block click on to useWithoutItem. */
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL, TRY_WITH_EMPTY_HAND;

    public boolean consumesAction() { return this == SUCCESS || this == CONSUME; }
}
