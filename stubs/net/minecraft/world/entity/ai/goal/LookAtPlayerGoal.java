// Stand-in for Minecraft's LookAtPlayerGoal: looks at the nearest entity of a class in range.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private LivingEntity lookAt;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    /**
     * There is no random chance or look timer, unlike Minecraft's goal, so this runs whenever such
     * an entity is in the cube.
     */
    @Override
    public boolean m_8036_() {
        AABB range = new AABB(mob.m_20185_() - lookDistance, mob.m_20186_() - lookDistance, mob.m_20189_() - lookDistance,
                mob.m_20185_() + lookDistance, mob.m_20186_() + lookDistance, mob.m_20189_() + lookDistance);
        lookAt = mob.m_9236_().m_6443_(lookAtType, range, e -> e != mob).stream()
                .min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return lookAt != null;
    }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_24960_(lookAt, 10.0F, mob.m_8132_());
    }
}
