/* Stand-in for Minecraft 1.20.1's InteractionResultHolder: a result with the stack it leaves. */
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult result, T object) {
    /** getResult */
    public InteractionResult m_19089_() { return result; }
    /** getObject */
    public T m_19095_() { return object; }
    /** pass */
    public static <T> InteractionResultHolder<T> m_19098_(T object) { return new InteractionResultHolder<>(InteractionResult.PASS, object); }
    /** consume */
    public static <T> InteractionResultHolder<T> m_19096_(T object) { return new InteractionResultHolder<>(InteractionResult.CONSUME, object); }
}
