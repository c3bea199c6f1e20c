// Stand-in for Minecraft's Sensing: sight is blocked by any solid block on the straight line.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    /**
     * Samples four points per block from half a block up and caches nothing, unlike Minecraft's
     * ray clip from the eyes.
     */
    public boolean m_148306_(Entity other) { // hasLineOfSight
        int steps = (int) Math.ceil(mob.m_20270_(other) * 4);
        for (int i = 1; i < steps; i++) {
            double f = (double) i / steps;
            BlockPos pos = BlockPos.m_274561_(mob.m_20185_() + (other.m_20185_() - mob.m_20185_()) * f,
                    mob.m_20186_() + 0.5 + (other.m_20186_() - mob.m_20186_()) * f,
                    mob.m_20189_() + (other.m_20189_() - mob.m_20189_()) * f);
            if (mob.m_9236_().m_8055_(pos).m_280296_()) return false;
        }
        return true;
    }
}
