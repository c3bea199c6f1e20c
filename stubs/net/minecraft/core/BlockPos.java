// Stand-in for Minecraft's BlockPos: a block's whole coordinates.
package net.minecraft.core;

/**
 * Its record toString prints BlockPos[x=…, y=…, z=…], not Minecraft's BlockPos{x=…, y=…, z=…}.
 */
public record BlockPos(int x, int y, int z) {
    public static BlockPos m_274561_(double x, double y, double z) { // containing
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int m_123341_() { // getX
        return x;
    }

    public int m_123342_() { // getY
        return y;
    }

    public int m_123343_() { // getZ
        return z;
    }

    public BlockPos m_7495_() { // below
        return new BlockPos(x, y - 1, z);
    }

    public double m_123331_(BlockPos other) { // distSqr
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
