/* Stand-in for Minecraft's PermissionSet: an operator level that grants permissions at or below it. */
package net.minecraft.server.permissions;

public record PermissionSet(int level) {
    public boolean hasPermission(Permission permission) { return level >= permission.level(); }
}
