/*
 * Random water-avoiding strolling that pauses whenever the golem's tamed-golem capability reports
 * sitting or guarding mode; golems without the capability wander exactly as the parent goal
 * decides.
 */
package nl.selriza.TameableGolem.ai;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;

import nl.selriza.TameableGolem.TameableGolem;

/** Like vanilla wander, but paused while sitting or guarding. */
public class GolemWanderGoal extends WaterAvoidingRandomStrollGoal {

    public GolemWanderGoal(PathfinderMob mob, double speedModifier) {
        super(mob, speedModifier);
    }

    @Override
    public boolean m_8036_() {
        boolean lockedMode = f_25725_.getCapability(TameableGolem.TAMED_GOLEM)
                .map(cap -> cap.isSitting() || cap.isGuarding())
                .orElse(false);
        // The mode check runs first, so the parent's start logic is consulted only when the golem
        // is free to move.
        return !lockedMode && super.m_8036_();
    }
}
