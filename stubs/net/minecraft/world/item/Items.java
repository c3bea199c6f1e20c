// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41940_ = new Item(); // POPPY
    public static final Item f_42416_ = new Item(); // IRON_INGOT
}
