/* Stand-in for JEI's (1.20.1) RecipeIngredientRole. */
package mezz.jei.api.recipe;

public enum RecipeIngredientRole { INPUT, OUTPUT, CATALYST, RENDER_ONLY }
