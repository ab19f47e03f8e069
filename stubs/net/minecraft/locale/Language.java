// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/** English texts from each loaded mod's assets/<modid>/lang/en_us.json. */
public final class Language {
    private static Language instance;

    private final Map<String, String> entries = new HashMap<>();

    /**
     * Reads only each mod's en_us.json from the classpath, so the game's own texts and any other
     * chosen language are absent, unlike the game's resource-pack loading.
     */
    private Language() {
        for (String modId : FabricLoader.getInstance().getModIds()) {
            InputStream in = Language.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
            if (in == null) {
                continue;
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                entries.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}
