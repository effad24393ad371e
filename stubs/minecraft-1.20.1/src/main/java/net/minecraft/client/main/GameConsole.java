/*
 * Stand-in for the Minecraft 1.20.1 game client and its integrated server, as the loader starts hand them over: a
 * small world (a stone floor, an oak leaves block at 3 4 3, a forest biome) with one player, the
 * server's command dispatcher, and a console that reads server commands and player actions from
 * stdin. Each loader start adds its mods' viewer commands. Type "help" for the list.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.network.chat.Component;
import java.util.List;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class GameConsole {
    protected final PrintStream out;
    protected static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final Holder<Biome> biome = new Holder<>(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("forest")), new Biome());
    public final ServerLevel level;
    public final Player player;
    private int seen;
    /** The permission level typed commands run at. */
    private int permission = 4;

    /** Opens a new world. */
    public GameConsole(PrintStream out) {
        this.out = out;
        level = new ServerLevel(biome);
        for (int x = -8; x < 8; x++) for (int z = -8; z < 8; z++) level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(new BlockPos(3, 4, 3), Blocks.f_50050_.m_49966_(), 3);
        player = new Player(level);
        player.m_6034_(0.5, 1, 3.5);
        player.m_146922_(180);
    }

    /** Prints what was registered, then runs each line of the input until "quit". */
    public void console(InputStream input) throws Exception {
        registered();
        out.println("Ready. Type help for commands.");
        BufferedReader in = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) run(line.trim());
    }

    public void registered() {
        long blocks = BuiltInRegistries.BLOCK.m_6566_().stream().filter(id -> !id.m_135827_().equals("minecraft")).count();
        long items = BuiltInRegistries.f_257033_.m_6566_().stream().filter(id -> !id.m_135827_().equals("minecraft")).count();
        out.println("Registered " + blocks + " blocks, " + items + " items, " + BuiltInRegistries.BLOCK_ENTITY_TYPE.m_6566_()
                + " block entities, " + BuiltInRegistries.MENU.m_6566_() + " menus, " + BuiltInRegistries.MOB_EFFECT.m_6566_().stream().filter(id -> !id.m_135827_().equals("minecraft")).toList() + " effects");
        run("tab");
    }

    /** Runs one line: a server command, or a player action. */
    public void run(String line) {
        if (line.isEmpty()) return;
        String[] a = line.split("\\s+");
        try {
            if (dispatcher.getRoots().stream().anyMatch(r -> r.getLiteral().equals(a[0].replace("/", "")))) {
                CommandSourceStack source = new CommandSourceStack(level, player.m_20182_(), permission);
                dispatcher.execute(line.replace("/", ""), source);
                source.replies.forEach(c -> out.println(c.getString()));
                return;
            }
            switch (a[0]) {
                case "help" -> out.println("Commands: locatehops [radius] | give <item> [count] | select <hotbar slot> | offhand <item> | sneak on|off | face north|south|east|west"
                        + " | use <x y z> (click a block, or place into air) | drink | tick [n] | put <inventory slot> <menu slot> | take <menu slot> | close | screen [mouseX mouseY]"
                        + " | break <x y z> | block <x y z> | inv | effects | food <level> | op <permission level> | hurt <amount> [damage type] | tooltip | tab | compost (the held item, into a composter)" + viewerHelp() + " | quit");
                case "give" -> player.m_150109_().m_36054_(new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
                case "offhand" -> player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(item(a[1])));
                case "select" -> player.m_150109_().f_35977_ = Integer.parseInt(a[1]);
                case "sneak" -> player.m_20260_(a[1].equals("on"));
                case "face" -> player.m_146922_(switch (a[1]) { case "south" -> 0; case "west" -> 90; case "north" -> 180; default -> 270; });
                case "use" -> use(pos(a, 1));
                case "drink" -> drink();
                case "tick" -> { int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; for (int i = 0; i < n; i++) { level.tick(); player.m_21217_(); } out.println("Game time " + level.m_46467_()); }
                case "put" -> {
                    ItemStack stack = player.m_150109_().m_8020_(Integer.parseInt(a[1]));
                    menu().m_38853_(Integer.parseInt(a[2])).m_150659_(stack);
                    menu().m_38946_();
                }
                case "take" -> { menu().m_7648_(player, Integer.parseInt(a[1])); menu().m_38946_(); }
                case "close" -> player.m_6915_();
                case "screen" -> screen(a.length > 2 ? Integer.parseInt(a[1]) : 0, a.length > 2 ? Integer.parseInt(a[2]) : 0);
                case "break" -> level.m_46961_(pos(a, 1), true);
                case "block" -> out.println(level.m_8055_(pos(a, 1)) + (level.m_7702_(pos(a, 1)) != null ? " " + level.m_7702_(pos(a, 1)).m_187482_() : ""));
                case "inv" -> { for (int i = 0; i < 36; i++) if (!player.m_150109_().m_8020_(i).m_41619_()) out.println(i + ": " + player.m_150109_().m_8020_(i)); }
                case "effects" -> { for (var e : BuiltInRegistries.MOB_EFFECT) { var v = player.m_21221_().get(e); if (v != null) out.println(BuiltInRegistries.MOB_EFFECT.m_7981_(e) + " " + v.m_19557_() + " ticks, amplifier " + v.m_19564_()); }
                    out.println("food " + player.m_36324_().m_38702_() + ", saturation " + player.m_36324_().m_38722_() + ", knockback resistance " + player.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22278_)
                            + ", attack damage " + player.m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_)); }
                case "tooltip" -> { ItemStack held = player.m_21205_(); List<Component> lines = new ArrayList<>(); held.m_41720_().m_7373_(held, level, lines, net.minecraft.world.item.TooltipFlag.f_256752_); lines.forEach(c -> out.println("  " + c.getString())); }
                case "tab" -> { for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) out.println(tab.m_40786_().getString() + " (icon " + tab.m_40787_() + "): " + tab.m_261235_()); }
                // No composter block or fill level is involved: each try costs one item, and the
                // level's random float is compared with the item's chance, so a chance of 0.3
                // rises on a roll of 0.2 and stays on 0.5.
                case "compost" -> { ItemStack held = player.m_21205_(); float chance = ComposterBlock.f_51914_.getOrDefault(held.m_41720_(), 0f);
                    if (chance <= 0) { out.println("Not compostable"); return; }
                    held.m_41774_(1);
                    out.println("Composted, chance " + chance + ": " + (level.m_213780_().m_188501_() < chance ? "the composter level rose" : "the composter level stayed")); }
                case "food" -> player.m_36324_().m_38705_(Integer.parseInt(a[1]));
                case "op" -> permission = Integer.parseInt(a[1]);
                case "hurt" -> { float before = player.m_21223_();
                    player.m_6469_(new DamageSource(new Holder<>(ResourceKey.m_135785_(Registries.DAMAGE_TYPE, new ResourceLocation(a.length > 2 ? a[2] : "generic")), new DamageType(a.length > 2 ? a[2] : "generic"))), Float.parseFloat(a[1]));
                    out.println("Took " + (before - player.m_21223_()) + " damage, health " + player.m_21223_()); }
                default -> { if (!viewer(a)) out.println("Unknown command; type help"); }
            }
        } catch (CommandSyntaxException e) {
            out.println(e.getMessage());
        } catch (RuntimeException e) {
            out.println("Error: " + e);
        }
        collect();
    }

    /** The loader start's recipe viewer and Jade commands: runs one and says true, or says false. */
    protected boolean viewer(String[] a) { return false; }

    protected String viewerHelp() { return ""; }

    private void use(BlockPos pos) {
        ItemStack held = player.m_21205_();
        AbstractContainerMenu open = player.f_36096_;
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
        BlockState state = level.m_8055_(pos);
        boolean bypass = player.m_6144_() && (!held.m_41619_() || !player.m_21206_().m_41619_());
        InteractionResult result = InteractionResult.PASS;
        // Only the main hand is tried and no item cooldown is checked, while the game tries the
        // offhand next whenever the main hand passes.
        if (!bypass) result = state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, hit);
        if (!result.m_19077_() && !held.m_41619_()) result = held.m_41720_().m_6225_(new UseOnContext(level, player, InteractionHand.MAIN_HAND, held, hit));
        out.println("use " + pos.m_123344_() + ": " + result + ", now " + level.m_8055_(pos));
        if (player.f_36096_ != null && player.f_36096_ != open && player.containerTitle != null) out.println("Opened " + player.containerTitle.getString());
    }

    private void drink() {
        ItemStack held = player.m_21205_();
        Item drink = held.m_41720_();
        if (!drink.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_().m_19077_()) { out.println("Nothing to drink"); return; }
        player.m_21008_(InteractionHand.MAIN_HAND, drink.m_5922_(held, level, player));
        out.println("Drank " + drink + ", hand now " + player.m_21205_());
    }

    private void screen(int mouseX, int mouseY) {
        AbstractContainerMenu server = menu();
        AbstractContainerMenu client = server.m_6772_().m_39985_(server.f_38840_, player.m_150109_());
        int[] data = server.getData();
        for (int i = 0; i < data.length; i++) client.m_7511_(i, data[i]);
        for (int i = 0; i < server.f_38839_.size(); i++)
            if (server.f_38839_.get(i).f_40218_ != player.m_150109_()) client.f_38839_.get(i).f_40218_.m_6836_(client.f_38839_.get(i).m_150661_(), server.f_38839_.get(i).m_7993_().m_41777_());
        Screen screen = MenuScreens.create(client, player.m_150109_(), player.containerTitle);
        if (screen == null) { out.println("No screen registered for this menu"); return; }
        // The screen gets a fixed 427 by 240 size rather than a window's, so the 176 by 166 panel
        // lands at left (427-176)/2 = 125 and top (240-166)/2 = 37, which mouse coordinates given
        // to screen must allow for.
        screen.m_6575_(Minecraft.m_91087_(), 427, 240);
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, mouseX, mouseY, 0);
        out.println(screen.getClass().getSimpleName() + ":");
        graphics.drawn.forEach(d -> out.println("  " + d));
    }

    private AbstractContainerMenu menu() {
        if (player.f_36096_ == null) throw new IllegalStateException("no menu open");
        return player.f_36096_;
    }

    /** Prints new action-bar messages and picks up items dropped in the world. */
    private void collect() {
        for (; seen < player.messages.size(); seen++) out.println("> " + player.messages.get(seen).getString());
        // Every dropped item is picked up after each command, wherever it lies, while the game
        // picks up only items touching the player once their pickup delay has run out.
        for (ItemEntity item : new ArrayList<>(level.items)) {
            out.println("Picked up " + item.m_32055_());
            player.m_150109_().m_36054_(item.m_32055_());
            level.items.remove(item);
        }
    }

    protected static Item item(String id) {
        ResourceLocation key = new ResourceLocation(id);
        if (!BuiltInRegistries.f_257033_.m_7804_(key)) throw new IllegalArgumentException("unknown item " + id);
        return BuiltInRegistries.f_257033_.m_7745_(key);
    }

    protected static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }
}
