// Stand-in for Minecraft's PathfinderMob: a mob that walks by paths.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class PathfinderMob extends Mob {
    public PathfinderMob(Level level) {
        super(level);
    }
}
