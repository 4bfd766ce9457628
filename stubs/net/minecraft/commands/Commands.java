// Stand-in for the host's Commands: node builders, and the host's own worldborder command.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public final class Commands {
    private Commands() {
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public static void registerHostCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Only worldborder set with a whole diameter of at least 1 exists here; the host also
        // takes decimals, an upper limit, a duration and other subcommands.
        dispatcher.register(m_82127_("worldborder")
            .requires(source -> source.m_6761_(2))
            .then(m_82127_("set")
                .then(m_82129_("diameter", IntegerArgumentType.integer(1))
                    .executes(context -> {
                        int diameter = IntegerArgumentType.getInteger(context, "diameter");
                        context.getSource().m_81372_().m_6857_().m_61917_(diameter);
                        context.getSource().reply("Set the world border to " + diameter + " blocks wide");
                        return 1;
                    }))));
    }
}
