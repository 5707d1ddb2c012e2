// Stand-in for Minecraft's ChatFormatting, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft;

import java.util.Locale;

/** The colours a message can carry; the stand-in game prints the name with the message. */
public enum ChatFormatting {
    GRAY,
    DARK_GRAY,
    YELLOW,
    RED;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT).replace('_', ' ');
    }
}
