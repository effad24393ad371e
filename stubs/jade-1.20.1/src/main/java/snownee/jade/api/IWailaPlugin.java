/* Stand-in for Jade's (1.20.1) IWailaPlugin: a plugin registers server data providers, then client tooltip providers. */
package snownee.jade.api;

public interface IWailaPlugin {
    default void register(IWailaCommonRegistration registration) {}

    default void registerClient(IWailaClientRegistration registration) {}
}
