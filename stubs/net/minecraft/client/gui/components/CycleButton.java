// Stand-in for Minecraft's CycleButton.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/** A button that steps through its values on each press, showing "label: value". */
public class CycleButton<T> extends AbstractWidget {
    private final Component label;
    private final List<T> values;
    private final Function<T, Component> valueName;
    private final OnValueChange<T> callback;
    private T value;

    private CycleButton(int x, int y, int width, int height, Component label, Builder<T> builder,
                        OnValueChange<T> callback) {
        super(x, y, width, height, label);
        this.label = label;
        this.values = builder.values;
        this.valueName = builder.valueName;
        this.value = builder.initial;
        this.callback = callback;
        updateMessage();
    }

    public static Builder<Boolean> onOffBuilder(boolean initial) {
        return new Builder<Boolean>(on -> on ? CommonComponents.OPTION_ON : CommonComponents.OPTION_OFF, initial)
                .withValues(true, false);
    }

    public static <T> Builder<T> builder(Function<T, Component> valueName, T initial) {
        return new Builder<>(valueName, initial);
    }

    @Override
    public void onClick() {
        // Always steps forward; Minecraft's CycleButton steps back when Shift is held.
        value = values.get((values.indexOf(value) + 1) % values.size());
        updateMessage();
        callback.onValueChange(this, value);
    }

    private void updateMessage() {
        setMessage(label.copy().append(Component.literal(": ")).append(valueName.apply(value)));
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    /** Takes the values to cycle through, then creates the button. */
    public static class Builder<T> {
        private final Function<T, Component> valueName;
        private final T initial;
        private List<T> values;

        private Builder(Function<T, Component> valueName, T initial) {
            this.valueName = valueName;
            this.initial = initial;
        }

        @SafeVarargs
        public final Builder<T> withValues(T... values) {
            this.values = List.of(values);
            return this;
        }

        public CycleButton<T> create(int x, int y, int width, int height, Component label, OnValueChange<T> callback) {
            // No values check: without withValues, values stays null and only the first click
            // fails, where Minecraft's create throws IllegalStateException at once.
            return new CycleButton<>(x, y, width, height, label, this, callback);
        }
    }
}
