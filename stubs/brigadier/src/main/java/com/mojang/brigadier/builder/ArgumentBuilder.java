/* Stand-in for Brigadier's ArgumentBuilder: a command node with a requirement, an action and children. */
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    Predicate<S> requirement = s -> true;
    Command<S> command;
    /**
     * Children are kept as builders here, while Brigadier's then() builds each child into a
     * command node.
     */
    final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();

    protected abstract T getThis();

    public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }
    public T executes(Command<S> command) { this.command = command; return getThis(); }
    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return getThis(); }

    public Predicate<S> getRequirement() { return requirement; }
    public Command<S> getCommand() { return command; }
    public List<ArgumentBuilder<S, ?>> getChildren() { return children; }
}
