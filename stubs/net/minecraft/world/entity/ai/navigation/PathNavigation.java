// Stand-in for Minecraft's PathNavigation: keeps where the mob walks to and how fast.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private Vec3 destination;
    private double speed;

    public boolean m_26519_(double x, double y, double z, double speed) { // moveTo
        this.destination = new Vec3(x, y, z);
        this.speed = speed;
        // Always true and makes no path, unlike Minecraft, which gives false without one.
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) { // moveTo
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    public boolean m_26571_() { // isDone
        return destination == null;
    }

    public void m_26573_() { // stop
        destination = null;
    }

    public Vec3 getDestination() {
        return destination;
    }

    public double getSpeed() {
        return speed;
    }
}
