// Stand-in for Minecraft's HurtByTargetGoal: targets the mob's last attacker, once per hit.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class HurtByTargetGoal extends TargetGoal {
    private int timestamp;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    /**
     * Ignores its arguments and alerts no other mobs, unlike Minecraft's goal, which sets nearby
     * ones on the attacker.
     */
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) { // setAlertOthers
        return this;
    }

    @Override
    public boolean m_8036_() {
        return f_26135_.m_21213_() != timestamp && m_26150_(f_26135_.m_21188_(), TargetingConditions.f_26872_);
    }

    @Override
    public void m_8056_() {
        f_26135_.m_6710_(f_26135_.m_21188_());
        timestamp = f_26135_.m_21213_();
    }
}
