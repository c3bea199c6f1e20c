/*
 * Keeps one TamedGolemCapability per provider and hands the same LazyOptional back for every
 * TAMED_GOLEM request, whatever side is asked, while orEmpty gives an empty optional for any other
 * capability. Saving and loading go straight to the capability's own serializeNBT and
 * deserializeNBT, so the provider adds no data of its own.
 */
package nl.selriza.TameableGolem.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import nl.selriza.TameableGolem.TameableGolem;

/**
 * Holds one golem's TamedGolemCapability, hands it out for TAMED_GOLEM only, and saves it with
 * the golem.
 */
public class TamedGolemCapabilityProvider implements ICapabilitySerializable<CompoundTag> {

    private final TamedGolemCapability capability = new TamedGolemCapability();
    private final LazyOptional<TamedGolemCapability> optional = LazyOptional.of(() -> capability);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The side argument plays no part in the answer.
        return TameableGolem.TAMED_GOLEM.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return capability.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        capability.deserializeNBT(nbt);
    }
}
