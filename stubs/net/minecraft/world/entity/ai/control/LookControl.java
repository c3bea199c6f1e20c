// Stand-in for Minecraft's LookControl: keeps what the mob looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    private Entity lookAt;

    /**
     * Only keeps the entity and never turns the head, unlike Minecraft.
     */
    public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) { // setLookAt
        this.lookAt = entity;
    }
}
