// Stand-in for NeoForge's ConfigurationScreen, written for World 0: lists a mod's config values, each
// with its comment; Done goes back.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer container;
    private final Screen parent;

    public ConfigurationScreen(ModContainer container, Screen parent) {
        super(Component.literal(container.getModId() + " configuration"));
        this.container = container;
        this.parent = parent;
    }

    @Override
    protected void init() {
        addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose())
                .bounds(width / 2 - 100, height - 30, 200, 20).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(font, title, width / 2, 15, 0xFFFFFF);
        int y = 40;
        // Values are only drawn as text, 25 pixels per row, with no scrolling or editing, unlike
        // NeoForge's screen, which lets each value be changed.
        for (ModConfigSpec spec : container.getConfigs()) {
            for (ModConfigSpec.ConfigValue<?> value : spec.getValues()) {
                guiGraphics.drawCenteredString(font, value.getPath() + " = " + value.get(), width / 2, y, 0xFFFFFF);
                guiGraphics.drawCenteredString(font, value.getComment(), width / 2, y + 10, 0xAAAAAA);
                y += 25;
            }
        }
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }
}
