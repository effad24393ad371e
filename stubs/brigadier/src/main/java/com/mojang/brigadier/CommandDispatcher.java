/* Stand-in for Brigadier's CommandDispatcher: registers command trees and runs space-separated input through them. */
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }
    public List<LiteralArgumentBuilder<S>> getRoots() { return roots; }

    /**
     * The input is split on whitespace, and each word takes the first option that matches in list
     * order. Brigadier instead reads arguments with a StringReader and skips nodes whose
     * requirement fails rather than throwing.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().split("\\s+");
        List<? extends ArgumentBuilder<S, ?>> options = roots;
        Map<String, Object> args = new HashMap<>();
        ArgumentBuilder<S, ?> node = null;
        for (String word : words) {
            ArgumentBuilder<S, ?> match = null;
            CommandSyntaxException failure = null;
            for (ArgumentBuilder<S, ?> option : options) {
                if (option instanceof LiteralArgumentBuilder<?> lit && lit.getLiteral().equals(word)) { match = option; break; }
                if (option instanceof RequiredArgumentBuilder<?, ?> req) {
                    try { args.put(req.getName(), req.getType().parse(word)); match = option; break; } catch (CommandSyntaxException e) { failure = e; }
                }
            }
            if (match == null) throw failure != null ? failure : new CommandSyntaxException("Unknown or incomplete command: " + input);
            if (!match.getRequirement().test(source)) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            node = match;
            options = match.getChildren();
        }
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, args));
    }
}
