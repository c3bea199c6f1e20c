// Stand-in for Minecraft's IronGolem, with a few of its own goals.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.level.Level;

public class IronGolem extends PathfinderMob {
    public IronGolem(Level level) {
        super(level);
        bbHeight = 2.7F;
        // Fewer goals than Minecraft's golem: it never seeks out monsters, only whoever hit it.
        f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, true));
        f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.6));
        f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }
}
