// Stand-in for Minecraft's Component, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** A piece of text with an optional colour. */
public class Component {
    private final String text;
    private final ChatFormatting color;

    private Component(String text, ChatFormatting color) {
        this.text = text;
        this.color = color;
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public Component withStyle(ChatFormatting color) {
        return new Component(text, color);
    }

    public String getString() {
        return text;
    }

    /** Null when the text has no colour of its own. */
    public ChatFormatting getColor() {
        return color;
    }

    @Override
    public String toString() {
        return text;
    }
}
