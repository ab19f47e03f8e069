/*
 * Persists client display preferences as pretty-printed JSON in the Fabric config directory using
 * Gson. load reads and clamps the file, or falls back to defaults and writes them out. save clamps
 * before writing, so values in memory and on disk stay in range. Other classes change the public
 * fields directly and call save to persist them.
 */
package com.jalsaria.minitips.client;

import com.jalsaria.minitips.MiniTips;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Client config (config/minitips.json): auto-display and look preferences.
 */
public class TipsConfig {

    public enum Position { TOP_LEFT, TOP_CENTER, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT }

    public enum Style { DARK, LIGHT, TRANSPARENT, TOOLTIP }

    public boolean autoMode = true;
    public int autoIntervalSeconds = 45;
    public int displaySeconds = 8;
    public double tipScale = 1.0;
    public Position position = Position.BOTTOM_CENTER;
    public Style style = Style.DARK;
    public boolean showLabel = true;
    public boolean alsoInChat = false;
    public boolean loadingTips = true;
    public boolean emergencyOverride = true;
    public Set<String> disabledCategories = new HashSet<>();

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("minitips.json");
    }

    public static TipsConfig load() {
        try {
            Path path = file();
            if (Files.exists(path)) {
                // Fields absent from the JSON keep their initialiser defaults. A null result, as
                // from an empty file, falls through to the defaults below.
                TipsConfig cfg = GSON.fromJson(Files.readString(path), TipsConfig.class);
                if (cfg != null) {
                    cfg.clamp();
                    return cfg;
                }
            }
        } catch (Exception e) {
            // A read or parse failure also falls through, so the unreadable file is then
            // overwritten with defaults.
            MiniTips.LOGGER.warn("Failed to read minitips.json, using defaults", e);
        }
        TipsConfig cfg = new TipsConfig();
        cfg.save();
        return cfg;
    }

    public void save() {
        try {
            clamp();
            Files.writeString(file(), GSON.toJson(this));
        } catch (IOException e) {
            MiniTips.LOGGER.warn("Failed to save minitips.json", e);
        }
    }

    /** Keeps values inside valid ranges and fills in missing ones. */
    private void clamp() {
        // For example, an interval of 5 becomes 10 and one of 900 becomes 600, while a scale of
        // 3.0 becomes 2.0.
        autoIntervalSeconds = Math.max(10, Math.min(600, autoIntervalSeconds));
        displaySeconds = Math.max(3, Math.min(30, displaySeconds));
        tipScale = Math.max(0.5, Math.min(2.0, tipScale));
        // Null fields, such as those produced by explicit JSON nulls, are reset to their defaults.
        if (position == null) position = Position.BOTTOM_CENTER;
        if (style == null) style = Style.DARK;
        if (disabledCategories == null) disabledCategories = new HashSet<>();
    }

    /**
     * Compares against the enum constant's name, so entries in disabledCategories must match it
     * exactly, including case.
     */
    public boolean categoryEnabled(TipEngine.Category category) {
        return !disabledCategories.contains(category.name());
    }
}
