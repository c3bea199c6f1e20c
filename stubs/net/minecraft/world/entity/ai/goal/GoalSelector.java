// Stand-in for Minecraft's GoalSelector: starts, runs and stops goals by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { // addGoal
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    public void m_25363_(Goal goal) { // removeGoal
        for (WrappedGoal wrapped : List.copyOf(availableGoals)) {
            if (wrapped.goal == goal) {
                stop(wrapped);
                availableGoals.remove(wrapped);
            }
        }
    }

    public Set<WrappedGoal> m_148105_() { // getAvailableGoals
        return availableGoals;
    }

    public void tick() {
        List<WrappedGoal> byPriority = availableGoals.stream()
                .sorted(Comparator.comparingInt(wrapped -> wrapped.priority)).toList();
        for (WrappedGoal wrapped : byPriority) {
            if (wrapped.running && !wrapped.goal.m_8045_()) stop(wrapped);
        }
        for (WrappedGoal wrapped : byPriority) {
            // There are no disabled flags and no interruptable check, unlike Minecraft: any goal
            // with a strictly lower priority number takes a held flag.
            if (wrapped.running || heldByBetterOrEqual(wrapped) || !wrapped.goal.m_8036_()) continue;
            for (Goal.Flag flag : wrapped.goal.flags) {
                if (lockedFlags.containsKey(flag)) stop(lockedFlags.get(flag));
                lockedFlags.put(flag, wrapped);
            }
            wrapped.running = true;
            wrapped.goal.m_8056_();
        }
        for (WrappedGoal wrapped : byPriority) {
            if (wrapped.running) wrapped.goal.m_8037_();
        }
    }

    private boolean heldByBetterOrEqual(WrappedGoal wrapped) {
        return wrapped.goal.flags.stream()
                .anyMatch(flag -> lockedFlags.containsKey(flag) && lockedFlags.get(flag).priority <= wrapped.priority);
    }

    private void stop(WrappedGoal wrapped) {
        if (!wrapped.running) return;
        wrapped.running = false;
        wrapped.goal.m_8041_();
        lockedFlags.values().removeIf(holder -> holder == wrapped);
    }
}
