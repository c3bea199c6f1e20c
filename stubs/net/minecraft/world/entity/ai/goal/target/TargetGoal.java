// Stand-in for Minecraft's TargetGoal: a goal that picks the mob's target.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_; // mob

    /**
     * mustSee is ignored, so no sight check happens, unlike Minecraft.
     */
    public TargetGoal(Mob mob, boolean mustSee) {
        this.f_26135_ = mob;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_();
        return target != null && target.m_6084_();
    }

    protected boolean m_26150_(LivingEntity target, TargetingConditions conditions) { // canAttack
        return conditions.test(f_26135_, target);
    }
}
