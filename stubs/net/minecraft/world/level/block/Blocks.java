// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(true, false);
    public static final Block STONE = new Block(false, true);
    public static final Block f_50308_ = new Block(false, false); // ACACIA_BUTTON
}
