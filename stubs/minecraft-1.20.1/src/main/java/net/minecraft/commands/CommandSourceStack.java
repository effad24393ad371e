/* Stand-in for Minecraft 1.20.1's CommandSourceStack: who runs a command, where, with what permission level, and the replies it got. */
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final ServerLevel level;
    private final Vec3 position;
    private final int permissionLevel;
    public final List<Component> replies = new ArrayList<>();

    public CommandSourceStack(ServerLevel level, Vec3 position, int permissionLevel) {
        this.level = level; this.position = position; this.permissionLevel = permissionLevel;
    }

    /** getLevel */
    public ServerLevel m_81372_() { return level; }
    /** getPosition */
    public Vec3 m_81371_() { return position; }
    /** hasPermission */
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    /** sendSuccess */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { replies.add(message.get()); }
    /** sendFailure */
    public void m_81352_(Component message) { replies.add(message); }
}
