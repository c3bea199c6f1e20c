package nl.selriza.TameableGolem.ai;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.IronGolem;

import nl.selriza.TameableGolem.TameableGolem;
import nl.selriza.TameableGolem.capability.TamedGolemCapability;

/**
 * SitGoal
 * Active while the golem is in sitting mode:
 * stops moving and clears attack targets.
 */
public class SitGoal extends Goal {

    private final IronGolem golem;

    public SitGoal(IronGolem golem) {
        this.golem = golem;
    }

    @Override
    public boolean m_8036_() {
        // A golem without the capability never sits.
        return golem.getCapability(TameableGolem.TAMED_GOLEM)
                .map(TamedGolemCapability::isSitting)
                .orElse(false);
    }

    @Override
    public boolean m_8045_() {
        // Use the same condition as m_8036_ — stays active while the flag is set
        return m_8036_();
    }

    @Override
    public void m_8037_() {
        // Runs every tick while active, so any path or target set by another goal is cancelled
        // again on the next tick.
        golem.m_21573_().m_26573_();  // stop pathfinding
        golem.m_6710_(null);           // clear combat target
    }
}
