/*
 * Runs the EasyCommands plug-in end to end on a StandInServer. Each test starts a fresh server in
 * its own temporary root and feeds it typed lines such as "join alice" or "alice /heal bob". It
 * then compares every printed line with the expected chat messages and player status lines. Small
 * helpers build that expected text, so each assertion reads as one conversation.
 */
package com.braberen.easycommands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;
import standin.StandInServer;

class EasyCommandsTest {
    /**
     * The six names that each() turns into one line per command for the refusal tests; godmode and
     * nightvision are run only in their own tests.
     */
    private static final List<String> COMMANDS = List.of("heal", "feed", "fly", "god", "nv", "vanish");

    /**
     * JUnit gives every test a new empty directory, so files written by one test never reach
     * another.
     */
    @TempDir
    File root;
    /**
     * Players and the console of the server both print into this buffer, so it holds the whole
     * exchange in order.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private StandInServer server;

    @BeforeEach
    void start() throws Exception {
        // Creating the server also installs it as Bukkit's static server, so calling start()
        // again, as the first test does, replaces it over the same root.
        server = new StandInServer(root, new PrintStream(out, true));
        server.enable();
    }

    /**
     * Clears the buffer first, so only the output of these lines comes back, one element per
     * printed line; "join" and "op" lines print nothing, so setup adds no elements.
     */
    private List<String> run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString().lines().toList();
    }

    /**
     * For example to("bob", "hi") gives "to bob: ", the blue code, "[EasyC] ", the white code and
     * "hi", which is the form StandInPlayer.sendMessage prints.
     */
    private static String to(String receiver, String text) {
        return "to " + receiver + ": " + ChatColor.BLUE + "[EasyC] " + ChatColor.WHITE + text;
    }

    /**
     * Gives the three setup lines followed by one line per command, for example each("alice /", "
     * zed") ends with "alice /heal zed" through "alice /vanish zed": nine lines in all.
     */
    private static String[] each(String prefix, String suffix) {
        return Stream.concat(Stream.of("join alice", "op alice", "join bob"),
                COMMANDS.stream().map(command -> prefix + command + suffix)).toArray(String[]::new);
    }

    private static String status(String name, String state) {
        // Health 20.0, food 20 and an empty hidden list are the starting values of a new
        // StandInPlayer; only the middle part varies between tests.
        return name + ": health 20.0, food 20, " + state + ", hidden from []";
    }

    @Test
    void enableWritesTheFilesAndKeepsAnOwnersEdits() throws Exception {
        Path folder = root.toPath().resolve("plugins/EasyCommands");
        // config.yml must match the bundled resource exactly.
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(folder.resolve("config.yml")));
        Path messages = folder.resolve("messages.yml");
        Map<String, Object> written = new Yaml().load(Files.readString(messages));
        // The first enable leaves 27 message entries in messages.yml.
        assertEquals(27, written.size());
        assertEquals("'s health has been refilled", written.get("h-refill-other"));
        // Replaces the whole file with one key, then start() enables the plug-in again over the
        // same root, so it reads the edited file.
        Files.writeString(messages, "h-refill: Healed up!\n");
        start();
        // "health alice 1" puts alice below full, so /heal refills her and she receives the edited
        // text.
        assertEquals(List.of(to("alice", "Healed up!")), run("join alice", "op alice", "health alice 1", "alice /heal"));
        Map<String, Object> kept = new Yaml().load(Files.readString(messages));
        // The edit is kept and the 26 other entries come back, so the file again holds 27 keys.
        assertEquals(List.of("Healed up!", 27), List.of(kept.get("h-refill"), kept.size()));
    }

    @Test
    void healRefillsAnotherPlayer() throws Exception {
        // bob starts at health 5; alice heals him, both get a message and bob's status shows 20.0.
        assertEquals(List.of(to("alice", "bob's health has been refilled"), to("bob", "Your health has been refilled"),
                status("bob", "flight allowed false, invulnerable false, effects []")),
                run("join alice", "op alice", "join bob", "health bob 5", "alice /heal bob", "status bob"));
    }

    @Test
    void feedRefillsTheSender() throws Exception {
        assertEquals(List.of(to("alice", "Your food has been refilled"),
                status("alice", "flight allowed false, invulnerable false, effects []")),
                run("join alice", "op alice", "food alice 3", "alice /feed", "status alice"));
    }

    @Test
    void flyTurnsFlightOnAndOff() throws Exception {
        assertEquals(List.of(to("alice", "You are free to fly"), status("alice", "flight allowed true, invulnerable false, effects []"),
                to("alice", "Fly has been disabled"), status("alice", "flight allowed false, invulnerable false, effects []")),
                run("join alice", "op alice", "alice /fly", "status alice", "alice /fly", "status alice"));
    }

    @Test
    void godmodeAndGodToggleAnotherPlayer() throws Exception {
        // godmode and god act on the same toggle: the second call, made with the other name, turns
        // invulnerability off again.
        assertEquals(List.of(to("alice", "bob is invulnerable now"), to("bob", "You are invulnerable now"),
                status("bob", "flight allowed false, invulnerable true, effects []"),
                to("alice", "bob is no longer invulnerable"), to("bob", "You are no longer invulnerable"),
                status("bob", "flight allowed false, invulnerable false, effects []")),
                run("join alice", "op alice", "join bob", "alice /godmode bob", "status bob", "alice /god bob", "status bob"));
    }

    @Test
    void nightvisionAndNvToggleAnotherPlayer() throws Exception {
        assertEquals(List.of(to("alice", "bob's night vision has been turned on"), to("bob", "Night vision has been turned on"),
                status("bob", "flight allowed false, invulnerable false, effects [NIGHT_VISION]"),
                to("alice", "bob's night vision has been turned off"), to("bob", "Night vision has been turned off"),
                status("bob", "flight allowed false, invulnerable false, effects []")),
                run("join alice", "op alice", "join bob", "alice /nightvision bob", "status bob", "alice /nv bob", "status bob"));
    }

    @Test
    void vanishHidesAnotherPlayerFromEveryoneAndShowsHimAgain() throws Exception {
        assertEquals(List.of(to("alice", "bob is invisible now"), to("bob", "You are invisible now"),
                "bob: health 20.0, food 20, flight allowed false, invulnerable false, effects [INVISIBILITY], hidden from [alice, bob]",
                to("alice", "bob is no longer invisible"), to("bob", "You are no longer invisible"),
                status("bob", "flight allowed false, invulnerable false, effects []")),
                run("join alice", "op alice", "join bob", "alice /vanish bob", "status bob", "alice /vanish bob", "status bob"));
    }

    @Test
    void aPlayerWhoJoinsDoesNotSeeVanishedPlayers() throws Exception {
        // bob joins only after alice has vanished, so bob in her hidden list must come from the
        // join handling, not from /vanish.
        assertEquals(List.of(to("alice", "You are invisible now"),
                "alice: health 20.0, food 20, flight allowed false, invulnerable false, effects [INVISIBILITY], hidden from [alice, bob]"),
                run("join alice", "op alice", "alice /vanish", "join bob", "status alice"));
    }

    @Test
    void ecreloadAppliesEditsToMessages() throws Exception {
        run("join alice", "op alice");
        // The file is changed while the server runs; /ecreload is run before the heal, which then
        // sends the edited text.
        Files.writeString(root.toPath().resolve("plugins/EasyCommands/messages.yml"), "h-refill: Healed up!\n");
        assertEquals(List.of("to console: Config reloaded.", to("alice", "Healed up!")),
                run("console /ecreload", "health alice 1", "alice /heal"));
    }

    @Test
    void everyCommandRefusesAPlayerWithoutPermission() throws Exception {
        // bob is never made op, so all six commands refuse him.
        assertEquals(Collections.nCopies(6, to("bob", "You are not allowed to use this command")), run(each("bob /", "")));
    }

    @Test
    void everyCommandRefusesTheConsole() throws Exception {
        // The console passes every permission check in StandInServer, so this refusal comes from
        // the player-only check.
        assertEquals(Collections.nCopies(6, to("console", "You are not a player")), run(each("console /", "")));
    }

    @Test
    void everyCommandAnswersThatAnAbsentPlayerIsNotOnline() throws Exception {
        // alice is op and zed never joined, so every command fails when it looks up its target.
        assertEquals(Collections.nCopies(6, to("alice", "zed is not online")), run(each("alice /", " zed")));
    }

    @Test
    void healAndFeedAnswerWhenAlreadyFull() throws Exception {
        // Nobody is hurt or hungry, so each heal or feed only reports fullness, and naming bob
        // sends a note to alice and to bob.
        assertEquals(List.of(to("alice", "Your health is already full"), to("alice", "bob's health is already full"),
                to("bob", "Your health is already full"), to("alice", "Your food is already full"),
                to("alice", "bob's food is already full"), to("bob", "Your food is already full")),
                run("join alice", "op alice", "join bob", "alice /heal", "alice /heal bob", "alice /feed", "alice /feed bob"));
    }
}
