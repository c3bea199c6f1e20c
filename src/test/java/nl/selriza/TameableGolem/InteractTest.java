/*
 * Checks the click handling end to end through Game.click: which clicks tame a wild golem, how the
 * owner's later clicks cycle sitting, following and guarding, and that saved data gives a golem
 * the same goals when it joins a server level. The assertions read what the handlers leave behind:
 * the capability, the held stacks, hearts counted by the level, chat messages, the event's cancel
 * state and goal class names.
 */
package nl.selriza.TameableGolem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import org.junit.jupiter.api.Test;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import nl.selriza.TameableGolem.capability.TamedGolemCapability;

class InteractTest {
    private final ServerLevel level = Game.level();
    private final Player owner = Game.add(level, new Player(level), 2.5, 0.5);

    @Test
    void aPoppyInTheMainHandTamesAWildGolem() {
        IronGolem golem = Game.add(level, new IronGolem(level), 0.5, 0.5);
        // Two poppies, so the count of 1 afterwards shows that exactly one was spent.
        ItemStack poppies = new ItemStack(Items.f_41940_, 2);
        owner.setItemInHand(InteractionHand.MAIN_HAND, poppies);

        PlayerInteractEvent.EntityInteractSpecific event = Game.click(owner, golem, InteractionHand.MAIN_HAND);

        TamedGolemCapability cap = Game.cap(golem);
        assertEquals(Optional.of(owner.m_20148_()), cap.getOwnerUUID());
        assertTrue(cap.isTamed() && cap.isSitting());
        assertEquals(1, poppies.getCount());
        assertEquals(7, level.particlesSent(ParticleTypes.f_123750_));
        assertEquals("Golem mode: sitting", owner.getMessages().get(0).getString());
        // A cancelled event with SUCCESS makes Forge skip the game's own interaction and report
        // SUCCESS for the click.
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        // Taming leaves the golem sitting: the sit goal is in, the random stroll is out, and the
        // guard target goal is added even before any guarding.
        assertTrue(Game.goals(golem.f_21345_).contains("SitGoal"));
        assertFalse(Game.goals(golem.f_21345_).contains("WaterAvoidingRandomStrollGoal"));
        assertTrue(Game.goals(golem.f_21346_).contains("GolemGuardAreaTargetGoal"));
    }

    @Test
    void theOffHandTheClientOrAnotherItemDoNotTame() {
        IronGolem golem = Game.add(level, new IronGolem(level), 0.5, 0.5);
        // An off-hand poppy is ignored, and the count check at the end shows it was not spent
        // either.
        owner.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.f_41940_));
        assertFalse(Game.click(owner, golem, InteractionHand.OFF_HAND).isCanceled());

        owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42416_));
        assertFalse(Game.click(owner, golem, InteractionHand.MAIN_HAND).isCanceled());

        // Level(true) is the client side, since ServerLevel passes false, and a poppy click there
        // must not tame.
        Level client = new Level(true);
        Player clientPlayer = Game.add(client, new Player(client), 0, 0);
        clientPlayer.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41940_));
        IronGolem clientGolem = Game.add(client, new IronGolem(client), 1, 1);
        assertFalse(Game.click(clientPlayer, clientGolem, InteractionHand.MAIN_HAND).isCanceled());

        assertFalse(Game.cap(golem).isTamed() || Game.cap(clientGolem).isTamed());
        assertEquals(1, owner.m_21120_(InteractionHand.OFF_HAND).getCount());
    }

    @Test
    void theOwnersClicksCycleTheModes() {
        IronGolem golem = Game.tamed(level, owner, TamedGolemCapability.MODE_SITTING);
        // Target and path are set before the click, so the switch to following is seen clearing
        // both.
        golem.m_6710_(Game.add(level, new Monster(level), 5, 5));
        golem.m_21573_().m_26519_(9, 64, 9, 1);

        Game.click(owner, golem, InteractionHand.MAIN_HAND);
        assertEquals(TamedGolemCapability.MODE_FOLLOWING, Game.cap(golem).getMode());
        assertNull(golem.m_5448_());
        assertTrue(golem.m_21573_().m_26571_());

        Game.click(owner, golem, InteractionHand.MAIN_HAND);
        assertTrue(Game.cap(golem).isGuarding());
        // The guard spot is the golem's block at the moment of the click that starts guarding.
        assertEquals(Optional.of(golem.m_20183_()), Game.cap(golem).getGuardPos());

        Game.click(owner, golem, InteractionHand.MAIN_HAND);
        assertTrue(Game.cap(golem).isSitting());
        // Message 0 is the taming message from Game.tamed, so the three mode clicks give messages
        // 1 to 3.
        assertEquals("Golem mode: follow mode", owner.getMessages().get(1).getString());
        assertEquals("Golem mode: guarding", owner.getMessages().get(2).getString());
        assertEquals("Golem mode: sitting", owner.getMessages().get(3).getString());
    }

    @Test
    void aStrangerOrAnIronIngotChangesNothing() {
        IronGolem golem = Game.tamed(level, owner, TamedGolemCapability.MODE_SITTING);
        Player stranger = Game.add(level, new Player(level), 1.5, 1.5);
        // Only the owner's clicks count: a stranger's click is not even cancelled.
        assertFalse(Game.click(stranger, golem, InteractionHand.MAIN_HAND).isCanceled());

        owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42416_));
        // The owner holding another item also falls through without a mode change.
        assertFalse(Game.click(owner, golem, InteractionHand.MAIN_HAND).isCanceled());

        assertTrue(Game.cap(golem).isSitting());
        assertEquals(Optional.of(owner.m_20148_()), Game.cap(golem).getOwnerUUID());
    }

    @Test
    void aTamedGolemGetsItsGoalsBackWhenItJoinsALevel() {
        IronGolem golem = Game.tamed(level, owner, TamedGolemCapability.MODE_GUARDING);
        Level client = new Level(true);
        IronGolem loaded = new IronGolem(level);
        IronGolem onClient = new IronGolem(client);
        IronGolem wild = new IronGolem(level);
        // Both copies load the saved data before they are added, because the goals are set when a
        // golem joins a level.
        loaded.deserializeCaps(golem.serializeCaps());
        onClient.deserializeCaps(golem.serializeCaps());

        level.addFreshEntity(loaded);
        client.addFreshEntity(onClient);
        level.addFreshEntity(wild);

        assertEquals(Game.goals(golem.f_21345_), Game.goals(loaded.f_21345_));
        assertEquals(Game.goals(golem.f_21346_), Game.goals(loaded.f_21346_));
        // The client copy keeps the stroll goal despite the data, and a golem with no saved data
        // stays wild.
        assertTrue(Game.goals(onClient.f_21345_).contains("WaterAvoidingRandomStrollGoal"));
        assertTrue(Game.goals(wild.f_21345_).contains("WaterAvoidingRandomStrollGoal"));
        assertFalse(Game.goals(wild.f_21345_).contains("SitGoal"));
    }
}
