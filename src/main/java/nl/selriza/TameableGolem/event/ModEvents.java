package nl.selriza.TameableGolem.event;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import nl.selriza.TameableGolem.TameableGolem;
import nl.selriza.TameableGolem.ai.GolemFollowOwnerGoal;
import nl.selriza.TameableGolem.ai.GolemFollowOwnerWanderGoal;
import nl.selriza.TameableGolem.ai.GolemGuardAreaGoal;
import nl.selriza.TameableGolem.ai.GolemGuardAreaTargetGoal;
import nl.selriza.TameableGolem.ai.GolemGuardMeleeAttackGoal;
import nl.selriza.TameableGolem.ai.GolemMeleeAttackGoal;
import nl.selriza.TameableGolem.ai.GolemOwnerHurtByTargetGoal;
import nl.selriza.TameableGolem.ai.GolemOwnerHurtTargetGoal;
import nl.selriza.TameableGolem.ai.SitGoal;
import nl.selriza.TameableGolem.capability.TamedGolemCapability;

/**
 * Handles two key game events:
 *
 * 1. PlayerInteractEvent — when a player right-clicks a golem:
 *    - HOLDING THE TAMING ITEM + wild golem  → tame it
 *    - NOT HOLDING AN IRON INGOT  → cycle sitting / following / guarding (owner only)
 *
 * 2. EntityJoinLevelEvent — when a golem spawns or loads:
 *    - If it is tamed, give it the custom wolf-like AI
 *
 * Think of this file as the "receptionist" — it routes events
 * to the right place.
 */
@Mod.EventBusSubscriber(modid = "tameable_golem")
public class ModEvents {

    // ── Attach AI when golem spawns / loads ───────────────────────────────────

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // AI is only rebuilt on the server side.
        if (event.getLevel().m_5776_())
            return; // client side, skip

        if (!(event.getEntity() instanceof IronGolem golem))
            return;

        // Give tamed golems their custom wolf-like AI
        golem.getCapability(TameableGolem.TAMED_GOLEM).ifPresent(cap -> {
            // Wild golems keep their vanilla goals; tamed ones get the custom set every time they
            // join a level, including on load.
            if (cap.isTamed()) {
                swapToWolfAI(golem);
            }
        });
    }

    // ── Handle player right-clicking a golem ─────────────────────────────────

    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        if (!(event.getTarget() instanceof IronGolem golem))
            return;
        if (event.getLevel().m_5776_())
            return; // client side
        // The event fires once per hand, so handling only the main hand stops a click acting
        // twice.
        if (event.getHand() != InteractionHand.MAIN_HAND)
            return; // ignore off-hand interact duplicates

        Player player = event.getEntity();
        ItemStack held = player.m_21120_(event.getHand());

        golem.getCapability(TameableGolem.TAMED_GOLEM).ifPresent(cap -> {

            // ── CASE A: Holding taming item + golem is not tamed yet → TAME IT ──
            if (!cap.isTamed() && held.m_150930_(Items.f_41940_)) {

                cap.setOwner(player.m_20148_()); // store owner UUID
                // Taming starts in sitting, so the first owner click moves it to following.
                cap.setMode(TamedGolemCapability.MODE_SITTING); // start in sit mode
                // Shrinks the stack the player is holding by one.
                held.m_41774_(1); // consume one taming item

                swapToWolfAI(golem); // give golem wolf-like AI

                // Spawn particles to show success
                if (golem.m_9236_() instanceof ServerLevel sl) {
                    sl.m_8767_(ParticleTypes.f_123750_,
                            golem.m_20185_(), golem.m_20186_() + golem.m_20206_() + 0.5,
                            golem.m_20189_(), 7, 0.5, 0.5, 0.5, 0.1);
                }

                player.m_5661_(
                        Component.m_237113_("Golem mode: " + getModeName(cap.getMode())),
                        true);
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
                // Returning here keeps the same click from also cycling the mode below.
                return;
            }

            // ── CASE B: Player is owner + not holding iron ingot → cycle mode ──
            if (cap.isTamed()
                    && cap.getOwnerUUID().map(u -> u.equals(player.m_20148_())).orElse(false)
                    && !held.m_150930_(Items.f_42416_)) {

                // The goals are rebuilt on every mode change, replacing whatever goal set the
                // golem has.
                swapToWolfAI(golem);

                // Cycles 0 → 1 → 2 → 0: sitting, following, guarding, then back to sitting.
                int nextMode = (cap.getMode() + 1) % 3;
                cap.setMode(nextMode);
                if (nextMode == TamedGolemCapability.MODE_GUARDING) {
                    // The guard spot is the golem's block position at the moment guarding is
                    // chosen; it is kept, not cleared, when leaving guard mode.
                    cap.setGuardPos(golem.m_20183_());
                }

                // Dropping the target and path means the old mode's chase does not carry over.
                golem.m_6710_(null);
                golem.m_21573_().m_26573_();

                player.m_5661_(Component.m_237113_("Golem mode: " + getModeName(cap.getMode())),
                        true);

                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            }
        });
    }

    private static String getModeName(int mode) {
        return switch (mode) {
            case TamedGolemCapability.MODE_SITTING -> "sitting";
            case TamedGolemCapability.MODE_GUARDING -> "guarding";
            // Any value other than sitting or guarding, including an invalid one, is shown as
            // follow mode.
            default -> "follow mode";
        };
    }

    /**
     * Wipes the Iron Golem's vanilla goals and replaces them
     * with a wolf-like set of goals.
     *
     * Priority 0 = checked first (highest)
     * Priority 7 = checked last (lowest)
     */
    private static void swapToWolfAI(IronGolem golem) {
        // Clear the iron golem's default AI
        clearGoalSelector(golem.f_21345_);
        // Both selectors are cleared first, so vanilla targeting such as attacking players is gone
        // before the custom goals are added.
        clearGoalSelector(golem.f_21346_);

        // Priority 0 — Float: don't drown
        golem.f_21345_.m_25352_(0, new FloatGoal(golem));

        // Priority 1 — MeleeAttack: attack the current target
        golem.f_21345_.m_25352_(1, new GolemMeleeAttackGoal(golem, 3.0, true));
        // Both attack goals share priority 1; the selector runs whichever can start, and with
        // equal priority neither interrupts the other.
        golem.f_21345_.m_25352_(1, new GolemGuardMeleeAttackGoal(golem, 1.2, true));

        // Priority 2 — FollowOwner: walk toward owner if too far
        golem.f_21345_.m_25352_(2, new GolemFollowOwnerGoal(golem, 2.0, 6.0f, 3.0f));

        // Priority 3 — GuardArea: hold the guard position
        golem.f_21345_.m_25352_(3, new GolemGuardAreaGoal(golem));

        // Priority 4 — Wander: move around near the owner
        golem.f_21345_.m_25352_(4, new GolemFollowOwnerWanderGoal(golem));

        // Priority 5 — Sit: stay still when ordered
        golem.f_21345_.m_25352_(5, new SitGoal(golem));
        // Priority 6 — LookAtPlayer: idle
        golem.f_21345_.m_25352_(6, new LookAtPlayerGoal(golem, Player.class, 6.0f));
        // Priority 7 — LookAround: idle
        golem.f_21345_.m_25352_(7, new RandomLookAroundGoal(golem));

        // Target selectors — what golem attacks
        golem.f_21346_.m_25352_(0, new GolemGuardAreaTargetGoal(golem));
        // Guard-area targeting at priority 0 is checked before defending the owner.
        golem.f_21346_.m_25352_(1, new GolemOwnerHurtByTargetGoal(golem));
        golem.f_21346_.m_25352_(2, new GolemOwnerHurtTargetGoal(golem));
        // Retaliation against attackers is the last target source.
        golem.f_21346_.m_25352_(3, new HurtByTargetGoal(golem).m_26044_());
    }

    /** Removes all registered goals from a GoalSelector. */
    private static void clearGoalSelector(GoalSelector selector) {
        // Collect all goals into a list, then remove each one
        List<Goal> goalsToRemove = selector.m_148105_()
                .stream()
                .map(WrappedGoal::m_26015_)
                .toList();
        // Goals are removed from a separate list because the selector's own set changes while
        // goals are being removed.
        goalsToRemove.forEach(selector::m_25363_);
    }
}
