// Stand-in for Minecraft 1.19 (not its code): a text with its style.
package net.minecraft.network.chat;

public class Component {
    private final String text;
    private final Style style = Style.EMPTY;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public static Component m_237119_() {
        return new Component("");
    }

    public String getString() {
        return text;
    }

    public Style m_7383_() {
        return style;
    }
}
