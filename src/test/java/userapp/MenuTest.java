/*
 * Starts at the menu and tests wrapping choices, the loading screen, the sound toggle and its
 * saved setting, music restarts, high-score name entry and leaving the game with either soft key.
 * Sections that hold the canvas's lock stop the game's frame thread, so the test calls updateFrame
 * and counts frames itself.
 */
package userapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import portinglib.Sound;

public class MenuTest {

    @BeforeClass
    public static void startAtTheMenu() throws Exception {
        Emulator.start("game.jad");
        // Key 5 moves from the logo screen to the menu.
        Emulator.key(KeyCodes.KEY_5);
    }

    @Test
    public void upAndDownMoveTheChoiceAndWrap() {
        // Sound starts off. Down, 8, up and 2 each move the yellow highlight, wrapping between the
        // two items.
        Emulator.key(-2);
        assertTrue(Emulator.frame().contains("Sound: off@ffff00"));
        Emulator.key(KeyCodes.KEY_8);
        assertTrue(Emulator.frame().contains("Play@ffff00"));
        Emulator.key(-1);
        assertTrue(Emulator.frame().contains("Sound: off@ffff00"));
        Emulator.key(KeyCodes.KEY_2);
        assertTrue(Emulator.frame().contains("Play@ffff00"));
    }

    @Test
    public void playShowsTheLoadingScreenAndRunsOneStageAFrameOnceItIsDrawn() throws Exception {
        Emulator.menu().mainScreen.item = 0;
        // Holding the lock keeps the frame thread out, so only the frames called here run.
        synchronized (Emulator.game) {
            Emulator.key(-5);
            assertEquals(GameMidlet.MODE_LOAD_GAME, GameMidlet.mode);
            Emulator.game.updateFrame(0);
            Emulator.game.updateFrame(50);
            // No loading frame drawn yet: the menu is still loaded and no stage ran.
            assertEquals(GameMidlet.MODE_LOAD_GAME, GameMidlet.mode);
            // The dots run 2 to 7, then start again at 2.
            int dots = dots(Emulator.frame());
            for (int i = 0; i < 6; i++) {
                int next = dots(Emulator.frame());
                // The dot count goes up by one each frame and wraps from 7 back to 2.
                assertEquals(dots == 7 ? 2 : dots + 1, next);
                dots = next;
            }
        }
        Emulator.waitFor(() -> GameMidlet.mode == GameMidlet.MODE_GAME && !GameMidlet.transitioning);
        assertTrue(Emulator.frame().contains("Press 5 to stop"));
        Emulator.key(-7);
        Emulator.waitFor(() -> GameMidlet.mode == GameMidlet.MODE_MENU && !GameMidlet.transitioning);
    }

    @Test
    public void soundFlipsSavesAndStartsOrStopsTheMusic() throws Exception {
        // Item 1 is Sound. Sound was off, so select turns it on and saves.
        Emulator.menu().mainScreen.item = 1;
        Emulator.key(-5);
        assertTrue(GameConfig.soundEnabled);
        assertTrue(SaveData.dirty);
        assertTrue(Emulator.frame().contains("Sound: on@ffff00"));
        Emulator.waitFor(() -> Sound.isPlaying(20));
        GameConfig.soundEnabled = false;
        // Reloading from the record store shows the setting was written.
        SaveData.load();
        assertTrue("read back from the record store", GameConfig.soundEnabled);

        // Stopped music comes back after more than five frames without it.
        synchronized (Emulator.game) {
            Sound.stopAll();
            // Five frames without music are not enough: the sixth starts it again.
            for (int i = 0; i < 5; i++) {
                Emulator.game.updateFrame(0);
            }
            assertFalse(Sound.isPlaying(20));
            Emulator.game.updateFrame(0);
            assertTrue(Sound.isPlaying(20));
        }

        // A second select turns sound off and stops the music at once.
        Emulator.key(-5);
        assertFalse(GameConfig.soundEnabled);
        assertFalse(Sound.isPlaying(20));
        assertTrue(Emulator.frame().contains("Sound: off@ffff00"));
    }

    @Test
    public void aHighScoreOpensTheNameEntryWhereSelectStoresTheName() throws Exception {
        Emulator.toGame();
        // Setting the flag by hand makes leaving with -6 open screen 21.
        GameMidlet.hasHighScore = true;
        Emulator.key(-6);
        Emulator.waitFor(() -> GameMidlet.mode == GameMidlet.MODE_MENU && !GameMidlet.transitioning);
        assertEquals(MenuScene.SCREEN_HIGH_SCORE, Emulator.menu().screen);

        // These keys in the name entry produce the name "Al", which select then stores.
        Emulator.key(-2);
        Emulator.key(-4);
        for (int i = 0; i < 12; i++) {
            Emulator.key(KeyCodes.KEY_8);
        }
        assertTrue(Emulator.frame().contains("A@"));
        Emulator.key(-5);
        // Storing the name clears the flag and goes back to screen 0.
        assertEquals("Al", GameConfig.playerName);
        assertFalse(GameMidlet.hasHighScore);
        assertEquals(MenuScene.SCREEN_MAIN, Emulator.menu().screen);
    }

    @Test
    public void leavingWithoutAHighScoreOpensScreenZeroAndSoftKeyTwoKeepsTheGameLoaded() throws Exception {
        Emulator.toGame();
        // Without a high score, leaving with -6 lands on screen 0.
        Emulator.key(-6);
        Emulator.waitFor(() -> GameMidlet.mode == GameMidlet.MODE_MENU && !GameMidlet.transitioning);
        assertEquals(MenuScene.SCREEN_MAIN, Emulator.menu().screen);

        Emulator.toGame();
        // -7 leaves without unloading, so the game scene can still be drawn afterwards.
        Emulator.key(-7);
        Emulator.waitFor(() -> GameMidlet.mode == GameMidlet.MODE_MENU && !GameMidlet.transitioning);
        assertEquals(MenuScene.SCREEN_MAIN, Emulator.menu().screen);
        // Still loaded: the scene draws without a null pick or dialog.
        GameMidlet.gameScene.paint(new portinglib.GraphicsContext(new Emulator.TextRecorder()));
    }

    private static int dots(String frame) {
        assertTrue(frame, frame.startsWith("Loading"));
        // The first drawn line is "Loading", dots and then "@colour", so the dot count is the
        // index of '@' minus 7.
        return frame.indexOf('@') - "Loading".length();
    }
}
