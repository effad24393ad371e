/* Stand-in for Minecraft's Permissions. */
package net.minecraft.server.permissions;

public final class Permissions {
    public static final Permission COMMANDS_MODERATOR = new Permission(2);
    private Permissions() {}
}
