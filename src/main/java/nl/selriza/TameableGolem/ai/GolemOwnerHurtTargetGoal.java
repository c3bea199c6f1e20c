/*
 * Points a following golem at the entity from its owner's m_21214_. m_8036_ skips sitting or
 * guarding golems, resolves the owner from the capability UUID, caches that entity in
 * ownerLastHurt and lets m_26150_ decide. m_8056_ then passes the cached entity to m_6710_. No
 * timestamp is kept, so the goal may start again whenever the same entity is still returned and
 * accepted.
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

public class GolemOwnerHurtTargetGoal extends TargetGoal {
    private final IronGolem golem;
    private LivingEntity ownerLastHurt;

    public GolemOwnerHurtTargetGoal(IronGolem golem) {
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

        // Read fresh on each check, so a change in the owner's m_21214_ entity is picked up on the
        // next call.
        this.ownerLastHurt = owner.m_21214_();
        return this.m_26150_(this.ownerLastHurt, TargetingConditions.f_26872_);
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurt);
        super.m_8056_();
    }
}
