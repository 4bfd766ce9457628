// The example host: loads the mod, starts a world and runs the lines that a person types for the console and the players.
package com.syranix.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.syranix.syranix.SyraNix;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds one server built by the constructor and turns each typed line into a console command, a
 * command run as a player, or a player action; main feeds it standard input, and tests call run
 * directly.
 */
public class ExampleServer {
    /**
     * The server is shared by run and its helpers, and tests reach it through this field.
     */
    public final MinecraftServer server;

    public ExampleServer(Path world, String user, PrintStream out) throws Exception {
        // The client is started under the given user name and the mod is loaded before the server
        // is built over the world folder, so the server is created with the mod already loaded;
        // everything the server says goes to out.
        Minecraft.m_91087_().start(user);
        ModLoader.load(SyraNix.class);
        server = new MinecraftServer(world, out);
    }

    public static void main(String[] args) throws Exception {
        // With no arguments the world folder is "run/world" and the user is "Player"; one argument
        // sets only the folder.
        ExampleServer example = new ExampleServer(Path.of(args.length > 0 ? args[0] : "run/world"), args.length > 1 ? args[1] : "Player", System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        // Reading stops at end of input, which then saves at the end, or when run returns false
        // for "stop", which has already saved.
        while ((line = in.readLine()) != null) {
            if (!example.run(line)) {
                return;
            }
        }
        example.server.save();
    }

    public boolean run(String line) {
        // Runs of spaces split the trimmed line, so "  join   Alex op " gives join, Alex and op;
        // the slash test below looks at the untrimmed line, so " /x" is not taken as a console
        // command.
        String[] words = line.trim().split(" +");
        if (line.startsWith("/")) {
            server.runCommand(server.console(), line.substring(1));
            return true;
        }
        // A blank or all-space line trims to "" and splits to a single empty word.
        if (words[0].isEmpty()) {
            return true;
        }
        // For "Alex /border solo 2" the text after the first slash, "border solo 2", runs as Alex;
        // an unknown name is reported by player and nothing runs.
        if (words.length > 1 && words[1].startsWith("/")) {
            ServerPlayer player = player(words[0]);
            if (player != null) {
                server.runCommand(player.createCommandSourceStack(), line.substring(line.indexOf('/') + 1));
            }
            return true;
        }
        switch (words[0]) {
            case "join" -> {
                // Flags after the name can come in any order, as in "join Op op" or "join Alex
                // creative"; a bare "join" has no name and throws from subList.
                List<String> flags = List.of(words).subList(2, words.length);
                server.m_6846_().join(words[1], flags.contains("op"), flags.contains("creative"));
            }
            case "give" -> give(words);
            case "use" -> act(words, ServerPlayer::use);
            case "useon" -> act(words, player -> player.useOn(new BlockPos(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]))));
            case "release" -> act(words, ServerPlayer::releaseUsingItem);
            case "health" -> act(words, player -> player.setHealth(Float.parseFloat(words[2])));
            case "tick" -> {
                // A bare "tick" advances one tick.
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < ticks; i++) {
                    server.tick();
                }
            }
            case "where" -> act(words, player -> server.say("Server", player.m_36316_().getName() + " is in "
                    + player.m_9236_().m_46472_().m_135782_() + " at " + number(player.m_20185_()) + " " + number(player.m_20186_()) + " " + number(player.m_20189_())));
            case "tabs" -> ForgeRegistries.CREATIVE_MODE_TABS.getEntries().forEach((id, tab) -> {
                // The contents event is posted again for each tab before that tab's display items
                // are read.
                ModLoader.postModEvent(new BuildCreativeModeTabContentsEvent());
                List<String> items = new ArrayList<>();
                tab.getDisplayItems().forEach(item -> items.add(ForgeRegistries.ITEMS.getKey(item).toString()));
                server.say("Server", id + " " + tab.getTitle().getString() + ": " + String.join(" ", items));
            });
            // Saving here lets main return without reaching its own save.
            case "stop" -> {
                server.save();
                return false;
            }
            default -> server.say("Server", "Unknown line: " + line);
        }
        return true;
    }

    private void give(String[] words) {
        // The item id is the third word and the optional count the fourth, defaulting to 1; the
        // new stack replaces whatever is in the main hand.
        ResourceLocation id = ResourceLocation.m_135820_(words[2]);
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            server.say("Server", "Unknown item: " + words[2]);
            return;
        }
        act(words, player -> player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, words.length > 3 ? Integer.parseInt(words[3]) : 1)));
    }

    /**
     * The player name is always the second word, and an unknown name just prints a line.
     */
    private void act(String[] words, Consumer<ServerPlayer> action) {
        ServerPlayer player = player(words[1]);
        if (player != null) {
            action.accept(player);
        }
    }

    private ServerPlayer player(String name) {
        ServerPlayer player = server.m_6846_().getPlayerByName(name);
        if (player == null) {
            server.say("Server", "No player named " + name);
        }
        return player;
    }

    /**
     * 64.0 prints as "64" and 0.5 as "0.5"; toPlainString keeps 100.0 as "100" instead of the
     * "1E+2" that stripTrailingZeros alone would give.
     */
    private static String number(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
