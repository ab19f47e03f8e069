// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** A component with its formatting and the components appended to it. */
public class MutableComponent implements Component {
    private final String key;
    private final String text;
    private final Object[] args;
    private final List<ChatFormatting> styles = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String key, String text, Object[] args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        styles.addAll(Arrays.asList(formats));
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public List<ChatFormatting> getStyles() {
        return styles;
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(key, text, args);
        copy.styles.addAll(styles);
        copy.siblings.addAll(siblings);
        return copy;
    }

    /** A key without an entry reads as the key itself, as in the game. */
    @Override
    public String getString() {
        // Arguments go through String.format, which accepts any Java format code and throws when
        // arguments run short, while the game parses only %s, %1$s forms and %% itself.
        StringBuilder out = new StringBuilder(text != null ? text
                : String.format(Language.getInstance().getOrDefault(key), Arrays.stream(args)
                        .map(arg -> arg instanceof Component c ? c.getString() : String.valueOf(arg)).toArray()));
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
