/*
 * Runs the plugin in the stub server once per scenario, typing anvil, chat and sign lines on
 * standard input and checking what gets printed. The run helper points the plugins folder at a
 * fresh temporary directory, swaps in the input and output streams, and calls Server.main with the
 * permissions Steve holds. A backslash before a tag in the expected output means MiniMessage wrote
 * that text out as plain characters, not formatting.
 */
package me.Blizzard1238562.minicompat;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MinicompatTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private String run(String input, String... permissions) throws Exception {
        System.setProperty("plugins", plugins.getRoot().getPath());
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        var printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Server.main(permissions);
        return printed.toString();
    }

    @Test
    public void anvilReadsOnlyTheListedTags() throws Exception {
        // Only red becomes formatting; the click tag comes back escaped, so it stays plain text.
        assertEquals("[Steve] <red>S \\<click:run_command:/op>x\n", run("anvil <red>S <click:run_command:/op>x\n", "minicompat.anvil"));
    }

    @Test
    public void chatIsRebuiltForSteveAndConsole() throws Exception {
        assertEquals("[Steve] \\<Steve> <bold>hi\n[CONSOLE] \\<Steve> <bold>hi\n", run("chat <bold>hi\n", "colorful.chat"));
    }

    @Test
    public void signLinesAreParsed() throws Exception {
        // Splitting with limit -1 keeps the empty middle line, so three lines print and the second
        // is blank.
        assertEquals("[Steve] <green>S\n[Steve] \n[Steve] x\n", run("sign <green>S||x\n", "minicompat.sign"));
    }

    @Test
    public void textStaysAsTypedWithoutPermissionOrFlag() throws Exception {
        String input = "anvil <red>a\nchat <red>b\nsign <red>c\n";
        String typed = "[Steve] \\<red>a\n[Steve] \\<Steve> \\<red>b\n[Steve] \\<red>c\n";
        assertEquals(typed, run(input));
        // Files.writeString does not create folders, so the Minicompat folder must already exist
        // by this point.
        Files.writeString(plugins.getRoot().toPath().resolve("Minicompat/config.yml"),
                "anvil-enabled: false\nchat-enabled: false\nsigns-enabled: false");
        assertEquals(typed, run(input, "minicompat.anvil", "colorful.chat", "minicompat.sign"));
    }
}
