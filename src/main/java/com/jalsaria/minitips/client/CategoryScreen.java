/*
 * Settings screen showing one on/off toggle per tip category in a two-column grid, followed by a
 * Done button. Each toggle edits the shared config's disabled-category names in memory; nothing is
 * written to disk until onClose saves the config and returns to the parent screen.
 */
package com.jalsaria.minitips.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/** Enable/disable toggles for each subject category. */
public class CategoryScreen extends Screen {

    private static final int COL_WIDTH = 150;
    private static final int COL_GAP = 10;
    private static final int WIDGET_HEIGHT = 20;
    private static final int SPACING = 24;

    private final Screen parent;
    private final TipsConfig config = MiniTipsClient.config;

    public CategoryScreen(Screen parent) {
        super(Component.translatable("minitips.screen.categories.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Two columns of COL_WIDTH with COL_GAP between them, centred on the screen; for a width
        // of 400 the left column starts at 45 and the right at 205.
        int leftX = this.width / 2 - COL_WIDTH - COL_GAP / 2;
        int rightX = this.width / 2 + COL_GAP / 2;
        int y = this.height / 6 + 6;

        TipEngine.Category[] categories = TipEngine.Category.values();
        for (int i = 0; i < categories.length; i++) {
            TipEngine.Category category = categories[i];
            // Even indices go left and odd ones right, so categories fill the grid row by row in
            // enum order.
            int x = (i % 2 == 0) ? leftX : rightX;

            addRenderableWidget(CycleButton.onOffBuilder(config.categoryEnabled(category))
                    .create(x, y, COL_WIDTH, WIDGET_HEIGHT,
                            Component.translatable("minitips.category." + category.name().toLowerCase()),
                            (button, value) -> {
                                // Switching on removes the category's enum name from the disabled
                                // set; switching off adds it back.
                                if (value) {
                                    config.disabledCategories.remove(category.name());
                                } else {
                                    config.disabledCategories.add(category.name());
                                }
                            }));

            if (i % 2 == 1) {
                y += SPACING;
            }
        }
        // With an odd count the last row holds only a left button and never advanced y in the
        // loop, so this step keeps the Done button from overlapping it.
        if (categories.length % 2 == 1) {
            y += SPACING;
        }

        y += 6;
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> onClose())
                .bounds((this.width - COL_WIDTH) / 2, y, COL_WIDTH, WIDGET_HEIGHT)
                .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        graphics.centeredText(this.font, this.title, this.width / 2, this.height / 6 - 14, 0xFFFFFFFF);
    }

    @Override
    public void onClose() {
        config.save();
        this.minecraft.gui.setScreen(parent);
    }
}
