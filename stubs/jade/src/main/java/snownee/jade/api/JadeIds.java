/* Stand-in for Jade's JadeIds: the tags of the tooltip lines Jade itself adds. */
package snownee.jade.api;

import net.minecraft.resources.Identifier;

public final class JadeIds {
    public static final Identifier CORE_OBJECT_NAME = Identifier.fromNamespaceAndPath("jade", "object_name");
    public static final Identifier CORE_MOD_NAME = Identifier.fromNamespaceAndPath("jade", "mod_name");

    private JadeIds() {}
}
