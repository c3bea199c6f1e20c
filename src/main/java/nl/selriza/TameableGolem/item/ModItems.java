/*
 * Holds the deferred item register for the "tameable_golem" namespace. The register method hooks
 * it onto the given event bus, so its entries are created when Forge fires item registration.
 */
package nl.selriza.TameableGolem.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tameable_golem");

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
