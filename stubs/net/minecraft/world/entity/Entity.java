// Stand-in for Minecraft's Entity: a position in a level, with the capabilities attached to it.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    public int tickCount;
    protected float bbHeight = 1.8F;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final RandomSource random = new RandomSource();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean alive = true;

    public Entity(Level level) {
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = event.getCapabilities();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return capabilities.values().stream()
                .map(provider -> provider.getCapability(cap, side))
                .filter(LazyOptional::isPresent)
                .findFirst().orElse(LazyOptional.empty());
    }

    public CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) tag.put(key.toString(), serializable.serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void deserializeCaps(CompoundTag tag) {
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable serializable && tag.m_128425_(key.toString(), 10)) {
                serializable.deserializeNBT(tag.getCompound(key.toString()));
            }
        });
    }

    public Level m_9236_() { // level
        return level;
    }

    public UUID m_20148_() { // getUUID
        return uuid;
    }

    public double m_20185_() { // getX
        return x;
    }

    public double m_20186_() { // getY
        return y;
    }

    public double m_20189_() { // getZ
        return z;
    }

    public BlockPos m_20183_() { // blockPosition
        return BlockPos.m_274561_(x, y, z);
    }

    public Vec3 m_20154_() { // getLookAngle
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20184_() { // getDeltaMovement
        return deltaMovement;
    }

    /**
     * This value is only stored. No tick here moves the entity by it, unlike Minecraft, where
     * movement applies the delta each tick.
     */
    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public float m_20206_() { // getBbHeight
        return bbHeight;
    }

    public float m_20270_(Entity other) { // distanceTo
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) { // distanceToSqr
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_5833_() { // isSpectator
        return false;
    }

    public boolean m_6084_() { // isAlive
        return alive;
    }

    /**
     * This only clears the alive flag. The entity is not removed from its Level, so Level lookups
     * still find it, unlike Minecraft's kill.
     */
    public void kill() {
        alive = false;
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float m_146908_() { // getYRot
        return yRot;
    }

    public float m_146909_() { // getXRot
        return xRot;
    }

    public RandomSource m_217043_() { // getRandom
        return random;
    }
}
