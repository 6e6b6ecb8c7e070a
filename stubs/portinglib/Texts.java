package portinglib;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Stand-in for the porting library's text table. The game's strings are read from the resource
 * /texts.txt, one "id=text" a line, and cached until clearCache.
 */
public final class Texts {
    private static final String RESOURCE = "/texts.txt";
    private static Hashtable cache = null;

    /** The text with this id, or "" when it has none. */
    public static String get(int id) {
        if (cache == null) {
            cache = read();
        }
        String text = (String) cache.get(new Integer(id));
        return text == null ? "" : text;
    }

    public static void clearCache() {
        cache = null;
    }

    private static Hashtable read() {
        Hashtable texts = new Hashtable();
        try {
            InputStream in = Texts.class.getResourceAsStream(RESOURCE);
            if (in == null) {
                return texts;
            }
            InputStreamReader reader = new InputStreamReader(in, "UTF-8");
            try {
                StringBuffer line = new StringBuffer();
                int c;
                do {
                    c = reader.read();
                    if (c == '\n' || c == -1) {
                        addLine(texts, line.toString());
                        line.setLength(0);
                    } else if (c != '\r') {
                        line.append((char) c);
                    }
                } while (c != -1);
            } finally {
                reader.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return texts;
    }

    private static void addLine(Hashtable texts, String line) {
        int split = line.indexOf('=');
        if (split > 0) {
            texts.put(Integer.valueOf(line.substring(0, split).trim()), line.substring(split + 1));
        }
    }
}
