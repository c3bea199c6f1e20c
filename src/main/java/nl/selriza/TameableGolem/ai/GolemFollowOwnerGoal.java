/*
 * Moves a tamed iron golem toward its player owner once the owner is at least startDistance away,
 * and stops once the golem is within stopDistance. m_8036_ finds the owner from the UUID in the
 * TAMED_GOLEM capability and caches it in owner; m_8045_ and m_8037_ read that field and m_8041_
 * clears it. m_8056_ saves the golem's WATER path cost and sets it to zero, and m_8041_ writes the
 * saved value back, so the two must run as a pair. Each m_8037_ call repaths on a countdown.
 * teleportToOwner moves the golem when it is farther than TELEPORT_DISTANCE, or when the owner has
 * been out of sight for more than STUCK_THRESHOLD calls.
 */
package nl.selriza.TameableGolem.ai;

import java.util.EnumSet;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import nl.selriza.TameableGolem.TameableGolem;

public class GolemFollowOwnerGoal extends Goal {
    private final IronGolem golem;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;

    private LivingEntity owner;
    private int timeToRecalcPath;
    private float oldWaterCost;
    private int stuckTicks;

    private static final double TELEPORT_DISTANCE = 12.0;
    /**
     * Counted in m_8037_ calls without sight. The test is strictly greater, so the teleport fires
     * on the 41st such call in a row.
     */
    private static final int STUCK_THRESHOLD = 40;

    public GolemFollowOwnerGoal(IronGolem golem, double speedModifier, float startDistance, float stopDistance) {
        this.golem = golem;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // A sitting or guarding golem never starts following. A golem without the capability
        // passes this check, then stops at the empty UUID below.
        if (golem.getCapability(TameableGolem.TAMED_GOLEM)
                .map(cap -> cap.isSitting() || cap.isGuarding())
                .orElse(false)) {
            return false;
        }

        Optional<UUID> ownerUUID = golem.getCapability(TameableGolem.TAMED_GOLEM)
                .map(cap -> cap.getOwnerUUID())
                .orElse(Optional.empty());

        if (ownerUUID.isEmpty()) return false;

        Level level = golem.m_9236_();
        Player owner = level.m_46003_(ownerUUID.get());
        if (owner == null || owner.m_5833_()) return false;
        // Both sides are squared. With startDistance 10, the goal starts only once m_20280_
        // reports 100 or more.
        if (golem.m_20280_(owner) < (startDistance * startDistance)) return false;

        // Cached only on success; m_8045_ and m_8037_ depend on it being non-null.
        this.owner = owner;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (owner == null) return false;

        if (golem.getCapability(TameableGolem.TAMED_GOLEM)
                .map(cap -> cap.isSitting() || cap.isGuarding())
                .orElse(false)) {
            return false;
        }

        // The sit/guard check above lets a mode change end following at once. Otherwise the goal
        // runs while strictly farther than stopDistance: with stopDistance 2 it ends once the
        // squared value drops to 4 or less.
        return golem.m_20280_(owner) > (stopDistance * stopDistance);
    }

    @Override
    public void m_8056_() {
        // Zero makes the first m_8037_ call repath at once, because the pre-decrement takes it to
        // -1.
        this.timeToRecalcPath = 0;
        // Saved before it is overwritten, so m_8041_ can put the original cost back.
        this.oldWaterCost = golem.m_21439_(BlockPathTypes.WATER);
        golem.m_21441_(BlockPathTypes.WATER, 0.0F);
        this.stuckTicks = 0;
    }

    @Override
    public void m_8041_() {
        this.owner = null;
        golem.m_21573_().m_26573_();
        golem.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
    }

    @Override
    public void m_8037_() {
        if (owner == null) return;

        golem.m_21563_().m_24960_(owner, 10.0F, golem.m_8132_());

        double distance = golem.m_20270_(owner);
        boolean canSeeOwner = golem.m_21574_().m_148306_(owner);

        // The far check comes first, so a distant golem teleports whether or not it sees the
        // owner. Resetting stuckTicks keeps the sight counter from firing again right after.
        if (distance > TELEPORT_DISTANCE) {
            teleportToOwner();
            stuckTicks = 0;
            return;
        }
        // Teleport when the owner has been out of sight for too long
        if (!canSeeOwner) {
            stuckTicks++;
            if (stuckTicks > STUCK_THRESHOLD) {
                teleportToOwner();
                stuckTicks = 0;
                return;
            }
        } else {
            stuckTicks = 0;
        }

        // Repaths on the first call after m_8056_, then again each time the countdown set from
        // m_183277_(10) runs out.
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = this.m_183277_(10);
            golem.m_21573_().m_5624_(owner, speedModifier);
        }
    }

    /**
     * Tries three places in order. First the block two blocks behind the owner's facing, then up
     * to ten random blocks within ±2 on x and z at the owner's height. Last comes the owner's own
     * block, which is taken without any check.
     */
    private void teleportToOwner() {
        if (owner == null) return;

        // First try the spot two blocks behind the owner's view direction
        Vec3 lookVec = this.owner.m_20154_();
        // Only the x and z of the look vector are used, so y stays at the owner's. For example, an
        // owner at x=100 with look x=1 gives x=98.
        BlockPos behindPos = BlockPos.m_274561_(
                this.owner.m_20185_() - lookVec.f_82479_ * 2.0,
                this.owner.m_20186_(),
                this.owner.m_20189_() - lookVec.f_82481_ * 2.0
        );

        if (tryTeleportTo(behindPos)) return;

        BlockPos ownerPos = this.owner.m_20183_();
        for (int i = 0; i < 10; i++) {
            int x = ownerPos.m_123341_() + golem.m_217043_().m_216332_(-2, 2);
            int y = ownerPos.m_123342_();
            int z = ownerPos.m_123343_() + golem.m_217043_().m_216332_(-2, 2);
            BlockPos newPos = new BlockPos(x, y, z);

            if (tryTeleportTo(newPos)) return;
        }

        // No free spot found: move onto the owner's block
        golem.m_7678_(ownerPos.m_123341_() + 0.5, ownerPos.m_123342_(), ownerPos.m_123343_() + 0.5,
                golem.m_146908_(), golem.m_146909_());
        golem.m_21573_().m_26573_();
    }

    /**
     * A block qualifies when m_60795_ holds for its own state and m_280296_ holds for the state
     * below. Only then is the golem placed at the block centre and true returned, so the caller
     * stops searching.
     */
    private boolean tryTeleportTo(BlockPos pos) {
        if (golem.m_9236_().m_8055_(pos).m_60795_() &&
                golem.m_9236_().m_8055_(pos.m_7495_()).m_280296_()) {

            golem.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5,
                    golem.m_146908_(), golem.m_146909_());
            golem.m_21573_().m_26573_();
            return true;
        }
        return false;
    }
}
