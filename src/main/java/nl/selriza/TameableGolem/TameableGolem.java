package nl.selriza.TameableGolem;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import nl.selriza.TameableGolem.capability.TamedGolemCapability;
import nl.selriza.TameableGolem.item.ModCreativeModeTabs;
import nl.selriza.TameableGolem.item.ModItems;

/**
 * The mod's entry point: the game constructs it once while loading mods.
 */
@Mod("tameable_golem")
public class TameableGolem {

    /** The tame data attached to every iron golem. */
    public static final Capability<TamedGolemCapability> TAMED_GOLEM = CapabilityManager.get(new CapabilityToken<>() {
    });

    /**
     * This only hooks the item and tab registers onto the mod bus. Their entries exist once that
     * bus posts RegisterEvent, and getting the tab before then throws.
     */
    public TameableGolem() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
    }
}
