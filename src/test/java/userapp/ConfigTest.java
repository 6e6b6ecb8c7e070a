/*
 * Checks how GameConfig reads records in slot 1. writeRecord builds a record with a version,
 * scalars numbered from 1 and an optional tail, so each field's value shows where it was read
 * from. The tests cover a save and reload, version 9, an unknown version 8, and a record that ends
 * early.
 */
package userapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;

import portinglib.SaveStore;

public class ConfigTest {
    private static final int SLOT = 1;

    @BeforeClass
    public static void startTheGame() throws Exception {
        Emulator.start("game.jad");
    }

    /** A record of the version, then the scalars numbered from 1, three team sizes and the tail. */
    private static void writeRecord(int version, int scalars, boolean whole) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(version);
        // Each scalar's value is its position: with version 9, hitRadius reads 29, iconSize 30 and
        // bonusC 34.
        for (int i = 1; i <= scalars; i++) {
            out.writeInt(i);
        }
        if (whole) {
            // The tail is read back as teamSizes {7, 8, 9}, slotLevels {4}, stage 3 and
            // soundEnabled true, as the version 9 test asserts.
            out.writeInt(7);
            out.writeInt(8);
            out.writeInt(9);
            out.writeInt(1);
            out.writeInt(4);
            out.writeInt(0);
            out.writeInt(3);
            out.writeInt(11);
            out.writeBoolean(true);
        }
        SaveStore.writeRecord(SLOT, bytes.toByteArray(), null);
    }

    @Test
    public void aSavedConfigReadsBackTheSame() {
        // The first load fills every field. The test then sets, saves, clears and reloads, so the
        // values it checks can only have come from the record.
        GameConfig.load(SLOT);
        GameConfig.maxScore = 6543;
        GameConfig.maxEntities = 321;
        GameConfig.soundEnabled = true;
        GameConfig.slotLevels = new int[] {5, 6};
        GameConfig.save(SLOT);
        GameConfig.maxScore = 0;
        GameConfig.maxEntities = 0;
        GameConfig.soundEnabled = false;
        GameConfig.slotLevels = null;
        GameConfig.load(SLOT);
        assertEquals(6543, GameConfig.maxScore);
        assertEquals(321, GameConfig.maxEntities);
        assertTrue(GameConfig.soundEnabled);
        assertArrayEquals(new int[] {5, 6}, GameConfig.slotLevels);
    }

    @Test
    public void aVersionNineRecordHasNoMaxEntities() throws Exception {
        // maxEntities keeps 777, so a version 9 record does not set that field.
        writeRecord(9, 34, true);
        GameConfig.maxEntities = 777;
        GameConfig.load(SLOT);
        assertEquals(777, GameConfig.maxEntities);
        assertEquals(29, GameConfig.hitRadius);
        assertEquals(30, GameConfig.iconSize);
        assertEquals(34, GameConfig.bonusC);
        assertArrayEquals(new int[] {7, 8, 9}, GameConfig.teamSizes);
        assertArrayEquals(new int[] {4}, GameConfig.slotLevels);
        assertEquals(3, GameConfig.stage);
        assertTrue(GameConfig.soundEnabled);
    }

    @Test
    public void anUnknownVersionResetsOnlyTheArraysAndStage() throws Exception {
        // Version 8 leaves startX as it was but sets stage to 1 and slotLevels to {2, 2, 2}.
        writeRecord(8, 35, true);
        GameConfig.startX = 85;
        GameConfig.stage = 0;
        GameConfig.load(SLOT);
        assertEquals(85, GameConfig.startX);
        assertEquals(1, GameConfig.stage);
        assertArrayEquals(new int[] {2, 2, 2}, GameConfig.slotLevels);
    }

    @Test
    public void aShortRecordKeepsWhatWasReadBeforeItEnded() throws Exception {
        // Only three scalars and no tail: spacing gets 3, and itemWidth, which lies past the end,
        // keeps 40.
        writeRecord(10, 3, false);
        GameConfig.itemWidth = 40;
        GameConfig.load(SLOT);
        assertEquals(3, GameConfig.spacing);
        assertEquals(40, GameConfig.itemWidth);
    }
}
