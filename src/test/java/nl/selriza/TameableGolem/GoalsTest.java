/*
 * Ticks tamed golems one step at a time and checks where they head and whom they target in each
 * mode. Golems come from Game.tamed at 0.5, 0.5 with the owner two blocks east, and monster places
 * monsters by offset from that start.
 */
package nl.selriza.TameableGolem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import nl.selriza.TameableGolem.ai.GolemWanderGoal;
import nl.selriza.TameableGolem.capability.TamedGolemCapability;

class GoalsTest {
    private final ServerLevel level = Game.level();
    private final Player owner = Game.add(level, new Player(level), 2.5, 0.5);

    @Test
    void aSittingGolemHoldsStillWithNoTarget() {
        IronGolem golem = Game.tamed(level, owner, TamedGolemCapability.MODE_SITTING);
        // Target and path are set first, so the checks show sitting clearing both rather than none
        // ever being set.
        golem.m_6710_(Game.add(level, new Monster(level), 3.5, 3.5));
        golem.m_21573_().m_26519_(9, 64, 9, 1);

        golem.tick();

        assertNull(golem.m_5448_());
        assertEquals(0.5, golem.m_20185_());
        assertTrue(golem.m_21573_().m_26571_());
    }

    @Test
    void followingStartsBeyondSixStopsWithinThreeAndTeleportsBeyondTwelve() {
        IronGolem golem = Game.tamed(level, owner, TamedGolemCapability.MODE_FOLLOWING);
        owner.setDeltaMovement(new Vec3(0.1, 0, 0)); // a walking owner: no idle wander
        // Five blocks, inside six: the destination must not be the owner. No destination also
        // passes, since NaN equals nothing.
        owner.m_7678_(5.5, 64, 0.5, 0, 0);
        golem.tick();
        assertNotEquals(owner.m_20185_(), destinationX(golem));

        owner.m_7678_(7.5, 64, 0.5, 0, 0);
        golem.tick();
        assertEquals(owner.m_20185_(), destinationX(golem));
        // Up to 20 ticks for the path to finish; the golem must then stop between 2.5 and 3 blocks
        // off.
        for (int i = 0; i < 20 && !golem.m_21573_().m_26571_(); i++) golem.tick();
        assertTrue(golem.m_20270_(owner) <= 3 && golem.m_20270_(owner) > 2.5);

        // Twenty blocks, past twelve, so one tick must already bring it within 3.
        owner.m_7678_(20.5, 64, 0.5, 0, 0);
        golem.tick();
        assertTrue(golem.m_20270_(owner) <= 3);
    }

    @Test
    void anIdleGolemWandersNearAStillOwner() {
        IronGolem golem = Game.tamed(level, owner, TamedGolemCapability.MODE_FOLLOWING);
        owner.m_7678_(5.5, 64, 0.5, 0, 0);
        // A still owner five blocks off, inside the follow range: up to 400 ticks are allowed for
        // a wander path to start.
        for (int i = 0; i < 400 && golem.m_21573_().m_26571_(); i++) golem.tick();

        Vec3 to = golem.m_21573_().getDestination();
        assertNotNull(to);
        BlockPos spot = BlockPos.m_274561_(to.f_82479_, to.f_82480_, to.f_82481_);
        // Squared distances of 4 to 18 put the spot 2 to about 4.24 blocks from the owner's block.
        assertTrue(spot.m_123331_(owner.m_20183_()) >= 4 && spot.m_123331_(owner.m_20183_()) <= 18);
    }

    @Test
    void aGuardTargetsTheNearestMonsterInsideItsSquareAndDropsOneThatLeaves() {
        IronGolem golem = Game.tamed(level, owner, TamedGolemCapability.MODE_GUARDING);
        Monster outside = monster(0, -2.6); // the nearest, but out of the square
        // Distances from the start: outside 2.6, inside about 2.69, farther about 3.39. So the
        // pick is the nearest monster inside the square, not the nearest overall.
        Monster inside = monster(1.9, 1.9);
        Monster farther = monster(2.4, 2.4);

        golem.tick();
        assertSame(inside, golem.m_5448_());
        assertEquals(inside.m_20185_(), destinationX(golem)); // attacks it

        // Six blocks out on both axes leaves the square, and the next tick drops it for the
        // farther one.
        inside.m_7678_(6.5, 64, 6.5, 0, 0);
        golem.tick();
        assertSame(farther, golem.m_5448_());
    }

    @Test
    void aGuardLetsGoOfItsTargetWhenNoLongerGuarding() {
        IronGolem golem = Game.tamed(level, owner, TamedGolemCapability.MODE_GUARDING);
        monster(1.5, 1.5);
        golem.tick();
        // Ten blocks west, outside the square, so only the switch to following lets the golem take
        // it.
        Monster attacker = monster(-9.5, 0.5);
        owner.tickCount = 10;
        owner.setLastHurtByMob(attacker);

        Game.cap(golem).setMode(TamedGolemCapability.MODE_FOLLOWING);
        golem.tick();

        assertSame(attacker, golem.m_5448_());
    }

    @Test
    void aGuardWithNoTargetPatrolsItsSpot() {
        IronGolem golem = Game.tamed(level, owner, TamedGolemCapability.MODE_GUARDING);
        BlockPos guardPos = Game.cap(golem).getGuardPos().orElseThrow();
        // Six and a half blocks off on z, outside the square, so even a target set by hand must
        // not last the tick.
        Monster stray = monster(-1.5, 6.5);
        golem.m_6710_(stray);
        golem.m_7678_(10.5, 64, 10.5, 0, 0); // pushed away from its spot

        golem.tick();

        assertNull(golem.m_5448_());
        Vec3 to = golem.m_21573_().getDestination();
        // The 0.5 gives the guard block's centre, and the patrol point must lie within 2 blocks of
        // it on x and z.
        assertTrue(Math.abs(to.f_82479_ - guardPos.m_123341_() - 0.5) <= 2 && Math.abs(to.f_82481_ - guardPos.m_123343_() - 0.5) <= 2);
    }

    @Test
    void inFollowModeTheGolemDefendsItsOwner() {
        IronGolem golem = Game.tamed(level, owner, TamedGolemCapability.MODE_FOLLOWING);
        Monster attacker = monster(-3.5, 0.5);
        Monster victim = monster(0.5, -3.5);
        owner.tickCount = 10;
        owner.setLastHurtByMob(attacker);
        // Both are set: the attacker comes first, and the owner's victim only once the attacker is
        // dead.
        owner.setLastHurtMob(victim);

        golem.tick();
        assertSame(attacker, golem.m_5448_());
        assertEquals(attacker.m_20185_(), destinationX(golem));

        attacker.kill();
        golem.tick();
        assertSame(victim, golem.m_5448_());
    }

    @Test
    void aGuardingGolemDoesNotDefendOutsideItsSquare() {
        IronGolem golem = Game.tamed(level, owner, TamedGolemCapability.MODE_GUARDING);
        owner.tickCount = 10;
        // Both are ten blocks off and outside the square, so a guarding golem ignores them.
        owner.setLastHurtByMob(monster(-9.5, 0.5));
        owner.setLastHurtMob(monster(0.5, -9.5));

        golem.tick();

        assertNull(golem.m_5448_());
    }

    @Test
    void theWanderGoalPausesWhileSittingOrGuarding() {
        IronGolem golem = Game.tamed(level, owner, TamedGolemCapability.MODE_SITTING);
        GolemWanderGoal wander = new GolemWanderGoal(golem, 1.0);
        // 2000 tries per mode: following needs one yes, while sitting and guarding must say no
        // every time.
        assertFalse(IntStream.range(0, 2000).anyMatch(i -> wander.m_8036_()));
        Game.cap(golem).setMode(TamedGolemCapability.MODE_GUARDING);
        assertFalse(IntStream.range(0, 2000).anyMatch(i -> wander.m_8036_()));
        Game.cap(golem).setMode(TamedGolemCapability.MODE_FOLLOWING);
        assertTrue(IntStream.range(0, 2000).anyMatch(i -> wander.m_8036_()));
    }

    private Monster monster(double dx, double dz) {
        return Game.add(level, new Monster(level), 0.5 + dx, 0.5 + dz);
    }

    /**
     * NaN for no destination, so an assertEquals against a real x fails instead of throwing on
     * null.
     */
    private static double destinationX(IronGolem golem) {
        Vec3 to = golem.m_21573_().getDestination();
        return to == null ? Double.NaN : to.f_82479_;
    }
}
