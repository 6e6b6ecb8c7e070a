/*
 * Looks up entries of the pick table that AnimTable.load has filled: the plain methods read rows 0
 * to 2, and the mirrored ones add 3 to reach rows 3 to 5. The select methods do nothing, so every
 * lookup needs load to have run first.
 */
package userapp;

/**
 * Answers for the pick table: an entry's text id and its value, in the plain or the mirrored set.
 */
final class AnimCatalog {

    // AnimTable.load reads the whole table, so selecting an animation has nothing left to load.
    static void select(int animIndex) {
    }

    static void selectMirrored(int animIndex) {
    }

    static int frame(int animIndex, int frameIndex) {
        return AnimTable.TEXT_IDS[animIndex][frameIndex];
    }

    static int mirroredFrame(int animIndex, int frameIndex) {
        // The mirrored row is 3 + animIndex, so mirrored animation 1 reads row 4.
        return AnimTable.TEXT_IDS[3 + animIndex][frameIndex];
    }

    static int frameValue(int animIndex, int frameIndex) {
        return AnimTable.VALUES[animIndex][frameIndex];
    }

    static int mirroredFrameValue(int animIndex, int frameIndex) {
        return AnimTable.VALUES[3 + animIndex][frameIndex];
    }
}
