// Stand-in for Minecraft's GuiGraphics, written for World 0: prints each thing drawn, one per line.
package net.minecraft.client.gui;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    private boolean blurred;

    /** A GuiGraphics draws one frame; as in the game, a second blur in it throws. */
    public void blurBackground() {
        if (blurred) {
            throw new IllegalStateException("Can only blur once per frame");
        }
        blurred = true;
        System.out.println("  background, blurred");
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawCenteredString(font, text.getString(), x, y, color);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        System.out.println(String.format(Locale.ROOT, "  text \"%s\" centred at (%d, %d), colour #%06X", text, x, y, color));
    }

    public void drawString(Font font, FormattedCharSequence text, int x, int y, int color) {
        System.out.println(String.format(Locale.ROOT, "  text \"%s\" at (%d, %d), colour #%06X", text, x, y, color));
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        System.out.println(String.format(Locale.ROOT, "  fill (%d, %d) to (%d, %d), colour #%08X", minX, minY, maxX, maxY, color));
    }
}
