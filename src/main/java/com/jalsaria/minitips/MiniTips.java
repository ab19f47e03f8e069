/*
 * Common entrypoint that only logs a load message; MOD_ID is shared with the client code, which
 * uses it to namespace its key category and HUD element.
 */
package com.jalsaria.minitips;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entrypoint. All client-side work lives in {@link com.jalsaria.minitips.client.MiniTipsClient}.
 */
public class MiniTips implements ModInitializer {
    public static final String MOD_ID = "minitips";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Mini Tips loaded");
    }
}
