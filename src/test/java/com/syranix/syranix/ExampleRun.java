package com.syranix.syranix;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import com.syranix.example.ExampleServer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.io.TempDir;

/**
 * Boots the mod through the example on a fresh world folder and feeds it lines as a person would.
 */
public abstract class ExampleRun {
    @TempDir
    protected Path world;
    private ByteArrayOutputStream output;
    protected ExampleServer example;

    protected MinecraftServer start(String user) throws Exception {
        output = new ByteArrayOutputStream();
        example = new ExampleServer(world, user, new PrintStream(output, true, StandardCharsets.UTF_8));
        return example.server;
    }

    /** Runs the lines and returns what they printed. */
    protected List<String> run(String... lines) {
        int from = output.size();
        for (String line : lines) {
            example.run(line);
        }
        return output.toString(StandardCharsets.UTF_8).substring(from).lines().toList();
    }

    protected ServerPlayer player(String name) {
        return example.server.m_6846_().getPlayerByName(name);
    }
}
