/*
 * Tests the pick, saving, resuming, the dialog, word wrap and the frame buffer. Before each test
 * the game is brought into a fresh pick: it leaves a running game with -6, waits for the menu,
 * enters the game again and clears dirty and hasHighScore, so each test sees only its own save.
 */
package userapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import portinglib.Framework;
import portinglib.GraphicsContext;

public class GameTest {

    @BeforeClass
    public static void startTheGame() throws Exception {
        Emulator.start("game.jad");
    }

    @Before
    public void inAFreshPick() throws Exception {
        GameMidlet.hasHighScore = false;
        if (GameMidlet.mode == GameMidlet.MODE_GAME) {
            Emulator.key(-6);
            Emulator.waitFor(() -> GameMidlet.mode == GameMidlet.MODE_MENU && !GameMidlet.transitioning);
        }
        Emulator.toGame();
        // Cleared after entering the game, so only a save made during the test sets it again.
        SaveData.dirty = false;
    }

    @Test
    public void stoppingThePickSavesItsValueAsTheBestScore() throws Exception {
        String before = Emulator.frame();
        // "Press 5 to stop@" is a whole drawn line. "Press 5 to stop the@" is the first wrapped
        // line of the dialog prompt.
        assertTrue(before, before.contains("Press 5 to stop@"));
        assertTrue(before, before.contains("Press 5 to stop the@"));
        // A best of 0 lets any positive value count as a new best.
        GameConfig.maxScore = 0;
        Emulator.key(KeyCodes.KEY_5);
        String picked = Emulator.frame();
        assertFalse(picked, picked.contains("Press 5 to stop@"));
        assertTrue("the whole scene drew, dialog last", picked.contains("Press 5 to stop the@"));
        Emulator.waitFor(() -> SaveData.dirty);
        assertTrue(GameMidlet.hasHighScore);
        int best = GameConfig.maxScore;
        assertTrue(best > 0);
        GameConfig.maxScore = 0;
        // Reloading from the slot shows that the best was written to the record, not just kept in
        // memory.
        SaveData.load();
        assertEquals(best, GameConfig.maxScore);
    }

    @Test
    public void aResumeHoldsTheGameStillUntilTheNextKey() throws Exception {
        // A pause and a resume act as an interruption, and the game stays paused afterwards.
        MIDletBridge.getMIDletAccess(Framework.midlet).pauseApp();
        MIDletBridge.getMIDletAccess(Framework.midlet).startApp();
        assertTrue(GameMidlet.paused);
        assertTrue(Emulator.frame().contains("Press 5 to start"));
        Emulator.key(-5);
        assertTrue(Emulator.frame().contains("Press 5 to stop@"));
        Emulator.key(KeyCodes.KEY_5);
        assertFalse(GameMidlet.paused);
        // 1600 ms after the two keys, nothing has been saved yet. Only the next 5 leads to a save.
        Thread.sleep(1600);
        assertFalse("the waking key does not stop the pick", SaveData.dirty);
        Emulator.key(KeyCodes.KEY_5);
        Emulator.waitFor(() -> SaveData.dirty);
    }

    @Test
    public void savingKeepsOnlyAValueThatBeatsTheBest() {
        GameConfig.maxScore = 9000;
        // The value at plain entry 0,0 does not beat 9000: the best stays, no high score is
        // flagged, but dirty is still set.
        SaveData.save(false, 0, 0);
        assertEquals(9000, GameConfig.maxScore);
        assertFalse(GameMidlet.hasHighScore);
        assertTrue(SaveData.dirty);
        GameConfig.maxScore = 5000;
        // The mirrored set, animation 1, entry 3, reads row 4 and gives 7500, which is above 5000.
        SaveData.save(true, 1, 3);
        assertEquals(7500, GameConfig.maxScore);
        assertTrue(GameMidlet.hasHighScore);
    }

    @Test
    public void theDialogWrapsItsTextAndHidesAfterItsDuration() {
        DialogBox dialog = new DialogBox();
        dialog.load(true);
        dialog.showPrompt("Press 5 to stop the pick on a prize.", 0, true);
        dialog.paint(new GraphicsContext(new Emulator.TextRecorder()));
        // After 5000 ms the prompt is still showing. 100 ms more hides it, so its time runs out
        // between 5000 and 5100 ms.
        dialog.advance(5000);
        assertTrue(dialog.isActive());
        dialog.advance(100);
        assertFalse(dialog.isActive());

        dialog.showText("text");
        // With a duration of 0, even 100000 ms leaves the dialog showing.
        dialog.setDuration(0);
        dialog.advance(100000);
        assertTrue(dialog.isActive());
    }

    @Test
    public void wordWrapKeepsEachLineWithinTheWidth() {
        // The width of "aaa bbb" fits that line exactly, so "ccc" starts a new one.
        int width = GraphicsContext.stringWidth(1, "aaa bbb");
        assertArrayEquals(new String[] {"aaa bbb", "ccc"}, TextWrapper.wrap("aaa bbb ccc", width, 1));
        // The long word is wider than the limit but gets its own line, not a split.
        assertArrayEquals(new String[] {"a", "bbbbbbbbbbbbbbbb", "c"},
                TextWrapper.wrap("a bbbbbbbbbbbbbbbb c", GraphicsContext.stringWidth(1, "bbb"), 1));
    }

    @Test
    public void theFrameBufferTakesGreyLevelsAndLeavesOutWhatFallsOffScreen() {
        // A 2 by 2 block at x 239 on a 240-wide screen: only column 239 is drawn. Byte 255 gives
        // 0xffffffff in row 0 and byte 1 gives 0xff010101 in row 1, while 16 and 2 fall off the
        // screen.
        Emulator.game.drawFrameBuffer(new byte[] {(byte) 255, 16, 1, 2}, 239, 0, 2, 2);
        assertEquals(0xffffffff, FrameBuffer.pixels[239]);
        assertEquals(0xff010101, FrameBuffer.pixels[240 + 239]);
    }
}
