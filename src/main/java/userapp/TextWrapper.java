/*
 * Builds lines greedily, one word at a time. It measures each candidate line with
 * GraphicsContext.stringWidth and starts a new line when adding the word would go past the width.
 */
package userapp;

import java.util.Vector;

import portinglib.GraphicsContext;

/**
 * Word wrap: splits a text at its spaces into lines no wider than a width in a font. A word wider
 * than the width stands on a line of its own.
 */
final class TextWrapper {

    static String[] wrap(String text, int width, int font) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        // The loop runs while start <= length, so the word after the last space is read. That word
        // ends at length, and start then becomes length + 1, which ends the loop.
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            start = end + 1;
            // Leading, trailing or doubled spaces give empty words, which are skipped.
            if (word.length() == 0) {
                continue;
            }
            String joined = line.length() == 0 ? word : line + ' ' + word;
            // A word that starts a line is always accepted, whatever its width. Example: "aaa bbb
            // ccc" with the width of "aaa bbb" gives "aaa bbb" and then "ccc".
            if (line.length() > 0 && GraphicsContext.stringWidth(font, joined) > width) {
                lines.addElement(line);
                line = word;
            } else {
                line = joined;
            }
        }
        // Empty or all-space text gives an empty array.
        if (line.length() > 0) {
            lines.addElement(line);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
