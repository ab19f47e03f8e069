/*
 * Collects every translation key the mod builds and checks that en_us.json resolves each one. The
 * keys come from a fixed list of UI keys, every tip id in TipEngine's private TIPS list and its
 * two pools, and one key per constant of three enums. getOrDefault returns the key itself when
 * there is no entry, so a lookup equal to its key counts as missing.
 */
package com.jalsaria.minitips.client;

import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.locale.Language;

import org.junit.jupiter.api.Test;

/** Every key that the mod looks up has an English text in en_us.json. */
class LangTest {

    @Test
    @SuppressWarnings("unchecked")
    void everyKeyHasAnEntry() {
        List<String> keys = new ArrayList<>(List.of("minitips.label", "minitips.loading.label",
                "minitips.toggle.on", "minitips.toggle.off", "minitips.screen.title", "minitips.screen.auto",
                "minitips.screen.interval", "minitips.screen.display", "minitips.screen.scale",
                "minitips.screen.position", "minitips.screen.style", "minitips.screen.label_toggle",
                "minitips.screen.chat", "minitips.screen.loading", "minitips.screen.emergency",
                "minitips.screen.categories", "minitips.screen.categories.title", "key.minitips.show",
                "key.minitips.toggle_auto", "key.minitips.settings", "key.category.minitips.minitips"));
        ((List<TipEngine.Tip>) Game.get(TipEngine.class, "TIPS")).forEach(tip -> keys.add("minitips.tip." + tip.id()));
        // The pools are private static lists, read by field name through Game.get.
        for (String pool : List.of("GENERAL_POOL", "LOADING_POOL")) {
            ((List<String>) Game.get(TipEngine.class, pool)).forEach(id -> keys.add("minitips.tip." + id));
        }
        for (Enum<?>[] values : List.of(TipEngine.Category.values(), TipsConfig.Position.values(), TipsConfig.Style.values())) {
            for (Enum<?> value : values) {
                // The group is the enum's simple class name in lower case, so Category.MINING
                // gives "minitips.category.mining". getDeclaringClass also covers constants that
                // have their own bodies.
                String group = value.getDeclaringClass().getSimpleName().toLowerCase(Locale.ROOT);
                keys.add("minitips." + group + "." + value.name().toLowerCase(Locale.ROOT));
            }
        }
        for (String key : keys) {
            // The key is passed as the failure message, so a failing run names the missing entry.
            assertNotEquals(key, Language.getInstance().getOrDefault(key), key);
        }
    }
}
