// Stand-in for Minecraft's BlockState: what stands at a block position.
package net.minecraft.world.level.block.state;

public class BlockState {
    private final boolean air;
    private final boolean solid;

    public BlockState(boolean air, boolean solid) {
        this.air = air;
        this.solid = solid;
    }

    public boolean m_60795_() { // isAir
        return air;
    }

    public boolean m_280296_() { // isSolid
        return solid;
    }
}
