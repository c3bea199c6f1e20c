/*
 * For a guarding golem, picks the nearest Monster in a box around the guard position and passes it
 * to m_6710_. m_8036_ reads the guard position, collects monsters that pass m_6084_ and m_26150_,
 * and keeps the closest in target. m_8056_ applies it. m_8041_ passes null to m_6710_ only if
 * m_5448_ still returns that same entity. m_8045_ drops the target once it leaves the GUARD_RADIUS
 * square, fails m_6084_ or m_26150_, or guarding ends.
 */
package nl.selriza.TameableGolem.ai;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.phys.AABB;

import nl.selriza.TameableGolem.TameableGolem;
import nl.selriza.TameableGolem.capability.TamedGolemCapability;

public class GolemGuardAreaTargetGoal extends TargetGoal {
    private static final double GUARD_RADIUS = 2.5D;

    private final IronGolem golem;
    private LivingEntity target;
    private BlockPos guardPos;

    public GolemGuardAreaTargetGoal(IronGolem golem) {
        super(golem, false);
        this.golem = golem;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        Optional<TamedGolemCapability> cap = this.golem.getCapability(TameableGolem.TAMED_GOLEM).resolve();
        if (cap.isEmpty() || !cap.get().isGuarding()) return false;

        Optional<BlockPos> posOpt = cap.get().getGuardPos();
        if (posOpt.isEmpty()) return false;
        this.guardPos = posOpt.get();

        // On x and z the box runs from 2 below to 3 above the block corner, covering the same 5x5
        // columns as the GUARD_RADIUS square. Vertically it spans 4 below to 6 above. Only the
        // search uses height.
        AABB guardArea = new AABB(
                this.guardPos.m_123341_() - 2.0D,
                this.guardPos.m_123342_() - 4.0D,
                this.guardPos.m_123343_() - 2.0D,
                this.guardPos.m_123341_() + 3.0D,
                this.guardPos.m_123342_() + 6.0D,
                this.guardPos.m_123343_() + 3.0D
        );

        List<Monster> nearby = this.golem.m_9236_().m_6443_(Monster.class, guardArea,
                monster -> monster.m_6084_() && this.m_26150_(monster, TargetingConditions.f_26872_));

        // Nearest by m_20280_. An empty list leaves target null and the goal does not start.
        this.target = nearby.stream()
                .min(Comparator.comparingDouble(this.golem::m_20280_))
                .orElse(null);

        return this.target != null;
    }

    @Override
    public boolean m_8045_() {
        // A missing capability counts as not guarding, because the orElse is false.
        return this.target != null
                && this.golem.getCapability(TameableGolem.TAMED_GOLEM).map(TamedGolemCapability::isGuarding).orElse(false)
                && this.target.m_6084_()
                && this.isInsideGuardArea(this.target)
                && this.m_26150_(this.target, TargetingConditions.f_26872_);
    }

    @Override
    public void m_8056_() {
        this.golem.m_6710_(this.target);
        super.m_8056_();
    }

    @Override
    public void m_8041_() {
        // Clears only when no other goal has replaced the entity, so a choice made elsewhere
        // survives this goal stopping.
        if (this.golem.m_5448_() == this.target) this.golem.m_6710_(null);
        this.target = null;
        super.m_8041_();
    }

    /**
     * Height is not checked, so a monster above or below the guard block still counts as inside.
     */
    private boolean isInsideGuardArea(LivingEntity entity) {
        if (this.guardPos == null) return false;
        return Math.abs(entity.m_20185_() - (this.guardPos.m_123341_() + 0.5D)) <= GUARD_RADIUS
                && Math.abs(entity.m_20189_() - (this.guardPos.m_123343_() + 0.5D)) <= GUARD_RADIUS;
    }
}
