// Stand-in for Minecraft's Goal: one piece of a mob's behaviour, run by a GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }

    public abstract boolean m_8036_(); // canUse

    public boolean m_8045_() { // canContinueToUse
        return m_8036_();
    }

    public void m_8056_() { // start
    }

    public void m_8041_() { // stop
    }

    public void m_8037_() { // tick
    }

    public void m_7021_(EnumSet<Flag> flags) { // setFlags
        this.flags.clear();
        this.flags.addAll(flags);
    }

    protected int m_183277_(int ticks) { // adjustedTickDelay: goals tick every tick here
        return ticks;
    }
}
