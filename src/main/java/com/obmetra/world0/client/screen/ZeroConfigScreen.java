/*
 * A setup screen where the player toggles four static flags held in ZeroState. Each toggle button
 * flips its flag and then rebuilds its own label from the new value. The multiplayer toggle also
 * passes its new value to ZeroExtraCommands. Done marks setup complete and returns to the screen
 * this one was opened from, and until that happens Escape will not close it. On each frame,
 * hovering over one of the four toggles draws a bordered description panel near the bottom of the
 * screen.
 */
package com.obmetra.world0.client.screen;

import com.obmetra.world0.client.ZeroState;
import com.obmetra.world0.command.ZeroExtraCommands;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class ZeroConfigScreen extends Screen {
    private final Screen parent;

    /**
     * These are fields so that the click handlers and the hover checks in render can reach the
     * built widgets. They stay null until init runs, and render checks for that.
     */
    private Button gameCrashingButton;
    private Button banningButton;
    private Button multiplayerButton;
    private Button spookyModeButton;

    public ZeroConfigScreen(Screen parent) {
        super(Component.literal("Zero Configuration"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        // Rows start 50 px above the vertical centre, 25 px apart. For example, a height of 240
        // puts the toggles at y 70, 95, 120 and 145, and Done at 180.
        int startY = this.height / 2 - 50;
        int buttonW = 250;
        int buttonH = 20;

        // The handler flips the shared flag before rebuilding the label, so the label shows the
        // new state.
        gameCrashingButton = Button.builder(getGameCrashingText(), button -> {
            ZeroState.gameCrashing = !ZeroState.gameCrashing;
            gameCrashingButton.setMessage(getGameCrashingText());
        }).bounds(centerX - buttonW / 2, startY, buttonW, buttonH).build();

        banningButton = Button.builder(getBanningText(), button -> {
            ZeroState.banning = !ZeroState.banning;
            banningButton.setMessage(getBanningText());
        }).bounds(centerX - buttonW / 2, startY + 25, buttonW, buttonH).build();

        multiplayerButton = Button.builder(getMultiplayerText(), button -> {
            ZeroState.multiplayer = !ZeroState.multiplayer;
            // This runs after the flip, so ZeroExtraCommands gets the value that was just set.
            ZeroExtraCommands.setMultiplayerEnabled(ZeroState.multiplayer);
            multiplayerButton.setMessage(getMultiplayerText());
        }).bounds(centerX - buttonW / 2, startY + 50, buttonW, buttonH).build();

        spookyModeButton = Button.builder(getSpookyModeText(), button -> {
            ZeroState.spookyMode = !ZeroState.spookyMode;
            spookyModeButton.setMessage(getSpookyModeText());
        }).bounds(centerX - buttonW / 2, startY + 75, buttonW, buttonH).build();

        addRenderableWidget(gameCrashingButton);
        addRenderableWidget(banningButton);
        addRenderableWidget(multiplayerButton);
        addRenderableWidget(spookyModeButton);

        addRenderableWidget(Button.builder(Component.literal("Done"), button -> {
            // The flag is set before leaving, so shouldCloseOnEsc allows Escape from then on. If
            // minecraft is null, the screen does not change, but completion is still recorded.
            ZeroState.setupComplete = true;
            if (this.minecraft != null) {
                this.minecraft.setScreen(parent);
            }
        }).bounds(centerX - 100, startY + 110, 200, 20).build());
    }

    private Component getGameCrashingText() {
        return Component.literal("Game Crashing: " + (ZeroState.gameCrashing ? "ON" : "OFF"));
    }

    private Component getBanningText() {
        return Component.literal("Banning: " + (ZeroState.banning ? "ON" : "OFF"));
    }

    private Component getMultiplayerText() {
        return Component.literal("Multiplayer: " + (ZeroState.multiplayer ? "ON" : "OFF"));
    }

    private Component getSpookyModeText() {
        return Component.literal("Super Duper Spooky Mode: " + (ZeroState.spookyMode ? "ON" : "OFF"));
    }

    /**
     * Escape does nothing until Done has set setupComplete, so the first visit cannot be dismissed
     * without pressing Done.
     */
    @Override
    public boolean shouldCloseOnEsc() {
        return ZeroState.setupComplete;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The base render draws the background and widgets; the titles follow, and the hover panel
        // comes last so it sits on top of them.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 20, 0xFFFFFF);
        guiGraphics.drawCenteredString(this.font, "Choose what Zero is allowed to do.", this.width / 2, 35, 0xAAAAAA);

        // The branches are checked in order, so only the first hovered button supplies text. If
        // none is hovered, the text stays null and no panel is drawn.
        Component hoverText = null;
        if (gameCrashingButton != null && gameCrashingButton.isHovered()) {
            hoverText = Component.literal("If enabled, Zero-related events may crash the game later.");
        } else if (banningButton != null && banningButton.isHovered()) {
            hoverText = Component.literal("If enabled, Zero may ban you from your own world.");
        } else if (multiplayerButton != null && multiplayerButton.isHovered()) {
            hoverText = Component.literal("If enabled, the mod is allowed to behave in multiplayer too.");
        } else if (spookyModeButton != null && spookyModeButton.isHovered()) {
            hoverText = Component.literal("Brightness stays low, torches are not used, and many light sources disappear.");
        }

        if (hoverText != null) {
            renderHoverDescription(guiGraphics, hoverText);
        }
    }

    private void renderHoverDescription(GuiGraphics guiGraphics, Component text) {
        int panelWidth = 280;
        int padding = 6;
        int x = this.width / 2 - panelWidth / 2;
        // The panel top sits a fixed 52 px above the bottom edge, whatever the panel's height.
        int y = this.height - 52;

        // Text wraps to the width inside the padding, which is 280 − 12 = 268 px.
        List<FormattedCharSequence> lines = this.font.split(text, panelWidth - padding * 2);
        // Each line is counted as 10 px. For example, two wrapped lines give 2·10 + 12 = 32 px.
        int panelHeight = lines.size() * 10 + padding * 2;

        // A translucent black fill (alpha 0xCC) is drawn first, then four 1 px white strips are
        // drawn over its edges as a border.
        guiGraphics.fill(x, y, x + panelWidth, y + panelHeight, 0xCC000000);
        guiGraphics.fill(x, y, x + panelWidth, y + 1, 0xFFFFFFFF);
        guiGraphics.fill(x, y + panelHeight - 1, x + panelWidth, y + panelHeight, 0xFFFFFFFF);
        guiGraphics.fill(x, y, x + 1, y + panelHeight, 0xFFFFFFFF);
        guiGraphics.fill(x + panelWidth - 1, y, x + panelWidth, y + panelHeight, 0xFFFFFFFF);

        for (int i = 0; i < lines.size(); i++) {
            // Lines start at the padding inset, and each one is drawn 10 px below the previous,
            // matching the height counted above.
            guiGraphics.drawString(this.font, lines.get(i), x + padding, y + padding + i * 10, 0xFFFFFF);
        }
    }
}
