/*
 * Root settings screen that lays out paired widgets in two centred columns, each bound directly to
 * a field of the shared config, plus a full-width button to the category screen and a Done button.
 * Changes take effect in memory as the widgets move; onClose writes them to disk and returns to
 * the parent, and when there was no parent while in a world it also shows a sample tip with the
 * chosen look. The two slider classes convert between the widget's 0..1 position and config
 * values.
 */
package com.jalsaria.minitips.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Root settings screen: auto toggle, interval/duration sliders, appearance
 * options, and a button opening the per-category screen.
 *
 * <p>Esc / Done save the config and return to the previous screen (or close the menu
 * when opened from a key).
 */
public class ConfigScreen extends Screen {

    private static final int COL_WIDTH = 150;
    private static final int COL_GAP = 10;
    private static final int WIDGET_HEIGHT = 20;
    private static final int SPACING = 24;

    private final Screen parent;
    private final TipsConfig config = MiniTipsClient.config;

    public ConfigScreen(Screen parent) {
        super(Component.translatable("minitips.screen.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Same geometry as the category screen: two 150-wide columns 10 apart around the centre,
        // with rows SPACING apart starting a sixth of the way down.
        int leftX = this.width / 2 - COL_WIDTH - COL_GAP / 2;
        int rightX = this.width / 2 + COL_GAP / 2;
        int y = this.height / 6 + 6;

        // Auto toggle | interval slider
        addRenderableWidget(CycleButton.onOffBuilder(config.autoMode)
                .create(leftX, y, COL_WIDTH, WIDGET_HEIGHT,
                        Component.translatable("minitips.screen.auto"),
                        (button, value) -> config.autoMode = value));

        // Interval slider spans 10 to 600 seconds; MiniTipsClient multiplies the stored seconds by
        // 1000 to get the automatic tip interval in milliseconds.
        addRenderableWidget(new SecondsSlider(rightX, y, "minitips.screen.interval", 10, 600,
                config.autoIntervalSeconds, v -> config.autoIntervalSeconds = v));
        y += SPACING;

        // Display duration | tip size
        addRenderableWidget(new SecondsSlider(leftX, y, "minitips.screen.display", 3, 30,
                config.displaySeconds, v -> config.displaySeconds = v));
        addRenderableWidget(new ScaleSlider(rightX, y));
        y += SPACING;

        // Position | style cycle buttons
        addRenderableWidget(CycleButton.builder(ConfigScreen::positionName, config.position)
                .withValues(TipsConfig.Position.values())
                .create(leftX, y, COL_WIDTH, WIDGET_HEIGHT,
                        Component.translatable("minitips.screen.position"),
                        (button, value) -> config.position = value));

        addRenderableWidget(CycleButton.builder(ConfigScreen::styleName, config.style)
                .withValues(TipsConfig.Style.values())
                .create(rightX, y, COL_WIDTH, WIDGET_HEIGHT,
                        Component.translatable("minitips.screen.style"),
                        (button, value) -> config.style = value));
        y += SPACING;

        // Label toggle | mirror in chat
        addRenderableWidget(CycleButton.onOffBuilder(config.showLabel)
                .create(leftX, y, COL_WIDTH, WIDGET_HEIGHT,
                        Component.translatable("minitips.screen.label_toggle"),
                        (button, value) -> config.showLabel = value));

        addRenderableWidget(CycleButton.onOffBuilder(config.alsoInChat)
                .create(rightX, y, COL_WIDTH, WIDGET_HEIGHT,
                        Component.translatable("minitips.screen.chat"),
                        (button, value) -> config.alsoInChat = value));
        y += SPACING;

        // Loading screen tips | emergency override
        addRenderableWidget(CycleButton.onOffBuilder(config.loadingTips)
                .create(leftX, y, COL_WIDTH, WIDGET_HEIGHT,
                        Component.translatable("minitips.screen.loading"),
                        (button, value) -> config.loadingTips = value));

        addRenderableWidget(CycleButton.onOffBuilder(config.emergencyOverride)
                .create(rightX, y, COL_WIDTH, WIDGET_HEIGHT,
                        Component.translatable("minitips.screen.emergency"),
                        (button, value) -> config.emergencyOverride = value));
        y += SPACING;

        // Categories
        addRenderableWidget(Button.builder(Component.translatable("minitips.screen.categories"),
                        button -> this.minecraft.gui.setScreen(new CategoryScreen(this)))
                .bounds(leftX, y, COL_WIDTH * 2 + COL_GAP, WIDGET_HEIGHT)
                .build());
        // The extra 6 pixels separate the Done button from the settings rows above it.
        y += SPACING + 6;

        // Done
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> onClose())
                .bounds((this.width - COL_WIDTH) / 2, y, COL_WIDTH, WIDGET_HEIGHT)
                .build());
    }

    /**
     * Cycle-button label whose translation key is built from the lower-cased enum constant name;
     * styleName does the same for Style.
     */
    private static Component positionName(TipsConfig.Position position) {
        return Component.translatable("minitips.position." + position.name().toLowerCase());
    }

    private static Component styleName(TipsConfig.Style style) {
        return Component.translatable("minitips.style." + style.name().toLowerCase());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        graphics.centeredText(this.font, this.title, this.width / 2, this.height / 6 - 14, 0xFFFFFFFF);
    }

    @Override
    public void onClose() {
        // The config is written before leaving, so Esc and Done both persist every change made on
        // this screen.
        config.save();
        this.minecraft.gui.setScreen(parent);

        // When opened without a parent screen while in a world, preview the
        // selected look with a sample tip.
        if (this.minecraft.player != null && parent == null) {
            TipHud.show("general_water", config.displaySeconds);
        }
    }

    /** Inner class so it can read and write the screen's config. */
    private class ScaleSlider extends AbstractSliderButton {

        /**
         * Maps the stored scale back to a slider position: a tipScale of 1.0 gives (1.0 - 0.5) /
         * 1.5 ≈ 0.333. updateMessage is called here so the label is set before the first drag.
         */
        ScaleSlider(int x, int y) {
            // Range 0.5..2.0, snapped to 5% steps.
            super(x, y, COL_WIDTH, WIDGET_HEIGHT, Component.empty(), (config.tipScale - 0.5) / 1.5);
            updateMessage();
        }

        private double scale() {
            // Position times 30, rounded, gives a step k from 0 to 30, and 0.5 + k / 20 yields 0.5
            // to 2.0 in 0.05 steps; at 0.333 the step is 10, so the scale is 1.0 and the label
            // reads 100.
            return 0.5 + Math.round(value * 30.0) / 20.0;
        }

        @Override
        protected void updateMessage() {
            setMessage(Component.translatable("minitips.screen.scale",
                    (int) Math.round(scale() * 100.0)));
        }

        @Override
        protected void applyValue() {
            // Only the snapped value is written, so the config never holds a scale between 5%
            // steps.
            config.tipScale = scale();
        }
    }

    /** Whole-second slider that reports its value through an {@link IntSetter}. */
    private static class SecondsSlider extends AbstractSliderButton {

        private final String key;
        private final int min;
        private final int max;
        private final IntSetter setter;

        SecondsSlider(int x, int y, String key, int min, int max, int current, IntSetter setter) {
            // The initial position is the current value's fraction of the range: an interval of 60
            // in 10..600 gives 50 / 590 ≈ 0.085.
            super(x, y, COL_WIDTH, WIDGET_HEIGHT, Component.empty(), (double) (current - min) / (max - min));
            this.key = key;
            this.min = min;
            this.max = max;
            this.setter = setter;
            updateMessage();
        }

        private int seconds() {
            // Converts back by rounding to whole seconds; 0.085 × 590 ≈ 50, so 10 + 50 = 60 and
            // the starting value survives the round trip.
            return min + (int) Math.round(value * (max - min));
        }

        @Override
        protected void updateMessage() {
            setMessage(Component.translatable(key, seconds()));
        }

        @Override
        protected void applyValue() {
            // Each change goes to the lambda given at construction, which assigns the matching
            // config field.
            setter.set(seconds());
        }
    }

    /**
     * Functional interface that lets one SecondsSlider class write either the interval or the
     * display duration.
     */
    private interface IntSetter {
        void set(int value);
    }
}
