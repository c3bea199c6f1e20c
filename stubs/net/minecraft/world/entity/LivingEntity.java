// Stand-in for Minecraft's LivingEntity: held items, and who it last hurt or was hurt by.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;

    public LivingEntity(Level level) {
        super(level);
    }

    public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    /**
     * Never cleared here. Minecraft drops the attacker once it dies or a hundred ticks pass.
     */
    public LivingEntity m_21188_() { // getLastHurtByMob
        return lastHurtByMob;
    }

    public int m_21213_() { // getLastHurtByMobTimestamp
        return lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(LivingEntity attacker) {
        this.lastHurtByMob = attacker;
        this.lastHurtByMobTimestamp = tickCount;
    }

    public LivingEntity m_21214_() { // getLastHurtMob
        return lastHurtMob;
    }

    public void setLastHurtMob(LivingEntity victim) {
        this.lastHurtMob = victim;
    }
}
