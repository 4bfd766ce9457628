// Stand-in for the host's PlayerList: who is online, who is op, chat to everyone and where players were saved.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.authlib.GameProfile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final CompoundTag saved;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<String> ops = new HashSet<>();

    public PlayerList(MinecraftServer server, CompoundTag saved) {
        this.server = server;
        this.saved = saved;
    }

    public ServerPlayer join(String name, boolean op, boolean creative) {
        ServerPlayer player = new ServerPlayer(server, new GameProfile(name), creative);
        if (saved.m_128441_(name)) {
            player.load(saved.m_128469_(name));
        }
        players.removeIf(online -> online.m_36316_().getName().equals(name));
        players.add(player);
        if (op) {
            ops.add(name);
        }
        return player;
    }

    public List<ServerPlayer> getPlayers() {
        // A copy; Minecraft returns the list's own live list.
        return List.copyOf(players);
    }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(player -> player.m_36316_().getName().equals(name)).findFirst().orElse(null);
    }

    public boolean m_11303_(GameProfile profile) {
        return ops.contains(profile.getName());
    }

    public void m_240416_(Component message, boolean overlay) {
        // The overlay flag is dropped and false is passed; Minecraft passes it on.
        players.forEach(player -> player.m_5661_(message, false));
    }

    public CompoundTag save() {
        players.forEach(player -> saved.m_128365_(player.m_36316_().getName(), player.save()));
        return saved;
    }
}
