// Stand-in for Minecraft's Mob: goals, a target, and a walk toward the navigation's destination.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    public final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    private final PathNavigation navigation = new PathNavigation();
    private final LookControl lookControl = new LookControl();
    private final Sensing sensing = new Sensing(this);
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
    private LivingEntity target;

    public Mob(Level level) {
        super(level);
    }

    /**
     * The mob moves in a straight line, through blocks, by navigation speed times 0.25 per tick,
     * and snaps to the destination on arrival. Minecraft follows a computed path with physics
     * instead.
     */
    public void tick() {
        tickCount++;
        f_21346_.tick();
        f_21345_.tick();
        Vec3 to = navigation.getDestination();
        if (to == null) return;
        double dx = to.f_82479_ - m_20185_(), dy = to.f_82480_ - m_20186_(), dz = to.f_82481_ - m_20189_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz), step = navigation.getSpeed() * 0.25;
        if (distance <= step) {
            m_7678_(to.f_82479_, to.f_82480_, to.f_82481_, m_146908_(), m_146909_());
            navigation.m_26573_();
        } else {
            double f = step / distance;
            m_7678_(m_20185_() + dx * f, m_20186_() + dy * f, m_20189_() + dz * f, m_146908_(), m_146909_());
        }
    }

    public LivingEntity m_5448_() { // getTarget
        return target;
    }

    public void m_6710_(LivingEntity target) { // setTarget
        this.target = target;
    }

    public PathNavigation m_21573_() { // getNavigation
        return navigation;
    }

    public LookControl m_21563_() { // getLookControl
        return lookControl;
    }

    public Sensing m_21574_() { // getSensing
        return sensing;
    }

    public float m_21439_(BlockPathTypes type) { // getPathfindingMalus
        return pathfindingMalus.getOrDefault(type, 8.0F);
    }

    public void m_21441_(BlockPathTypes type, float malus) { // setPathfindingMalus
        pathfindingMalus.put(type, malus);
    }

    public int m_8132_() { // getMaxHeadXRot
        return 40;
    }
}
