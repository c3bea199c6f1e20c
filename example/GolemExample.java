// The start: plays the game's part, loading the mod and taming, ordering and reloading one golem.
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import nl.selriza.TameableGolem.TameableGolem;
import nl.selriza.TameableGolem.capability.CapabilityHandler;
import nl.selriza.TameableGolem.capability.TamedGolemCapability;
import nl.selriza.TameableGolem.event.ModEvents;
import nl.selriza.TameableGolem.item.ModCreativeModeTabs;

/**
 * Runs the mod once through loading, taming, two mode changes and a save-and-load, with each step
 * working on the state the step before left.
 */
public class GolemExample {
    public static void main(String[] args) {
        // 1. Load the mod as the game does.
        new TameableGolem();
        // Must come after the mod's constructor and before MEDIEVAL_TAB.get(): LoadTest expects
        // get() to throw IllegalStateException until a RegisterEvent has gone through the mod bus.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        CreativeModeTab tab = ModCreativeModeTabs.MEDIEVAL_TAB.get();
        // LoadTest expects the id tameable_golem:medieval_tab and the title
        // creativetab.medieval_tab, the untranslated key.
        System.out.println("Loaded: tab " + ModCreativeModeTabs.MEDIEVAL_TAB.getId() + ", title "
                + tab.getDisplayName().getString());
        // Registered before any entity is added or any click is posted, so the join and interact
        // events below reach both classes.
        MinecraftForge.EVENT_BUS.register(CapabilityHandler.class);
        MinecraftForge.EVENT_BUS.register(ModEvents.class);

        // 2. A level with a stone floor, a player with two poppies, a wild golem and a monster.
        ServerLevel level = new ServerLevel();
        // A 61 by 61 stone floor at y 63, under the entities placed at y 64.
        for (int x = -30; x <= 30; x++) {
            for (int z = -30; z <= 30; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.STONE);
            }
        }
        Player player = new Player(level);
        player.m_7678_(0.5, 64, 0.5, 0, 0);
        // The taming click spends one of the two, so the print below shows 1 left, and
        // InteractTest expects 7 hearts for it.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41940_, 2));
        level.addFreshEntity(player);
        IronGolem golem = new IronGolem(level);
        golem.m_7678_(3.5, 64, 0.5, 0, 0);
        level.addFreshEntity(golem);
        Monster monster = new Monster(level);
        monster.m_7678_(20.5, 64, 20.5, 0, 0);
        level.addFreshEntity(monster);
        System.out.println("Level: a player with 2 poppies, a wild golem at " + golem.m_20183_() + ", a monster at "
                + monster.m_20183_());

        // 3. Tame the golem with a poppy.
        click(player, golem);
        System.out.println("Tamed: '" + lastMessage(player) + "', poppies left "
                + player.m_21120_(InteractionHand.MAIN_HAND).getCount() + ", hearts sent "
                + level.particlesSent(ParticleTypes.f_123750_));

        // 4. Two more clicks with an empty hand: follow mode, then guarding.
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        click(player, golem);
        // Eight blocks from the golem at 3.5: past the six at which GoalsTest expects following to
        // start, and short of the twelve past which it teleports. So the destination should be the
        // owner's x, 11.5.
        player.m_7678_(11.5, 64, 0.5, 0, 0);
        golem.tick();
        Vec3 heading = golem.m_21573_().getDestination();
        System.out.println("Follow: '" + lastMessage(player) + "', the owner walks 8 blocks away, the golem heads for "
                + heading.f_82479_ + ", " + heading.f_82480_ + ", " + heading.f_82481_);
        click(player, golem);
        BlockPos guardPos = golem.m_20183_();
        // 1.5 past the block's corner is one block from the spot's centre on both axes, inside the
        // guard square GoalsTest uses.
        monster.m_7678_(guardPos.m_123341_() + 1.5, 64, guardPos.m_123343_() + 1.5, 0, 0);
        golem.tick();
        System.out.println("Guard: '" + lastMessage(player) + "' at " + guardPos + ", a monster steps in, the golem targets "
                + (golem.m_5448_() == monster ? "the monster" : golem.m_5448_()));

        // 5. Save the golem and load it into a new one.
        IronGolem loaded = new IronGolem(level);
        // Loaded before addFreshEntity, as in InteractTest, so the golem joins the level tamed and
        // gets the original's goals.
        loaded.deserializeCaps(golem.serializeCaps());
        level.addFreshEntity(loaded);
        // CapabilityTest expects every iron golem to carry the capability, so cap is not null
        // here.
        TamedGolemCapability cap = loaded.getCapability(TameableGolem.TAMED_GOLEM).orElse(null);
        System.out.println("Reloaded: tamed " + cap.isTamed() + ", mode " + cap.getMode() + " (guarding " + cap.isGuarding()
                + "), guard spot " + cap.getGuardPos().orElse(null) + ", goals " + loaded.f_21345_.m_148105_().stream()
                .map(wrapped -> wrapped.m_26015_().getClass().getSimpleName()).collect(Collectors.joining(", ")));
    }

    private static void click(Player player, IronGolem golem) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND,
                golem, Vec3.ZERO));
    }

    /**
     * Needs at least one chat message, and returns the newest.
     */
    private static String lastMessage(Player player) {
        return player.getMessages().get(player.getMessages().size() - 1).getString();
    }
}
