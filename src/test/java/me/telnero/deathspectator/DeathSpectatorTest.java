/*
 * Tests the mod end to end: the files DeathSpectator.init writes and re-reads, the watcher's
 * reload of an outside edit, the setconfig command run through Main on console lines, and the
 * colour conversions. All tests share the files under config/DeathSpectator and
 * DeathSpectator.config.
 */
package me.telnero.deathspectator;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.concurrent.*;
import me.telnero.deathspectator.Utils.MessageUtils;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

class DeathSpectatorTest {
    static final Path JSON = Path.of("config/DeathSpectator/deathspectator.json");
    static final Path FUNCTION = JSON.resolveSibling("onDeath.mcfunction");

    // Runs the server's start on console lines and returns what it prints.
    static String run(String level, String lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        // Main reads lines until the input ends, and the source prints its replies to the swapped
        // output.
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(console));
        Main.main(new String[] {level});
        System.setOut(out);
        return console.toString();
    }

    @Test
    void load() throws Exception {
        Files.deleteIfExists(JSON);
        Files.deleteIfExists(FUNCTION);
        DeathSpectator.init();
        // Category fields sit one level deeper, in an object named after the category.
        assertTrue(Files.readString(JSON).contains("\"titleSubtitle\": {\n    \"titleSubtitle_enabled\": false"));
        assertEquals("# Executed when a player dies\n", Files.readString(FUNCTION));
        Files.writeString(FUNCTION, "say 1\n");
        // Only inventoryDrop is named, so init changes just that field, and the edited function
        // file stays.
        Files.writeString(JSON, "{\"inventoryDrop\": false}");
        DeathSpectator.init();
        assertFalse(DeathSpectator.config.inventoryDrop);
        assertEquals("say 1\n", Files.readString(FUNCTION));
    }

    @Test
    void reload() throws Exception {
        CountDownLatch reloaded = new CountDownLatch(1);
        DeathSpectatorConfig config = new DeathSpectatorConfig() {
            public void onReload() {
                reloaded.countDown();
            }
        };
        config.init();
        config.set("consoleLogs", false);
        // This text differs from what set() saved, so the watcher reloads it and onReload opens
        // the latch.
        Files.writeString(JSON, "{\"consoleLogs\": true}");
        assertTrue(reloaded.await(9, TimeUnit.SECONDS) && config.consoleLogs);
    }

    @Test
    void setconfig() throws Exception {
        String c = "deathspectator setconfig ";
        // fadeIn is not a property, and the trailing tab lists the property completions, which end
        // the output.
        String chat = run("2", c + "uhcMode true\n" + c + "deathMessage false\n" + c + "titleSubtitle true\n" + c + "fadeIn true\n" + c + "\t\n");
        assertTrue(chat.startsWith(MessageUtils.color(DeathSpectator.PREFIX + "&aProperty 'uhcMode' set to: true.\n")));
        assertTrue(chat.contains("Unknown property") && chat.endsWith("[enabled, deathMessage, inventoryDrop, consoleLogs, uhcMode, titleSubtitle]\n"));
        DeathSpectatorConfig set = DeathSpectator.config;
        assertTrue(set.uhcMode && !set.deathMessage_enabled && set.titleSubtitle_enabled);
        assertTrue(Files.readString(JSON).contains("\"uhcMode\": true"));
        // Permission level 0 fails the command's requirement, so nothing runs and uhcMode stays
        // true.
        assertEquals("Unknown or incomplete command at 'deathspectator'\n", run("0", c + "uhcMode false\n"));
        assertTrue(DeathSpectator.config.uhcMode);
    }

    @Test
    void colours() {
        // &z is not a code and stays as it is, while in ansiColor &4, &l and &r give 31, 1 and 0.
        assertEquals("\u00a74a\u00a7lb\u00a7r&z", MessageUtils.color("&4a&lb&r&z"));
        assertEquals("\u001b[31ma\u001b[1mb\u001b[0m&z", MessageUtils.ansiColor("&4a&lb&r&z"));
    }
}
