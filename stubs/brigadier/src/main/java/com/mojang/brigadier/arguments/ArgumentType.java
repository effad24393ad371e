/* Stand-in for Brigadier's ArgumentType. */
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /**
     * Takes one word, while Brigadier's parse reads from a StringReader.
     */
    T parse(String word) throws CommandSyntaxException;
}
