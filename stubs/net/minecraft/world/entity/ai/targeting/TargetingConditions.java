// Stand-in for Minecraft's TargetingConditions: who may be targeted.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    public static final TargetingConditions f_26872_ = new TargetingConditions(); // DEFAULT

    public boolean test(LivingEntity attacker, LivingEntity target) {
        return target != null && target != attacker && target.m_6084_() && !target.m_5833_();
    }
}
