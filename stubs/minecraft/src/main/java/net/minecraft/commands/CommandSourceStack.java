/* Stand-in for Minecraft's CommandSourceStack: who runs a command, where, with what permission, and the replies it got. */
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final ServerLevel level;
    private final Vec3 position;
    private final PermissionSet permissions;
    public final List<Component> replies = new ArrayList<>();

    public CommandSourceStack(ServerLevel level, Vec3 position, int permissionLevel) {
        this.level = level; this.position = position; this.permissions = new PermissionSet(permissionLevel);
    }

    public ServerLevel getLevel() { return level; }
    public Vec3 getPosition() { return position; }
    public PermissionSet permissions() { return permissions; }
    /**
     * Only records the message, ignoring broadcast; Minecraft sends it to the source and may relay
     * it to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { replies.add(message.get()); }
    public void sendFailure(Component message) { replies.add(message); }
}
