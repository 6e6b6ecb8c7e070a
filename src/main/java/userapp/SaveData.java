/*
 * Holds the save slot number and two flags shared with the rest of the game. present is true only
 * when load gave GameConfig all three arrays. dirty is set on every save, whether or not a record
 * was written.
 */
package userapp;

/**
 * The save slot. load reads GameConfig from it; present tells whether that gave GameConfig its
 * arrays. save keeps a pick's value as the best score when it beats GameConfig.maxScore. Every
 * save sets dirty.
 */
final class SaveData {
    static int slot = 0;
    static boolean present = false;
    static boolean dirty = false;

    static void load() {
        GameConfig.load(slot);
        // All three arrays must be non-null for present to be true.
        present = GameConfig.teamSizes != null && GameConfig.slotLevels != null && GameConfig.slotCounts != null;
    }

    static void save(boolean mirrored, int animIndex, int frameIndex) {
        int value = mirrored ? AnimCatalog.mirroredFrameValue(animIndex, frameIndex)
                : AnimCatalog.frameValue(animIndex, frameIndex);
        // Only a value strictly above the best counts. An equal value writes nothing and leaves
        // hasHighScore as it is.
        if (value > GameConfig.maxScore) {
            GameConfig.maxScore = value;
            GameMidlet.hasHighScore = true;
            GameConfig.save(slot);
        }
        // dirty is set even when no record was written.
        dirty = true;
    }

    static void setSlot(int newSlot) {
        slot = newSlot;
    }
}
