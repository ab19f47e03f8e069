// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

/** Text for the player: a translation key or a literal, resolved when read. */
public interface Component {
    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(key, null, args);
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(null, text, new Object[0]);
    }

    static MutableComponent empty() {
        return literal("");
    }

    String getString();

    MutableComponent copy();
}
