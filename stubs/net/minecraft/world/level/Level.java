// Stand-in for Minecraft's Level: the blocks set in it and the entities added to it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    private final boolean clientSide;
    private final Map<BlockPos, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() { // isClientSide
        return clientSide;
    }

    public void setBlock(BlockPos pos, Block block) {
        blocks.put(pos, block);
    }

    public BlockState m_8055_(BlockPos pos) { // getBlockState
        return blocks.getOrDefault(pos, Blocks.AIR).defaultBlockState();
    }

    /**
     * Adds before posting and ignores cancelling, unlike Forge, where a cancelled join keeps the
     * entity out.
     */
    public void addFreshEntity(Entity entity) {
        entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
    }

    public Player m_46003_(UUID uuid) { // getPlayerByUUID
        return entities.stream()
                .filter(e -> e instanceof Player && e.m_20148_().equals(uuid))
                .map(Player.class::cast)
                .findFirst().orElse(null);
    }

    /**
     * Tests each entity's position point against the box, not its bounding box as Minecraft does.
     */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> test) { // getEntitiesOfClass
        return entities.stream()
                .filter(type::isInstance)
                .map(type::cast)
                .filter(e -> box.contains(e.m_20185_(), e.m_20186_(), e.m_20189_()))
                .filter(test)
                .toList();
    }
}
