/*
 * Stand-in for the game client and its integrated server, as the loader starts hand them over: a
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

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.Identifier;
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
    public final Holder.Reference<Biome> biome = new Holder.Reference<>(ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("forest")), new Biome());
    public final ServerLevel level;
    public final Player player;
    private int seen;
    /** The permission level typed commands run at. */
    private int permission = 4;

    /** Opens a new world. */
    public GameConsole(PrintStream out) {
        this.out = out;
        level = new ServerLevel(biome);
        for (int x = -8; x < 8; x++) for (int z = -8; z < 8; z++) level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(new BlockPos(3, 4, 3), Blocks.OAK_LEAVES.defaultBlockState(), 3);
        player = new Player(level);
        player.setPos(0.5, 1, 3.5);
        player.setYRot(180);
    }

    /** Prints what was registered, then runs each line of the input until "quit". */
    public void console(InputStream input) throws Exception {
        registered();
        out.println("Ready. Type help for commands.");
        BufferedReader in = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) run(line.trim());
    }

    public void registered() {
        long blocks = BuiltInRegistries.BLOCK.entries().keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).count();
        long items = BuiltInRegistries.ITEM.entries().keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).count();
        out.println("Registered " + blocks + " blocks, " + items + " items, " + BuiltInRegistries.BLOCK_ENTITY_TYPE.entries().keySet()
                + " block entities, " + BuiltInRegistries.MENU.entries().keySet() + " menus, " + BuiltInRegistries.MOB_EFFECT.entries().keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).toList() + " effects");
        run("tab");
    }

    /** Runs one line: a server command, or a player action. */
    public void run(String line) {
        if (line.isEmpty()) return;
        String[] a = line.split("\\s+");
        try {
            if (dispatcher.getRoots().stream().anyMatch(r -> r.getLiteral().equals(a[0].replace("/", "")))) {
                CommandSourceStack source = new CommandSourceStack(level, player.position(), permission);
                dispatcher.execute(line.replace("/", ""), source);
                source.replies.forEach(c -> out.println(c.getString()));
                return;
            }
            switch (a[0]) {
                case "help" -> out.println("Commands: locatehops [radius] | give <item> [count] | select <hotbar slot> | offhand <item> | sneak on|off | face north|south|east|west"
                        + " | use <x y z> (click a block, or place into air) | drink | tick [n] | put <inventory slot> <menu slot> | take <menu slot> | close | screen [mouseX mouseY]"
                        + " | break <x y z> | block <x y z> | inv | effects | food <level> | op <permission level> | hurt <amount> [damage type] | tooltip | tab | compost (the held item, into a composter)" + viewerHelp() + " | quit");
                case "give" -> player.getInventory().add(new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
                case "offhand" -> player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(item(a[1])));
                case "select" -> player.getInventory().setSelectedSlot(Integer.parseInt(a[1]));
                case "sneak" -> player.setShiftKeyDown(a[1].equals("on"));
                case "face" -> player.setYRot(switch (a[1]) { case "south" -> 0; case "west" -> 90; case "north" -> 180; default -> 270; });
                case "use" -> use(pos(a, 1));
                case "drink" -> drink();
                case "tick" -> { int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; for (int i = 0; i < n; i++) { level.tick(); player.tickEffects(); } out.println("Game time " + level.getGameTime()); }
                case "put" -> {
                    ItemStack stack = player.getInventory().getItem(Integer.parseInt(a[1]));
                    menu().getSlot(Integer.parseInt(a[2])).safeInsert(stack);
                    menu().broadcastChanges();
                }
                case "take" -> { menu().quickMoveStack(player, Integer.parseInt(a[1])); menu().broadcastChanges(); }
                case "close" -> player.closeContainer();
                case "screen" -> screen(a.length > 2 ? Integer.parseInt(a[1]) : 0, a.length > 2 ? Integer.parseInt(a[2]) : 0);
                case "break" -> level.destroyBlock(pos(a, 1), true);
                case "block" -> out.println(level.getBlockState(pos(a, 1)) + (level.getBlockEntity(pos(a, 1)) != null ? " " + level.getBlockEntity(pos(a, 1)).saveWithoutMetadata() : ""));
                case "inv" -> { for (int i = 0; i < 36; i++) if (!player.getInventory().getItem(i).isEmpty()) out.println(i + ": " + describe(player.getInventory().getItem(i))); }
                case "effects" -> { for (var e : BuiltInRegistries.MOB_EFFECT) { var h = BuiltInRegistries.MOB_EFFECT.getKey(e); player.effectsView().forEach((k, v) -> { if (k.value() == e) out.println(h + " " + v.getDuration() + " ticks, amplifier " + v.getAmplifier()); }); }
                    out.println("food " + player.getFoodData().getFoodLevel() + ", saturation " + player.getFoodData().getSaturationLevel() + ", knockback resistance " + player.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.KNOCKBACK_RESISTANCE)
                            + ", attack damage " + player.getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE)); }
                case "tooltip" -> { ItemStack held = player.getMainHandItem(); held.getItem().appendHoverText(held, Item.TooltipContext.EMPTY, net.minecraft.world.item.component.TooltipDisplay.DEFAULT, c -> out.println("  " + c.getString()), net.minecraft.world.item.TooltipFlag.NORMAL); }
                case "tab" -> { for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) out.println(tab.getDisplayName().getString() + " (icon " + tab.getIconItem() + "): " + tab.getDisplayItems()); }
                case "compost" -> { ItemStack held = player.getMainHandItem(); float chance = held.getItem().getCompostChance();
                    if (chance <= 0) { out.println("Not compostable"); return; }
                    held.shrink(1);
                    // No composter block is involved here and the held stack always shrinks; in
                    // Minecraft the composter's level rises with this chance, and a creative
                    // player keeps the stack.
                    out.println("Composted, chance " + chance + ": " + (level.getRandom().nextFloat() < chance ? "the composter level rose" : "the composter level stayed")); }
                case "food" -> player.getFoodData().setFoodLevel(Integer.parseInt(a[1]));
                case "op" -> permission = Integer.parseInt(a[1]);
                case "hurt" -> { float before = player.getHealth();
                    player.hurtServer(level, new DamageSource(new Holder.Reference<>(ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.parse(a.length > 2 ? a[2] : "generic")), new DamageType(a.length > 2 ? a[2] : "generic"))), Float.parseFloat(a[1]));
                    out.println("Took " + (before - player.getHealth()) + " damage, health " + player.getHealth()); }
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
        ItemStack held = player.getMainHandItem();
        AbstractContainerMenu open = player.containerMenu;
        // Every click hits the top face at the block's centre, unlike a real click, which carries
        // the face and point the player looked at.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        BlockState state = level.getBlockState(pos);
        boolean bypass = player.isShiftKeyDown() && (!held.isEmpty() || !player.getOffhandItem().isEmpty());
        InteractionResult result = InteractionResult.PASS;
        if (!bypass) result = state.getBlock().use(state, level, pos, player, InteractionHand.MAIN_HAND, hit);
        if (!result.consumesAction() && !held.isEmpty()) result = held.getItem().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, held, hit));
        out.println("use " + pos.toShortString() + ": " + result + ", now " + level.getBlockState(pos));
        if (player.containerMenu != null && player.containerMenu != open && player.containerTitle != null) out.println("Opened " + player.containerTitle.getString());
    }

    private void drink() {
        ItemStack held = player.getMainHandItem();
        Item drink = held.getItem();
        if (!drink.use(level, player, InteractionHand.MAIN_HAND).consumesAction()) { out.println("Nothing to drink"); return; }
        // Drinking finishes at once here; in Minecraft finishUsingItem runs only after the item's
        // use duration has passed.
        player.setItemInHand(InteractionHand.MAIN_HAND, drink.finishUsingItem(held, level, player));
        out.println("Drank " + drink + ", hand now " + player.getMainHandItem());
    }

    private void screen(int mouseX, int mouseY) {
        AbstractContainerMenu server = menu();
        AbstractContainerMenu client = server.getType().create(server.containerId, player.getInventory());
        int[] data = server.getData();
        for (int i = 0; i < data.length; i++) client.setData(i, data[i]);
        // The client menu gets its data and non-player slots copied straight from the server menu,
        // where Minecraft sends them in packets; player slots share the same inventory, so they
        // need no copy.
        for (int i = 0; i < server.slots.size(); i++)
            if (server.slots.get(i).container != player.getInventory()) client.slots.get(i).container.setItem(client.slots.get(i).getContainerSlot(), server.slots.get(i).getItem().copy());
        AbstractContainerScreen<?> screen = MenuScreens.create(client, player.getInventory(), player.containerTitle);
        if (screen == null) { out.println("No screen registered for this menu"); return; }
        screen.init(427, 240);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.render(graphics, mouseX, mouseY, 0);
        out.println(screen.getClass().getSimpleName() + ":");
        graphics.drawn.forEach(d -> out.println("  " + d));
    }

    private AbstractContainerMenu menu() {
        if (player.containerMenu == null) throw new IllegalStateException("no menu open");
        return player.containerMenu;
    }

    /** Prints new action-bar messages and picks up items dropped in the world. */
    private void collect() {
        for (; seen < player.messages.size(); seen++) out.println("> " + player.messages.get(seen).getString());
        // Every dropped item in the level is picked up at once, at any distance, unlike Minecraft,
        // where only items touching the player are picked up, after their pickup delay.
        for (ItemEntity item : new ArrayList<>(level.items)) {
            out.println("Picked up " + describe(item.getItem()));
            player.getInventory().add(item.getItem());
            level.items.remove(item);
        }
    }

    private static String describe(ItemStack stack) {
        var custom = stack.get(net.minecraft.core.component.DataComponents.CUSTOM_DATA);
        return stack + (custom != null ? " " + custom.copyTag() : "");
    }

    protected static Item item(String id) {
        Identifier key = Identifier.parse(id);
        if (!BuiltInRegistries.ITEM.containsKey(key)) throw new IllegalArgumentException("unknown item " + id);
        return BuiltInRegistries.ITEM.getValue(key);
    }

    protected static BlockPos pos(String[] a, int from) {
        return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }
}
