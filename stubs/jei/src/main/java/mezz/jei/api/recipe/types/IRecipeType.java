/* Stand-in for JEI's IRecipeType: names a kind of recipe and the class of its recipes. */
package mezz.jei.api.recipe.types;

import net.minecraft.resources.Identifier;

public record IRecipeType<T>(Identifier uid, Class<? extends T> recipeClass) {
    public static <T> IRecipeType<T> create(String namespace, String path, Class<? extends T> recipeClass) {
        return new IRecipeType<>(Identifier.fromNamespaceAndPath(namespace, path), recipeClass);
    }
}
