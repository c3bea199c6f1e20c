// Stand-in for Minecraft's CreativeModeTab: a tab of the creative inventory.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Component displayName;

    private CreativeModeTab(Component displayName) {
        this.displayName = displayName;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return displayName;
    }

    /** Lists the tab's items when the game fills it. */
    public interface DisplayItemsGenerator {
        void accept(Object parameters, Object output);
    }

    public static class Builder {
        private Component title;

        /**
         * Icon and item generator are dropped here; Minecraft's builder keeps both.
         */
        public Builder m_257737_(Supplier<ItemStack> icon) { // icon
            return this;
        }

        public Builder m_257941_(Component title) { // title
            this.title = title;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) { // displayItems
            return this;
        }

        public CreativeModeTab m_257652_() { // build
            return new CreativeModeTab(title);
        }
    }
}
