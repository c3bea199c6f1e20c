/*
 * Lets the inherited melee attack run only for a guarding golem whose m_5448_ entity is inside the
 * guard square. m_8036_ and m_8045_ both run canGuardAttack first and defer to MeleeAttackGoal
 * only when it passes. The attack therefore stops as soon as the entity steps out of the area or
 * guarding ends.
 */
package nl.selriza.TameableGolem.ai;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

import nl.selriza.TameableGolem.TameableGolem;
import nl.selriza.TameableGolem.capability.TamedGolemCapability;

public class GolemGuardMeleeAttackGoal extends MeleeAttackGoal {
    private static final double GUARD_RADIUS = 2.5D;

    public GolemGuardMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }

    @Override
    public boolean m_8036_() {
        return this.canGuardAttack() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return this.canGuardAttack() && super.m_8045_();
    }

    /**
     * Needs the capability, guarding mode, a non-null m_5448_ entity and a stored guard position.
     * If any of these is missing, it returns false.
     */
    private boolean canGuardAttack() {
        Optional<TamedGolemCapability> cap = this.f_25540_.getCapability(TameableGolem.TAMED_GOLEM).resolve();
        if (cap.isEmpty() || !cap.get().isGuarding()) return false;

        LivingEntity target = this.f_25540_.m_5448_();
        Optional<BlockPos> guardPos = cap.get().getGuardPos();
        return target != null && guardPos.isPresent() && this.isInsideGuardArea(target, guardPos.get());
    }

    /**
     * Takes the guard position as a parameter, so each check uses the capability's current value.
     * The square is ±2.5 from the block centre on x and z.
     */
    private boolean isInsideGuardArea(LivingEntity entity, BlockPos guardPos) {
        return Math.abs(entity.m_20185_() - (guardPos.m_123341_() + 0.5D)) <= GUARD_RADIUS
                && Math.abs(entity.m_20189_() - (guardPos.m_123343_() + 0.5D)) <= GUARD_RADIUS;
    }
}
