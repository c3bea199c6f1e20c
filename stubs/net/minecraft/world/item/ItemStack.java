// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    /**
     * Holds a null item, where Minecraft's empty stack holds air.
     */
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final ItemLike item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_150930_(Item item) { // is
        return count > 0 && this.item == item;
    }

    public void m_41774_(int amount) { // shrink
        count -= amount;
    }

    public int getCount() {
        return count;
    }
}
