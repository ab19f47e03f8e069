// Stand-in for Fabric Loader's ModInitializer.
package net.fabricmc.api;

/** The "main" entrypoint, run by the loader first. */
public interface ModInitializer {
    void onInitialize();
}
