// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: now and then walks to a free spot nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class WaterAvoidingRandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_; // mob
    private final double speedModifier;
    private BlockPos wanderTo;

    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
        this.f_25725_ = mob;
        this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Picks a spot only at the mob's own height, within 10 blocks on x and z, that is air over
        // a solid block; water is never checked, unlike Minecraft's stroll.
        if (f_25725_.m_217043_().m_188503_(120) != 0) return false;
        BlockPos from = f_25725_.m_20183_();
        BlockPos pos = new BlockPos(from.m_123341_() + f_25725_.m_217043_().m_216332_(-10, 10), from.m_123342_(),
                from.m_123343_() + f_25725_.m_217043_().m_216332_(-10, 10));
        Level level = f_25725_.m_9236_();
        wanderTo = level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7495_()).m_280296_() ? pos : null;
        return wanderTo != null;
    }

    @Override
    public boolean m_8045_() {
        return !f_25725_.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        f_25725_.m_21573_().m_26519_(wanderTo.m_123341_() + 0.5, wanderTo.m_123342_(), wanderTo.m_123343_() + 0.5,
                speedModifier);
    }
}
