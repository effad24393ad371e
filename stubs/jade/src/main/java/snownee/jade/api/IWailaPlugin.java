/* Stand-in for Jade's IWailaPlugin: a plugin registers server data providers, then client tooltip providers. */
package snownee.jade.api;

public interface IWailaPlugin {
    default void register(IWailaCommonRegistration registration) {}

    default void registerClient(IWailaClientRegistration registration) {}
}
