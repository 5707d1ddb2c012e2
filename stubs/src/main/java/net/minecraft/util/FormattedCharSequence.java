// Stand-in for Minecraft's FormattedCharSequence, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.util;

/** One line of text as the font laid it out. */
public class FormattedCharSequence {
    private final String text;

    public FormattedCharSequence(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
