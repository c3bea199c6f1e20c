// Stand-in for Minecraft's Player: keeps the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final List<Component> messages = new ArrayList<>();

    public Player(Level level) {
        super(level);
    }

    /**
     * actionBar is ignored; every message is just kept in the list.
     */
    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        messages.add(message);
    }

    public List<Component> getMessages() {
        return messages;
    }
}
