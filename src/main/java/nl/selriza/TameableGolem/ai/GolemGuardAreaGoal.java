/*
 * Keeps a guarding golem walking between random blocks around its stored guard position while no
 * m_5448_ entity stands inside the guard area. The area is a square of GUARD_RADIUS around the
 * guard block's centre, on x and z only. It matches the checks in GolemGuardAreaTargetGoal and
 * GolemGuardMeleeAttackGoal. m_8045_ reuses m_8036_, so the goal runs while guarding with a stored
 * position. m_8037_ first passes null to m_6710_ for an entity outside the area. It then picks a
 * new patrol block when there is none, when m_26571_ is true, or when the cooldown runs out, and
 * re-issues the move every call.
 */
package nl.selriza.TameableGolem.ai;

import java.util.EnumSet;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.IronGolem;

import nl.selriza.TameableGolem.TameableGolem;
import nl.selriza.TameableGolem.capability.TamedGolemCapability;

public class GolemGuardAreaGoal extends Goal {
    private static final double GUARD_SPEED = 1.2D;
    /**
     * Half-width of the square. 2.5 around the block centre spans blocks x-2 to x+2, a 5x5 area.
     */
    private static final double GUARD_RADIUS = 2.5D;

    private final IronGolem golem;
    private BlockPos guardPos;
    private BlockPos patrolPos;
    private int patrolCooldown;

    public GolemGuardAreaGoal(IronGolem golem) {
        this.golem = golem;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        Optional<TamedGolemCapability> cap = this.golem.getCapability(TameableGolem.TAMED_GOLEM).resolve();
        if (cap.isEmpty() || !cap.get().isGuarding()) return false;

        Optional<BlockPos> posOpt = cap.get().getGuardPos();
        if (posOpt.isEmpty()) return false;
        // Refreshed on every check, so a changed guard position in the capability takes effect on
        // the next call.
        this.guardPos = posOpt.get();

        LivingEntity target = this.golem.m_5448_();
        // The goal stands down while an in-area entity is held by m_5448_.
        if (target != null && isInsideGuardArea(target)) return false;

        return true;
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8037_() {
        // Drop targets that have left the guarded area
        LivingEntity target = this.golem.m_5448_();
        if (target != null && !isInsideGuardArea(target)) this.golem.m_6710_(null);

        // After the clearing above, any remaining m_5448_ entity is inside the area, so patrolling
        // pauses.
        if (this.guardPos == null || this.golem.m_5448_() != null) return;

        if (this.patrolCooldown > 0) this.patrolCooldown--;
        if (this.patrolPos == null || this.golem.m_21573_().m_26571_() || this.patrolCooldown <= 0) {
            this.patrolPos = findPatrolPos();
            // The new cooldown is 80 plus m_188503_(60). For example, a roll of 25 gives 105 calls
            // before a forced re-pick.
            this.patrolCooldown = 80 + this.golem.m_217043_().m_188503_(60);
        }

        if (this.patrolPos != null) {
            // Re-issued every call, not only after a new pick.
            this.golem.m_21573_().m_26519_(
                    this.patrolPos.m_123341_() + 0.5D,
                    this.patrolPos.m_123342_(),
                    this.patrolPos.m_123343_() + 0.5D,
                    GUARD_SPEED
            );
        }
    }

    @Override
    public void m_8041_() {
        // Resetting both forces a fresh pick on the next run.
        this.patrolPos = null;
        this.patrolCooldown = 0;
    }

    private boolean isInsideGuardArea(LivingEntity entity) {
        if (this.guardPos == null) return false;
        return Math.abs(entity.m_20185_() - (this.guardPos.m_123341_() + 0.5D)) <= GUARD_RADIUS
                && Math.abs(entity.m_20189_() - (this.guardPos.m_123343_() + 0.5D)) <= GUARD_RADIUS;
    }

    private BlockPos findPatrolPos() {
        for (int i = 0; i < 10; i++) {
            int x = this.guardPos.m_123341_() + this.golem.m_217043_().m_216332_(-2, 2);
            int y = this.guardPos.m_123342_();
            int z = this.guardPos.m_123343_() + this.golem.m_217043_().m_216332_(-2, 2);
            BlockPos pos = new BlockPos(x, y, z);
            if (this.golem.m_9236_().m_8055_(pos).m_60795_() && this.golem.m_9236_().m_8055_(pos.m_7495_()).m_280296_()) {
                return pos;
            }
        }
        // Falls back to the guard block itself, so patrolPos is never null after a pick and the
        // golem heads to the centre.
        return this.guardPos;
    }
}
