/*
 * Tests game rules directly on the classes, with no emulator: mode requests, the random generator,
 * name editing, loading the animation table and where the splash pick stops. GameMidlet and
 * AnimTable keep static state, so each test sets what it depends on first. The table test rewrites
 * the anims.txt resource on disk and puts the saved bytes back in a finally block.
 */
package userapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;

/** The rules that need no emulator. */
public class RulesTest {

    @Test
    public void setModeTurnsRequestsIntoTransitions() {
        // transitioning is static and may be left true by earlier code; clearing it lets the
        // asserts show that mode 5 is taken directly, with no transition.
        GameMidlet.transitioning = false;
        GameMidlet.setMode(5);
        assertEquals(5, GameMidlet.mode);
        assertFalse(GameMidlet.transitioning);
        // Each pair is {requested, resulting mode}: 1 yields mode 2, 0 yields 3 and 4 stays 4,
        // each raising transitioning.
        int[][] requestAndMode = {{1, 2}, {0, 3}, {4, 4}};
        for (int[] pair : requestAndMode) {
            GameMidlet.transitioning = false;
            GameMidlet.setMode(pair[0]);
            assertEquals(pair[1], GameMidlet.mode);
            assertTrue(GameMidlet.transitioning);
        }
    }

    @Test
    public void randomNumbersMatchJavaUtilRandomWithTheSameSeed() {
        Random random = new Random(-559038737);
        GameMidlet.seedRandom(-559038737);
        // java.util.Random takes a separate path for the power-of-two bounds 2 and 16 and a
        // rejection loop for the others; both generators must use the same draws, or every later
        // comparison disagrees.
        for (int bound : new int[] {2, 16, 7, 1000, Integer.MAX_VALUE}) {
            for (int i = 0; i < 20; i++) {
                assertEquals(random.nextInt(bound), GameMidlet.nextIntBounded(bound));
            }
        }
        assertEquals(random.nextInt(), GameMidlet.nextRandomInt());
        // Bound 0 is checked only on the game's side, since java.util.Random throws for it while
        // nextIntBounded gives 0.
        assertEquals(0, GameMidlet.nextIntBounded(0));
    }

    @Test
    public void nameEntryCutsWrapsAndCapitalises() {
        NameEntry entry = new NameEntry();
        entry.setName("Bartholomew");
        // The name is cut to 8 characters and the cursor sits on the last slot, 7; key -4 wraps it
        // to 0 and KEY_4 back to 7.
        assertEquals("Bartholo", entry.getName());
        assertEquals(7, entry.cursor);
        entry.handleKey(-4);
        assertEquals(0, entry.cursor);
        entry.handleKey(KeyCodes.KEY_4);
        assertEquals(7, entry.cursor);

        entry.setName("ab cD");
        // A shorter name leaves the cursor just past its end, which is why the slot test below
        // sets cursor 0 itself.
        assertEquals(5, entry.cursor);
        entry.capitalize();
        assertEquals("Ab Cd", entry.getName());

        // Slot 0 skips the space: down from 'z' gives 'A', up from 'a' gives 'Z'.
        entry.setName("z");
        entry.cursor = 0;
        // onKeyPressed reports the key as taken and marks downHeld; handleKey clears the mark and
        // steps 'z' to 'A'.
        assertTrue(entry.onKeyPressed(-2));
        assertTrue(entry.downHeld);
        entry.handleKey(-2);
        assertFalse(entry.downHeld);
        assertEquals("A", entry.getName());
        entry.handleKey(KeyCodes.KEY_2);
        assertEquals("Z", entry.getName());
    }

    @Test
    public void theTableLoadsOnlyWhenReadWhole() throws Exception {
        AnimTable.load();
        assertTrue(AnimTable.loaded);
        assertEquals(4, AnimTable.COUNTS[0]);
        assertEquals(4, AnimTable.MIRRORED_COUNTS[2]);
        assertEquals(202, AnimCatalog.frame(0, 2));
        assertEquals(7500, AnimCatalog.mirroredFrameValue(1, 3));

        // Turning the resource URL into a File works only while test resources sit in a directory,
        // not in a jar.
        File file = new File(AnimTable.class.getResource("/anims.txt").toURI());
        byte[] whole = Files.readAllBytes(file.toPath());
        try {
            // A table cut short must leave loaded false rather than keep what was read; a missing
            // file after the delete must do the same.
            Files.write(file.toPath(), "4 200 1000 201".getBytes("US-ASCII"));
            AnimTable.load();
            assertFalse(AnimTable.loaded);
            assertTrue(file.delete());
            AnimTable.load();
            assertFalse(AnimTable.loaded);
        } finally {
            // Restoring in finally keeps the full table for later runs even when an assert fails.
            Files.write(file.toPath(), whole);
        }
    }

    @Test
    public void thePickEndsOnItsOwnFrameForEntryThreeAndOnePerAnimationOtherwise() throws Exception {
        assertEquals(8, endFrame(false, 0, 3));
        assertEquals(9, endFrame(true, 1, 3));
        assertEquals(3, endFrame(false, 1, 0));
        assertEquals(7, endFrame(true, 2, 1));
    }

    private static int endFrame(boolean mirrored, int animIndex, int frameIndex) throws Exception {
        SplashScene scene = new SplashScene();
        scene.init(null, mirrored);
        set(scene, "animIndex", animIndex);
        set(scene, "frameIndex", frameIndex);
        scene.onKeyReleased(KeyCodes.KEY_5);
        scene.update(801);
        Field frame = SplashScene.class.getDeclaredField("frame");
        frame.setAccessible(true);
        return frame.getInt(scene);
    }

    /**
     * getDeclaredField sees only fields declared by the object's own class, and setInt needs the
     * field to be an int.
     */
    private static void set(Object target, String name, int value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(target, value);
    }
}
