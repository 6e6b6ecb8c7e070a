/*
 * Keeps game settings in mutable static fields and persists them as one SaveStore record per slot.
 * save writes the fields with DataOutputStream in a fixed order headed by version 10. load reads
 * them back, accepts version 9 or 10, and calls resetDefaults for a missing record or any other
 * version. Both catch any Exception and return without a signal. mode and playerName are not part
 * of the record; getBaseOffset and getStageOffset derive numbers from mode and stage.
 */
package userapp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import portinglib.SaveStore;

final class GameConfig {
    private static final int SAVE_VERSION = 10;
    /**
     * These scalar defaults apply until load replaces them; resetDefaults does not restore them.
     */
    public static int startX = 85;
    public static int startY = 65;
    public static int spacing = 25;
    public static int itemWidth = 40;
    public static int itemHeight = 40;
    public static int offsetX = 0;
    public static int offsetY = 0;
    public static int padding = 10;
    public static int lineGap = 10;
    public static int marginLeft = 10;
    public static int maxCount = 30;
    public static int marginTop = 10;
    public static int rowHeight = 35;
    public static int hudPadding = 10;
    public static int hudOffset = 10;
    public static int cursorX = 10;
    public static int cursorY = 10;
    public static int cursorStep = 10;
    public static int scrollStep = 10;
    public static int panelWidth = 35;
    public static int panelHeight = 35;
    public static int borderSize = 10;
    public static int shakeAmount = 5;
    public static int shakeDecay = 20;
    public static int fadeDelay = 75;
    public static int fadeSpeed = 25;
    public static int maxScore = 5000;
    public static int maxCoins = 3000;
    public static int maxTime = 1000;
    public static int hitRadius = 25;
    public static int maxEntities = 200;
    public static int iconSize = 10;
    public static int bonusA = 0;
    public static int bonusB = 0;
    public static int bonusC = 0;
    public static int extraValue = 0;
    public static boolean soundEnabled = false;
    /**
     * The three arrays start null and writeState dereferences them without checks, so while any is
     * null, save fails inside writeState and stores nothing.
     */
    public static int[] teamSizes = null;
    public static int[] slotLevels = null;
    public static int[] slotCounts = null;
    public static int stage = 0;
    /**
     * Starts at -1, for which getBaseOffset yields 231 + (-110) * 4 = -209.
     */
    public static int mode = -1;
    public static String playerName = null;

    public static int getBaseOffset() {
        // Four per mode step from 109: mode 109 gives 231, mode 110 gives 235 and mode 108 gives
        // 227.
        return 231 + (mode - 109) * 4;
    }

    public static int getStageOffset() {
        // Stages 1 to 4 step by 11 from 39; stage 0 and any other value give 0.
        switch (stage) {
            case 0: return 0;
            case 1: return 39;
            case 2: return 50;
            case 3: return 61;
            case 4: return 72;
            default: return 0;
        }
    }

    /**
     * Only the arrays and stage are reset; scalar fields keep whatever values they hold, including
     * those from an earlier load.
     */
    private static void resetDefaults() {
        slotLevels = new int[3];
        slotLevels[0] = 2;
        slotLevels[1] = 2;
        slotLevels[2] = 2;
        slotCounts = new int[3];
        slotCounts[0] = 2;
        slotCounts[1] = 2;
        slotCounts[2] = 2;
        teamSizes = new int[3];
        teamSizes[0] = 0;
        teamSizes[1] = 0;
        teamSizes[2] = 0;
        stage = 1;
    }

    /**
     * Reads in writeState's order, which differs from declaration order: hitRadius, maxEntities,
     * iconSize and maxTime follow maxCoins. A field added to one method must be added at the same
     * position in the other.
     */
    private static void readState(DataInputStream in) throws IOException {
        int version = in.readInt();
        // Version 9 has the version 10 layout without maxEntities, which then keeps its current
        // value.
        if (version == 9) {
            startX = in.readInt();
            startY = in.readInt();
            spacing = in.readInt();
            itemWidth = in.readInt();
            itemHeight = in.readInt();
            offsetX = in.readInt();
            offsetY = in.readInt();
            padding = in.readInt();
            lineGap = in.readInt();
            marginLeft = in.readInt();
            maxCount = in.readInt();
            marginTop = in.readInt();
            rowHeight = in.readInt();
            hudPadding = in.readInt();
            hudOffset = in.readInt();
            cursorX = in.readInt();
            cursorY = in.readInt();
            cursorStep = in.readInt();
            scrollStep = in.readInt();
            panelWidth = in.readInt();
            panelHeight = in.readInt();
            borderSize = in.readInt();
            shakeAmount = in.readInt();
            shakeDecay = in.readInt();
            fadeDelay = in.readInt();
            fadeSpeed = in.readInt();
            maxScore = in.readInt();
            maxCoins = in.readInt();
            hitRadius = in.readInt();
            iconSize = in.readInt();
            maxTime = in.readInt();
            bonusA = in.readInt();
            bonusB = in.readInt();
            bonusC = in.readInt();
            // teamSizes always gets exactly three entries, matching the three that writeState
            // emits.
            teamSizes = new int[3];
            teamSizes[0] = in.readInt();
            teamSizes[1] = in.readInt();
            teamSizes[2] = in.readInt();
            // Array lengths come from the record, so slotLevels and slotCounts may end up with a
            // size other than three. A negative count throws NegativeArraySizeException, which
            // load catches.
            int slotLevelCount = in.readInt();
            slotLevels = new int[slotLevelCount];
            for (int i = 0; i < slotLevelCount; i++) {
                slotLevels[i] = in.readInt();
            }
            int slotCountSize = in.readInt();
            slotCounts = new int[slotCountSize];
            for (int i = 0; i < slotCountSize; i++) {
                slotCounts[i] = in.readInt();
            }
            stage = in.readInt();
            extraValue = in.readInt();
            soundEnabled = in.readBoolean();
        } else if (version == 10) {
            startX = in.readInt();
            startY = in.readInt();
            spacing = in.readInt();
            itemWidth = in.readInt();
            itemHeight = in.readInt();
            offsetX = in.readInt();
            offsetY = in.readInt();
            padding = in.readInt();
            lineGap = in.readInt();
            marginLeft = in.readInt();
            maxCount = in.readInt();
            marginTop = in.readInt();
            rowHeight = in.readInt();
            hudPadding = in.readInt();
            hudOffset = in.readInt();
            cursorX = in.readInt();
            cursorY = in.readInt();
            cursorStep = in.readInt();
            scrollStep = in.readInt();
            panelWidth = in.readInt();
            panelHeight = in.readInt();
            borderSize = in.readInt();
            shakeAmount = in.readInt();
            shakeDecay = in.readInt();
            fadeDelay = in.readInt();
            fadeSpeed = in.readInt();
            maxScore = in.readInt();
            maxCoins = in.readInt();
            hitRadius = in.readInt();
            maxEntities = in.readInt();
            iconSize = in.readInt();
            maxTime = in.readInt();
            bonusA = in.readInt();
            bonusB = in.readInt();
            bonusC = in.readInt();
            teamSizes = new int[3];
            teamSizes[0] = in.readInt();
            teamSizes[1] = in.readInt();
            teamSizes[2] = in.readInt();
            int slotLevelCount = in.readInt();
            slotLevels = new int[slotLevelCount];
            for (int i = 0; i < slotLevelCount; i++) {
                slotLevels[i] = in.readInt();
            }
            int slotCountSize = in.readInt();
            slotCounts = new int[slotCountSize];
            for (int i = 0; i < slotCountSize; i++) {
                slotCounts[i] = in.readInt();
            }
            stage = in.readInt();
            extraValue = in.readInt();
            soundEnabled = in.readBoolean();
        } else {
            resetDefaults();
        }
    }

    /**
     * teamSizes needs at least three entries, and the two slot arrays are written length first so
     * readState can size them.
     */
    private static void writeState(DataOutputStream out) throws IOException {
        out.writeInt(10);
        out.writeInt(startX);
        out.writeInt(startY);
        out.writeInt(spacing);
        out.writeInt(itemWidth);
        out.writeInt(itemHeight);
        out.writeInt(offsetX);
        out.writeInt(offsetY);
        out.writeInt(padding);
        out.writeInt(lineGap);
        out.writeInt(marginLeft);
        out.writeInt(maxCount);
        out.writeInt(marginTop);
        out.writeInt(rowHeight);
        out.writeInt(hudPadding);
        out.writeInt(hudOffset);
        out.writeInt(cursorX);
        out.writeInt(cursorY);
        out.writeInt(cursorStep);
        out.writeInt(scrollStep);
        out.writeInt(panelWidth);
        out.writeInt(panelHeight);
        out.writeInt(borderSize);
        out.writeInt(shakeAmount);
        out.writeInt(shakeDecay);
        out.writeInt(fadeDelay);
        out.writeInt(fadeSpeed);
        out.writeInt(maxScore);
        out.writeInt(maxCoins);
        out.writeInt(hitRadius);
        out.writeInt(maxEntities);
        out.writeInt(iconSize);
        out.writeInt(maxTime);
        out.writeInt(bonusA);
        out.writeInt(bonusB);
        out.writeInt(bonusC);
        out.writeInt(teamSizes[0]);
        out.writeInt(teamSizes[1]);
        out.writeInt(teamSizes[2]);
        out.writeInt(slotLevels.length);
        for (int i = 0; i < slotLevels.length; i++) {
            out.writeInt(slotLevels[i]);
        }
        out.writeInt(slotCounts.length);
        for (int i = 0; i < slotCounts.length; i++) {
            out.writeInt(slotCounts[i]);
        }
        out.writeInt(stage);
        out.writeInt(extraValue);
        out.writeBoolean(soundEnabled);
        // flush passes any bytes still held in the DataOutputStream on to byteOut before save
        // copies it.
        out.flush();
    }

    /**
     * A null record counts as no save: the arrays and stage are reset and the scalar fields keep
     * their values.
     */
    public static void load(int slot) {
        byte[] data = SaveStore.readRecord(slot);
        if (data == null) {
            resetDefaults();
            return;
        }
        try {
            ByteArrayInputStream byteIn = new ByteArrayInputStream(data);
            try {
                DataInputStream dataIn = new DataInputStream(byteIn);
                try {
                    readState(dataIn);
                } finally {
                    dataIn.close();
                }
            } finally {
                byteIn.close();
            }
        } catch (Exception ex) {
            return;
        }
    }

    public static void save(int slot) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            try {
                DataOutputStream dataOut = new DataOutputStream(byteOut);
                try {
                    writeState(dataOut);
                    // Runs only after writeState completes, so a failed serialization leaves the
                    // stored record as it was.
                    SaveStore.writeRecord(slot, byteOut.toByteArray(), null);
                } finally {
                    dataOut.close();
                }
            } finally {
                byteOut.close();
            }
        } catch (Exception ex) {
            return;
        }
    }
}
