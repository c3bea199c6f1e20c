package nl.selriza.TameableGolem.capability;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Stores all the data for one tamed golem:
 *   - the UUID of its owner (null if wild)
 *   - whether it is tamed
 *   - its mode: sitting, following or guarding
 *   - the position it guards (if any)
 *
 * This object lives for the lifetime of the golem entity.
 * It saves/loads itself to NBT so data persists across server restarts.
 */
public class TamedGolemCapability implements INBTSerializable<CompoundTag> {

    public static final int MODE_SITTING = 0;
    public static final int MODE_FOLLOWING = 1;
    public static final int MODE_GUARDING = 2;

    private UUID ownerUUID = null;   // null = wild golem
    private boolean tamed = false;
    private int mode = MODE_FOLLOWING;
    private BlockPos guardPos = null;

    // ── Getters ──────────────────────────────────────────────────────────────

    public Optional<UUID> getOwnerUUID() {
        return Optional.ofNullable(ownerUUID);
    }

    public boolean isTamed() {
        return tamed;
    }

    public boolean isSitting() {
        return mode == MODE_SITTING;
    }

    public int getMode() {
        return mode;
    }

    // ── Setters ──────────────────────────────────────────────────────────────

    public void setOwner(UUID uuid) {
        this.ownerUUID = uuid;
        // Setting an owner always marks the golem tamed; nothing here untames it.
        this.tamed = true;
    }

    public void setSitting(boolean sitting) {
        // Clearing sitting always selects following, even if the golem was guarding.
        this.mode = sitting ? MODE_SITTING : MODE_FOLLOWING;
    }

    public void setMode(int mode) {
        // Out-of-range values, including ones read from NBT, fall back to following rather than
        // being stored.
        if (mode < MODE_SITTING || mode > MODE_GUARDING) {
            this.mode = MODE_FOLLOWING;
            return;
        }
        this.mode = mode;
    }

    public boolean isGuarding() {
        return mode == MODE_GUARDING;
    }

    public Optional<BlockPos> getGuardPos() {
        return Optional.ofNullable(guardPos);
    }

    public void setGuardPos(BlockPos guardPos) {
        this.guardPos = guardPos;
    }

    // ── NBT serialization (saves data to disk) ───────────────────────────────

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // A wild golem has no Owner entry at all, and reading leaves ownerUUID null.
        if (ownerUUID != null) {
            tag.m_128362_("Owner", ownerUUID);
        }
        tag.m_128379_("Tamed", tamed);
        // Sitting is written next to Mode so the boolean form of the data stays readable.
        tag.m_128379_("Sitting", isSitting());
        tag.m_128405_("Mode", mode);
        if (guardPos != null) {
            tag.m_128405_("GuardX", guardPos.m_123341_());
            tag.m_128405_("GuardY", guardPos.m_123342_());
            tag.m_128405_("GuardZ", guardPos.m_123343_());
        }
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // 11 = int array tag (UUID), 3 = int tag
        if (nbt.m_128425_("Owner", 11)) {
            ownerUUID = nbt.m_128342_("Owner");
        }
        tamed = nbt.m_128471_("Tamed");
        // Mode wins when present; only data without it falls back to the Sitting flag, mapping
        // false to following.
        if (nbt.m_128425_("Mode", 3)) {
            setMode(nbt.m_128451_("Mode"));
        } else {
            setSitting(nbt.m_128471_("Sitting"));
        }
        // The guard position is restored only when all three coordinates are present as ints.
        if (nbt.m_128425_("GuardX", 3)
                && nbt.m_128425_("GuardY", 3)
                && nbt.m_128425_("GuardZ", 3)) {
            guardPos = new BlockPos(nbt.m_128451_("GuardX"), nbt.m_128451_("GuardY"), nbt.m_128451_("GuardZ"));
        }
    }
}
