/* Stand-in for Jade's (1.20.1) Accessor: what the player is looking at, with the data the server sent for it. */
package snownee.jade.api;

import net.minecraft.world.level.Level;

public interface Accessor<T> {
    Level getLevel();
    T getHitResult();
}
