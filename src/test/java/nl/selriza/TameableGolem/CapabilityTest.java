/*
 * Checks the tamed-golem capability from outside: iron golems carry it and monsters do not, and a
 * tamed guarding golem's owner, mode and guard spot survive a serializeCaps and deserializeCaps
 * round trip. It also checks which fallbacks odd saved data loads to. Each test builds a fresh
 * stone-floored level and an owner at 2.5, 0.5 through Game.
 */
package nl.selriza.TameableGolem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Optional;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

import nl.selriza.TameableGolem.capability.TamedGolemCapability;

class CapabilityTest {
    /**
     * Entry name in the compound that serializeCaps returns; load nests raw data under it so that
     * deserializeCaps reads it.
     */
    private static final String KEY = "tameable_golem:tamed_golem";
    private final ServerLevel level = Game.level();
    private final Player owner = Game.add(level, new Player(level), 2.5, 0.5);

    @Test
    void onlyGolemsGetTheCapability() {
        assertTrue(new IronGolem(level).getCapability(TameableGolem.TAMED_GOLEM).isPresent());
        assertFalse(new Monster(level).getCapability(TameableGolem.TAMED_GOLEM).isPresent());
    }

    @Test
    void aSavedGolemLoadsBackItsOwnerModeAndGuardSpot() {
        IronGolem golem = Game.tamed(level, owner, TamedGolemCapability.MODE_GUARDING);

        IronGolem loaded = new IronGolem(level);
        loaded.deserializeCaps(golem.serializeCaps());

        TamedGolemCapability cap = Game.cap(loaded);
        assertEquals(Optional.of(owner.m_20148_()), cap.getOwnerUUID());
        assertTrue(cap.isTamed());
        assertTrue(cap.isGuarding());
        assertEquals(Game.cap(golem).getGuardPos(), cap.getGuardPos());
        assertTrue(cap.getGuardPos().isPresent());
    }

    @Test
    void loadingFollowsTheCapabilitysRules() {
        CompoundTag onlySitting = new CompoundTag();
        // Only a Sitting entry and no Mode: the golem that was sitting comes back following.
        onlySitting.m_128379_("Sitting", false);
        assertEquals(TamedGolemCapability.MODE_FOLLOWING, load(onlySitting).getMode());

        CompoundTag badMode = new CompoundTag();
        // 7 matches no mode, and following is expected then too.
        badMode.m_128405_("Mode", 7);
        assertEquals(TamedGolemCapability.MODE_FOLLOWING, load(badMode).getMode());

        CompoundTag partialGuard = new CompoundTag();
        // GuardZ is left out, and a partial spot must give no guard position rather than one at z
        // 0.
        partialGuard.m_128405_("GuardX", 4);
        partialGuard.m_128405_("GuardY", 64);
        assertTrue(load(partialGuard).getGuardPos().isEmpty());

        CompoundTag wild = new IronGolem(level).serializeCaps().getCompound(KEY);
        // Type 11 is what contains reports for the int array putUUID stores, so a wild golem must
        // save no owner entry at all.
        assertFalse(wild.m_128425_("Owner", 11));
    }

    /** Loads the data into a golem that sits, so that a fall-back to following shows. */
    private TamedGolemCapability load(CompoundTag data) {
        IronGolem golem = Game.tamed(level, owner, TamedGolemCapability.MODE_SITTING);
        CompoundTag saved = new CompoundTag();
        saved.put(KEY, data);
        golem.deserializeCaps(saved);
        return Game.cap(golem);
    }
}
