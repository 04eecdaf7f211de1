package net.cynelin.illagerfear;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

/**
 * Starts the stand-in server in its own JVM, as its start command does, feeds it console commands
 * and gives back what it prints.
 */
final class Console {
    static List<String> run(long seed, String... commands) throws Exception {
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Knot", String.valueOf(seed))
                .redirectErrorStream(true).start();
        try (OutputStream in = server.getOutputStream()) {
            in.write((String.join("\n", commands) + "\nstop\n").getBytes(StandardCharsets.UTF_8));
        }
        List<String> lines = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines().toList();
        server.waitFor();
        return lines;
    }

    /** The "sound <tick> <id> <x> <y> <z>" lines only. */
    static List<String> sounds(long seed, String... commands) throws Exception {
        return run(seed, commands).stream().filter(line -> line.startsWith("sound ")).toList();
    }
}
