/*
 * Copies game.jad into a temporary descriptor with the cheat on and no DemoLink line, starts the
 * game from it, and then checks the cheat label, key-driven stepping of the pick, and Play with an
 * expired trial.
 */
package userapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** The game from a descriptor with the cheat on and no DemoLink. */
public class CheatTest {

    @BeforeClass
    public static void startTheGame() throws Exception {
        String descriptor = new String(Files.readAllBytes(new File("game.jad").toPath()), "UTF-8");
        File cheat = File.createTempFile("cheat", ".jad");
        cheat.deleteOnExit();
        // The replaceAll removes the whole DemoLink line, including its newline.
        Files.write(cheat.toPath(), descriptor.replace("glu-cheat: false", "glu-cheat: true")
                .replaceAll("DemoLink:.*\n", "").getBytes("UTF-8"));
        Emulator.start(cheat.getPath());
        Emulator.key(-5);
    }

    @Test
    public void theCheatShowsItsLabelAndThePickStepsOnlyOnRightOrSix() throws Exception {
        assertTrue(GameMidlet.cheatEnabled);
        Emulator.toGame();
        String first = Emulator.frame();
        assertTrue(first, first.contains("cheat@ffffff"));
        // With no key pressed, the frame is unchanged 300 ms later, so the pick does not step on
        // its own.
        Thread.sleep(300);
        assertEquals(first, Emulator.frame());
        // Key 6 and then -4 each change the frame.
        Emulator.key(KeyCodes.KEY_6);
        String second = Emulator.frame();
        assertFalse(second, second.equals(first));
        Emulator.key(-4);
        assertFalse(second.equals(Emulator.frame()));
        // -7 leaves without a full unload, and the test waits until the menu has settled.
        Emulator.key(-7);
        Emulator.waitFor(() -> GameMidlet.mode == GameMidlet.MODE_MENU && !GameMidlet.transitioning);
    }

    @Test
    public void anExpiredTrialWithoutADemoLinkKeepsTheMenu() throws Exception {
        // With no DemoLink, Play on an expired trial leaves the mode at the menu, starts no
        // transition and keeps Play highlighted in yellow.
        GameMidlet.trialExpired = true;
        Emulator.menu().mainScreen.item = 0;
        Emulator.key(-5);
        Emulator.frame();
        Thread.sleep(200);
        assertEquals(GameMidlet.MODE_MENU, GameMidlet.mode);
        assertFalse(GameMidlet.transitioning);
        assertTrue(Emulator.frame().contains("Play@ffff00"));
        // The flag is reset for the tests that run after this one.
        GameMidlet.trialExpired = false;
    }
}
