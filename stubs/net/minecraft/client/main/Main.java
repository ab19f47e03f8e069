// Stand-in for Minecraft's launch: it loads the mods as Fabric Loader and Mod Menu do, then plays a short session.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.ProgressScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Prints what the player would see: each frame's draws, overlay and chat lines. */
public final class Main {
    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        for (KeyMapping key : KeyMappingHelper.getKeyMappings()) {
            System.out.printf("Key %c: %s (%s)%n", (char) key.getKeyCode(),
                    Component.translatable(key.getName()).getString(), key.getCategory().label().getString());
        }
        Minecraft minecraft = Minecraft.getInstance();

        System.out.println("== Joining a world");
        minecraft.gui.setScreen(new LevelLoadingScreen());
        printFrame(minecraft);
        minecraft.level = new ClientLevel(Level.OVERWORLD);
        minecraft.player = new LocalPlayer();
        minecraft.player.setPos(0.5, -40, 0.5);
        minecraft.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(new Item(1561, ItemTags.PICKAXES)));
        minecraft.gui.setScreen(null);

        System.out.println("== 20 ticks at y -40 with a pickaxe");
        tick(minecraft, 20);
        printFrame(minecraft);

        System.out.println("== A creeper comes close; H");
        Creeper creeper = new Creeper();
        creeper.setPos(4, -40, 0);
        minecraft.level.addEntity(creeper);
        press(minecraft, InputConstants.KEY_H);
        printFrame(minecraft);

        System.out.println("== J, then J again");
        press(minecraft, InputConstants.KEY_J);
        press(minecraft, InputConstants.KEY_J);

        System.out.println("== K: the settings screen");
        press(minecraft, InputConstants.KEY_K);
        printFrame(minecraft);
        System.out.println("== Done");
        click(minecraft, "Done");
        printFrame(minecraft);

        System.out.println("== Mod Menu: the mod's settings");
        Screen modList = new Screen(Component.literal("Mods")) { };
        minecraft.gui.setScreen(modList);
        // Each modmenu entrypoint's screen is opened in turn over modList, so the last one stays
        // open; Mod Menu opens only the screen of the mod chosen in its list.
        for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
            minecraft.gui.setScreen(api.getModConfigScreenFactory().create(modList));
        }
        System.out.println("Open: " + minecraft.gui.screen().getTitle().getString());
        click(minecraft, "Done");
        System.out.println("Open: " + minecraft.gui.screen().getTitle().getString());

        System.out.println("== Leaving the world");
        minecraft.level = null;
        minecraft.player = null;
        minecraft.gui.setScreen(new ProgressScreen());
        printFrame(minecraft);
    }

    private static void tick(Minecraft minecraft, int ticks) {
        for (int i = 0; i < ticks; i++) {
            minecraft.tick();
        }
    }

    private static void press(Minecraft minecraft, int keyCode) {
        minecraft.pressKey(keyCode);
        minecraft.tick();
        if (minecraft.player != null) {
            minecraft.player.overlayMessages.forEach(line -> System.out.println("Overlay: " + line.getString()));
            minecraft.player.systemMessages.forEach(line -> System.out.println("Chat: " + line.getString()));
            minecraft.player.overlayMessages.clear();
            minecraft.player.systemMessages.clear();
        }
    }

    private static void click(Minecraft minecraft, String message) {
        for (AbstractWidget widget : minecraft.gui.screen().children()) {
            if (widget.getMessage().getString().equals(message)) {
                widget.onClick();
                return;
            }
        }
    }

    private static void printFrame(Minecraft minecraft) {
        GuiGraphicsExtractor frame = minecraft.gui.extractFrame();
        for (GuiGraphicsExtractor.Draw draw : frame.draws()) {
            System.out.printf("  %s (%.0f,%.0f)-(%.0f,%.0f) #%08X%n", draw.text() == null ? "box" : '"' + draw.text() + '"',
                    draw.x1(), draw.y1(), draw.x2(), draw.y2(), draw.color());
        }
    }
}
