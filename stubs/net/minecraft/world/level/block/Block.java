// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private final BlockState state;

    /**
     * One fixed state per block, with no properties.
     */
    public Block(boolean air, boolean solid) {
        this.state = new BlockState(air, solid);
    }

    public BlockState defaultBlockState() {
        return state;
    }
}
