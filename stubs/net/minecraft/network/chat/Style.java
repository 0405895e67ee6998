// Stand-in for Minecraft 1.19 (not its code): how a text is drawn.
package net.minecraft.network.chat;

public record Style(Boolean italic) {
    public static final Style EMPTY = new Style(null);

    public Style m_131155_(Boolean italic) {
        return new Style(italic);
    }
}
