/*
 * Sets up a deferred register for creative mode tabs under the "tameable_golem" namespace and adds
 * one tab, "medieval_tab", to it. The register method must be called with the mod event bus, or
 * the tab is never created.
 */
package nl.selriza.TameableGolem.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "tameable_golem");

    /**
     * The builder supplier is deferred: it runs only when the register fires on the bus, so
     * MEDIEVAL_TAB cannot be resolved before then.
     */
    public static final RegistryObject<CreativeModeTab> MEDIEVAL_TAB = CREATIVE_MODE_TABS.register("medieval_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(Blocks.f_50308_))
                    .m_257941_(Component.m_237115_("creativetab.medieval_tab"))
                    .m_257501_((pParameters, pOutput) -> {

                    }).m_257652_());

    public static void register(IEventBus eventbus) {
        CREATIVE_MODE_TABS.register(eventbus);
    }
}
