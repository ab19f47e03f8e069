/*
 * Checks how TipsConfig.load treats the config file. A missing or empty file is replaced with
 * defaults. Out-of-range numbers are clamped, unknown, null or missing values fall back to
 * defaults, and valid entries are kept. A value saved outside its range is clamped again on the
 * next load.
 */
package com.jalsaria.minitips.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** Reading config/minitips.json: what is missing, out of range or unknown gets its default. */
class TipsConfigTest {

    @Test
    void missingOrEmptyFileWritesDefaults() throws IOException {
        // Both a missing file and an empty file give the default display time of 8 and rewrite the
        // file with it.
        Files.deleteIfExists(Game.CONFIG);
        assertEquals(8, TipsConfig.load().displaySeconds);
        assertTrue(Files.readString(Game.CONFIG).contains("\"displaySeconds\": 8"));
        Files.writeString(Game.CONFIG, "");
        assertEquals(8, TipsConfig.load().displaySeconds);
        assertTrue(Files.readString(Game.CONFIG).contains("\"displaySeconds\": 8"));
    }

    @Test
    void clampsRangesAndRestoresUnknownOrMissingValues() throws IOException {
        // Interval 5 rises to the minimum of 10. Display 99 drops to 30, and scale 0.1 rises to
        // 0.5. The unknown position MIDDLE becomes BOTTOM_CENTER, the null style becomes DARK, and
        // the missing loadingTips becomes true.
        Files.writeString(Game.CONFIG, "{\"autoMode\": false, \"autoIntervalSeconds\": 5, \"displaySeconds\": 99,"
                + " \"tipScale\": 0.1, \"position\": \"MIDDLE\", \"style\": null, \"disabledCategories\": [\"MOB\"]}");
        TipsConfig config = TipsConfig.load();
        assertFalse(config.autoMode);
        assertEquals(10, config.autoIntervalSeconds);
        assertEquals(30, config.displaySeconds);
        assertEquals(0.5, config.tipScale);
        assertEquals(TipsConfig.Position.BOTTOM_CENTER, config.position);
        assertEquals(TipsConfig.Style.DARK, config.style);
        assertTrue(config.loadingTips);
        // The category list is read by enum name, so "MOB" disables only that category.
        assertFalse(config.categoryEnabled(TipEngine.Category.MOB));
        assertTrue(config.categoryEnabled(TipEngine.Category.MINING));
        // save() writes the out-of-range 1000, and the next load clamps it to the maximum of 600.
        config.autoIntervalSeconds = 1000;
        config.save();
        assertEquals(600, TipsConfig.load().autoIntervalSeconds);
    }
}
