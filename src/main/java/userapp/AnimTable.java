/*
 * Reads six rows of counts, text ids and values from one resource stream into static arrays. Other
 * code reads those arrays directly, through AnimCatalog. readInt splits the stream into
 * whitespace-separated tokens. Any failure stops the read and leaves loaded false. Rows read
 * before the failure stay filled.
 */
package userapp;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The pick table, read from the resource /anims.txt: whole numbers split by white space. First
 * the plain set, then the mirrored set, each three animations; an animation is its entry count,
 * then a text id and a value for each entry. Rows 0 to 2 of TEXT_IDS and VALUES are the plain
 * animations, rows 3 to 5 the mirrored ones.
 */
final class AnimTable {
    private static final String RESOURCE = "/anims.txt";
    static final int[] COUNTS = new int[3];
    static final int[] MIRRORED_COUNTS = new int[3];
    static final int[][] TEXT_IDS = new int[6][];
    static final int[][] VALUES = new int[6][];
    /** Set only when the whole table was read. */
    static boolean loaded = false;

    static void load() {
        // Cleared first, so a failed reload reports false even when an earlier load succeeded.
        loaded = false;
        try {
            InputStream in = AnimTable.class.getResourceAsStream(RESOURCE);
            // With no resource, load returns with loaded false and every row left as it was.
            if (in == null) {
                return;
            }
            try {
                // Each row allocates exactly count slots, and then count pairs are read into them,
                // text id first and value second.
                for (int row = 0; row < 6; row++) {
                    int count = readInt(in);
                    TEXT_IDS[row] = new int[count];
                    VALUES[row] = new int[count];
                    for (int i = 0; i < count; i++) {
                        TEXT_IDS[row][i] = readInt(in);
                        VALUES[row][i] = readInt(in);
                    }
                    (row < 3 ? COUNTS : MIRRORED_COUNTS)[row % 3] = count;
                }
                // Reached only after all six rows were read without an exception.
                loaded = true;
            } finally {
                // The stream is closed on both the normal path and the failing path.
                in.close();
            }
        } catch (Exception ex) {
            // A short file (EOFException), a token that is not a number (NumberFormatException) or
            // a negative count all end up here, with loaded still false.
            return;
        }
    }

    /**
     * Skips every character at or below a space, then collects the characters above a space.
     * Example: the bytes "  12\n" give 12. The end of the stream (-1) also ends a token.
     */
    private static int readInt(InputStream in) throws IOException {
        int c = in.read();
        while (c != -1 && c <= ' ') {
            c = in.read();
        }
        if (c == -1) {
            // Reaching the end of the stream before any token starts is an error, and load catches
            // it.
            throw new EOFException();
        }
        StringBuffer digits = new StringBuffer();
        while (c > ' ') {
            digits.append((char) c);
            c = in.read();
        }
        return Integer.parseInt(digits.toString());
    }
}
