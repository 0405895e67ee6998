// Stand-in for Minecraft 1.19 (not its code): a text colour, written as its section-sign code.
package net.minecraft;

public enum ChatFormatting {
    GRAY('7');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
