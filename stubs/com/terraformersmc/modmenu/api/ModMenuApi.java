// Stand-in for Mod Menu's ModMenuApi.
package com.terraformersmc.modmenu.api;

/** The "modmenu" entrypoint: gives Mod Menu a mod's settings screen. */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
