/*
 * Now and then sends a tamed golem to a random block near its owner, but only while the owner
 * stands still within MAX_OWNER_DISTANCE. m_8036_ stores both the owner and a chosen targetPos.
 * m_8056_ issues a single move there at WANDER_SPEED. m_8045_ keeps the goal alive until
 * m_21573_().m_26571_() turns true, the owner is too far, or the golem sits or guards. m_8041_
 * clears both fields.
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

import nl.selriza.TameableGolem.TameableGolem;

public class GolemFollowOwnerWanderGoal extends Goal {
    private static final double WANDER_SPEED = 0.8D;
    private static final double MAX_OWNER_DISTANCE = 8.0D;
    private static final double MIN_OWNER_DISTANCE = 2.0D;

    private final IronGolem golem;
    private LivingEntity owner;
    private BlockPos targetPos;

    public GolemFollowOwnerWanderGoal(IronGolem golem) {
        this.golem = golem;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // The remaining checks run only when m_188503_(40) yields 0, so this cheap roll gates the
        // owner lookup.
        if (this.golem.m_217043_().m_188503_(40) != 0) return false;
        // No wandering while m_5448_ returns any entity.
        if (this.golem.m_5448_() != null) return false;

        if (this.golem.getCapability(TameableGolem.TAMED_GOLEM)
                .map(cap -> cap.isSitting() || cap.isGuarding())
                .orElse(false)) {
            return false;
        }

        Optional<UUID> ownerUUID = this.golem.getCapability(TameableGolem.TAMED_GOLEM)
                .map(cap -> cap.getOwnerUUID())
                .orElse(Optional.empty());

        if (ownerUUID.isEmpty()) return false;

        Player owner = this.golem.m_9236_().m_46003_(ownerUUID.get());
        if (owner == null || owner.m_5833_()) return false;

        // Only wander while the owner is standing still
        if (owner.m_20184_().m_165925_() > 0.0004D) return false;

        // Squared comparison: a golem more than 8 blocks away (64 squared) does not wander.
        if (this.golem.m_20280_(owner) > (MAX_OWNER_DISTANCE * MAX_OWNER_DISTANCE)) return false;

        this.owner = owner;
        this.targetPos = findNearbyOwnerPos(owner);
        // If ten tries find no spot, targetPos stays null and the goal does not start.
        return this.targetPos != null;
    }

    @Override
    public boolean m_8045_() {
        // Unlike in m_8036_, a golem without the capability ends the goal here, because the orElse
        // is false.
        return this.owner != null
                && this.targetPos != null
                && !this.golem.m_21573_().m_26571_()
                && this.golem.m_20280_(this.owner) <= (MAX_OWNER_DISTANCE * MAX_OWNER_DISTANCE)
                && this.golem.getCapability(TameableGolem.TAMED_GOLEM)
                .map(cap -> !cap.isSitting() && !cap.isGuarding())
                .orElse(false);
    }

    @Override
    public void m_8056_() {
        // Issued once rather than every call; the move then runs until m_8045_ fails.
        this.golem.m_21573_().m_26519_(
                this.targetPos.m_123341_() + 0.5D,
                this.targetPos.m_123342_(),
                this.targetPos.m_123343_() + 0.5D,
                WANDER_SPEED
        );
    }

    @Override
    public void m_8041_() {
        this.owner = null;
        this.targetPos = null;
    }

    private BlockPos findNearbyOwnerPos(Player owner) {
        // Samples up to ten blocks within ±3 on x and z, always at the owner's block height, so
        // spots on other heights are never chosen.
        for (int i = 0; i < 10; i++) {
            int x = owner.m_20183_().m_123341_() + this.golem.m_217043_().m_216332_(-3, 3);
            int y = owner.m_20183_().m_123342_();
            int z = owner.m_20183_().m_123343_() + this.golem.m_217043_().m_216332_(-3, 3);
            BlockPos pos = new BlockPos(x, y, z);

            if (!isValidWanderPos(pos)) continue;
            // Rejects spots closer than 2 blocks (4 squared) to the owner's block. Offset (1,1)
            // gives 2 and is skipped, while offset (2,0) gives 4 and passes.
            if (pos.m_123331_(owner.m_20183_()) < (MIN_OWNER_DISTANCE * MIN_OWNER_DISTANCE)) continue;

            return pos;
        }

        return null;
    }

    /**
     * The same test as tryTeleportTo in GolemFollowOwnerGoal: m_60795_ on the block itself and
     * m_280296_ on the block below.
     */
    private boolean isValidWanderPos(BlockPos pos) {
        return this.golem.m_9236_().m_8055_(pos).m_60795_()
                && this.golem.m_9236_().m_8055_(pos.m_7495_()).m_280296_();
    }
}
