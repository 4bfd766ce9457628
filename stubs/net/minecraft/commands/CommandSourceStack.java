// Stand-in for the host's CommandSourceStack: who runs a command, with what permission, and where.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final int permission;
    private final ServerPlayer player;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, int permission, ServerPlayer player) {
        this.server = server;
        this.level = level;
        this.permission = permission;
        this.player = player;
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    /**
     * The broadcast flag is ignored; the host also informs operators when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        reply(message.get().getString());
    }

    public void reply(String text) {
        server.say(player == null ? "Server" : player.m_36316_().getName(), text);
    }
}
