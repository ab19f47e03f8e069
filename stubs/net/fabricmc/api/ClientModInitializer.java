// Stand-in for Fabric Loader's ClientModInitializer.
package net.fabricmc.api;

/** The "client" entrypoint, run by the loader after every "main" one. */
public interface ClientModInitializer {
    void onInitializeClient();
}
