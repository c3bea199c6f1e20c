/*
 * Points a following golem at the entity from its owner's m_21188_. m_8036_ skips sitting or
 * guarding golems and resolves the owner from the capability UUID. It caches that entity and
 * starts only if the owner's m_21213_ value differs from timestamp and m_26150_ accepts the
 * entity. m_8056_ passes the cached entity to m_6710_ and records the owner's current m_21213_, so
 * the same value does not retrigger the goal.
 */
package nl.selriza.TameableGolem.ai;

import java.util.EnumSet;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.IronGolem;

import nl.selriza.TameableGolem.TameableGolem;

public class GolemOwnerHurtByTargetGoal extends TargetGoal {
    private final IronGolem golem;
    private LivingEntity ownerLastHurtBy;
    /**
     * Starts at 0 and changes only in m_8056_; the goal fires again only after m_21213_ changes.
     */
    private int timestamp;

    public GolemOwnerHurtByTargetGoal(IronGolem golem) {
        super(golem, false);
        this.golem = golem;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        if (this.golem.getCapability(TameableGolem.TAMED_GOLEM)
                .map(cap -> cap.isSitting() || cap.isGuarding())
                .orElse(false)) {
            return false;
        }

        Optional<UUID> ownerUUID = this.golem.getCapability(TameableGolem.TAMED_GOLEM)
                .map(cap -> cap.getOwnerUUID())
                .orElse(Optional.empty());

        if (ownerUUID.isEmpty()) return false;

        LivingEntity owner = this.golem.m_9236_().m_46003_(ownerUUID.get());
        if (owner == null) return false;

        // Stored before the timestamp test so m_8056_ can reuse it without another lookup.
        this.ownerLastHurtBy = owner.m_21188_();
        int ownerLastHurtByTimestamp = owner.m_21213_();
        return ownerLastHurtByTimestamp != this.timestamp && this.m_26150_(this.ownerLastHurtBy, TargetingConditions.f_26872_);
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurtBy);
        
        // Looks the owner up again rather than reusing m_8036_'s result. If the lookup now finds
        // nobody, timestamp stays unchanged and the same value may start the goal again.
        Optional<UUID> ownerUUID = this.golem.getCapability(TameableGolem.TAMED_GOLEM)
                .map(cap -> cap.getOwnerUUID())
                .orElse(Optional.empty());
        
        if (ownerUUID.isPresent()) {
            LivingEntity owner = this.golem.m_9236_().m_46003_(ownerUUID.get());
            if (owner != null) this.timestamp = owner.m_21213_();
        }
        
        super.m_8056_();
    }
}
