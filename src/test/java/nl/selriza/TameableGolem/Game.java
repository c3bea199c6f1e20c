/*
 * The static block runs once, the first time Game is used, before any test can post through it. It
 * builds the mod, posts RegisterEvent on the mod bus and registers both handler classes on the
 * Forge bus. Tests then drive the mod only by posting interaction events through click. tamed
 * chains those clicks, and cap and goals read the results back.
 */
package nl.selriza.TameableGolem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import nl.selriza.TameableGolem.capability.CapabilityHandler;
import nl.selriza.TameableGolem.capability.TamedGolemCapability;
import nl.selriza.TameableGolem.event.ModEvents;

/** Plays the game's part for the tests: loads the mod once, builds levels and clicks. */
final class Game {
    static {
        // The mod is built before RegisterEvent is posted, the order LoadTest expects, and every
        // test shares the handlers registered here.
        new TameableGolem();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        MinecraftForge.EVENT_BUS.register(CapabilityHandler.class);
        MinecraftForge.EVENT_BUS.register(ModEvents.class);
    }

    static ServerLevel level() {
        ServerLevel level = new ServerLevel();
        for (int x = -30; x <= 30; x++) {
            for (int z = -30; z <= 30; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.STONE);
            }
        }
        return level;
    }

    /**
     * y is fixed at 64, on top of the floor from level(). The entity comes back with its own type
     * for chaining.
     */
    static <T extends Entity> T add(Level level, T entity, double x, double z) {
        entity.m_7678_(x, 64, z, 0, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    static PlayerInteractEvent.EntityInteractSpecific click(Player player, IronGolem golem, InteractionHand hand) {
        PlayerInteractEvent.EntityInteractSpecific event =
                new PlayerInteractEvent.EntityInteractSpecific(player, hand, golem, Vec3.ZERO);
        MinecraftForge.EVENT_BUS.post(event);
        // Returned so that tests can read isCanceled and getCancellationResult after the handlers
        // have run.
        return event;
    }

    /** A golem at 0.5, 0.5 tamed by the player with a poppy, then clicked on to the mode asked for. */
    static IronGolem tamed(Level level, Player owner, int mode) {
        IronGolem golem = add(level, new IronGolem(level), 0.5, 0.5);
        owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41940_));
        click(owner, golem, InteractionHand.MAIN_HAND);
        // Taming leaves the golem sitting, so this lands on the mode asked for only while each
        // mode constant counts clicks from sitting: sitting 0, following 1, guarding 2, in
        // InteractTest's cycle order.
        for (int i = 0; i < mode; i++) click(owner, golem, InteractionHand.MAIN_HAND);
        return golem;
    }

    static TamedGolemCapability cap(Entity entity) {
        // Gives null for entities without the capability, such as a Monster in CapabilityTest.
        return entity.getCapability(TameableGolem.TAMED_GOLEM).orElse(null);
    }

    static List<String> goals(GoalSelector selector) {
        // Simple class names in the order m_148105_ streams them; InteractTest compares these
        // lists whole, so the order matters there.
        return selector.m_148105_().stream().map(wrapped -> wrapped.m_26015_().getClass().getSimpleName()).toList();
    }
}
