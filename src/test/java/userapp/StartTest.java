/*
 * Boots the game from game.jad in the emulator and checks that it starts on the logo prompt with
 * trialExpired and cheatShown clear, and that key -5 opens the menu.
 */
package userapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void startsOnTheLogoScreenAndSelectOpensTheMenu() throws Exception {
        Emulator.start("game.jad");
        assertFalse(GameMidlet.trialExpired);
        assertFalse(GameMidlet.cheatShown);
        assertTrue(Emulator.frame().contains("Press 5 to start"));
        Emulator.key(-5);
        assertTrue(Emulator.frame().contains("Play@ffff00"));
        assertTrue(GameMidlet.mode == GameMidlet.MODE_MENU);
    }
}
