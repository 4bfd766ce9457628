// Stand-in for the host's MinecraftServer: one start on a world folder, its levels, players, commands, ticks and saving.
package net.minecraft.server;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoadingContext;

public class MinecraftServer {
    private final Path world;
    private final PrintStream out;
    public final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private int tickCount;

    public MinecraftServer(Path world, PrintStream out) throws IOException {
        this.world = world;
        this.out = out;
        ModLoadingContext.get().loadServerConfigs(world.resolve("serverconfig"));
        CompoundTag saved = new CompoundTag();
        if (Files.exists(world.resolve("level.dat"))) {
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(world.resolve("level.dat")))) {
                saved = (CompoundTag) in.readObject();
            } catch (ClassNotFoundException e) {
                throw new IOException(e);
            }
        }
        CompoundTag savedLevels = saved.m_128469_("levels");
        // Only the overworld is always added; Minecraft's server also creates the nether and the
        // end.
        addLevel(ResourceLocation.m_135820_("overworld"), savedLevels);
        for (URL root : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
            if (root.getProtocol().equals("file")) {
                addDimensions(root, savedLevels);
            }
        }
        playerList = new PlayerList(this, saved.m_128469_("players"));
        Commands.registerHostCommands(dispatcher);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    private void addDimensions(URL root, CompoundTag savedLevels) throws IOException {
        Path base;
        try {
            base = Path.of(root.toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        try (Stream<Path> files = Files.walk(base, 3)) {
            files.filter(file -> base.relativize(file).getNameCount() == 3 && file.getParent().getFileName().toString().equals("dimension")
                    && file.toString().endsWith(".json")).forEach(file -> {
                String name = file.getFileName().toString();
                addLevel(ResourceLocation.fromNamespaceAndPath(file.getParent().getParent().getFileName().toString(),
                        name.substring(0, name.length() - ".json".length())), savedLevels);
            });
        }
    }

    private void addLevel(ResourceLocation id, CompoundTag savedLevels) {
        ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, id);
        levels.put(key, new ServerLevel(this, key, savedLevels.m_128469_(id.toString())));
    }

    public ServerLevel m_129783_() {
        return levels.values().iterator().next();
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public int m_129921_() {
        return tickCount;
    }

    public void say(String receiver, String text) {
        out.println("[" + receiver + "] " + text);
    }

    public CommandSourceStack console() {
        return new CommandSourceStack(this, m_129783_(), 4, null);
    }

    public void runCommand(CommandSourceStack source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.reply(e.getMessage());
        }
    }

    public void tick() {
        tickCount++;
        levels.values().forEach(ServerLevel::tick);
        playerList.getPlayers().forEach(ServerPlayer::tick);
        Minecraft.m_91087_().frame(this);
    }

    public void save() {
        CompoundTag root = new CompoundTag();
        CompoundTag savedLevels = new CompoundTag();
        levels.forEach((key, level) -> savedLevels.m_128365_(key.m_135782_().toString(), level.save()));
        root.m_128365_("levels", savedLevels);
        root.m_128365_("players", playerList.save());
        try {
            Files.createDirectories(world);
            // Writes the tag tree with Java object serialization, not the compressed NBT file that
            // Minecraft writes, so a level.dat saved by Minecraft cannot be read back here.
            try (ObjectOutputStream output = new ObjectOutputStream(Files.newOutputStream(world.resolve("level.dat")))) {
                output.writeObject(root);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
