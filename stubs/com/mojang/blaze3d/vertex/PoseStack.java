// Stand-in for Minecraft 1.19 (not its code): the transform a frame is drawn with.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
