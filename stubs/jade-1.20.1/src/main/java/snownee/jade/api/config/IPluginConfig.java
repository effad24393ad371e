/* Stand-in for Jade's (1.20.1) IPluginConfig: the player's settings; the forge plugins read none. */
package snownee.jade.api.config;

public final class IPluginConfig {
}
