// Stand-in for Forge (not Forge's code): marks what exists on one side only; the stand-in runs both sides in one JVM.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
    Dist value();
}
