/*
 * Lets the inherited melee attack run only for golems that are neither sitting nor guarding, while
 * GolemGuardMeleeAttackGoal handles guarding golems.
 */
package nl.selriza.TameableGolem.ai;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

import nl.selriza.TameableGolem.TameableGolem;

public class GolemMeleeAttackGoal extends MeleeAttackGoal {
    public GolemMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }

    @Override
    public boolean m_8036_() {
        return this.canAttackInCurrentMode() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return this.canAttackInCurrentMode() && super.m_8045_();
    }

    /**
     * Unlike the other checks here, a golem lacking the capability defaults to true and can still
     * attack through this goal.
     */
    private boolean canAttackInCurrentMode() {
        return this.f_25540_.getCapability(TameableGolem.TAMED_GOLEM)
                .map(cap -> !cap.isSitting() && !cap.isGuarding())
                .orElse(true);
    }
}
