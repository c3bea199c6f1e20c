/*
 * Listens for capability attachment on entities and gives each iron golem a fresh tamed-golem
 * provider under one fixed key, so later capability lookups on golems succeed while other entities
 * get nothing.
 */
package nl.selriza.TameableGolem.capability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Attaches TamedGolemCapability to every IronGolem that spawns.
 * This is what makes golem.getCapability(TAMED_GOLEM) work.
 */
@Mod.EventBusSubscriber(modid = "tameable_golem")
public class CapabilityHandler {

    private static final ResourceLocation CAP_KEY = new ResourceLocation("tameable_golem", "tamed_golem");

    @SubscribeEvent
    public static void attachToEntity(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof IronGolem) {
            // A new provider per golem keeps each golem's owner, mode and guard data separate from
            // every other golem.
            event.addCapability(CAP_KEY, new TamedGolemCapabilityProvider());
        }
    }
}
