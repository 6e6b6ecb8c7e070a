package portinglib;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Stand-in for the porting library's drawing context: it wraps a MIDP Graphics. Font 1 is the
 * small font and 2 the large one. No art ships, so every image id gives a blank placeholder.
 */
public final class GraphicsContext {
    private static final int PLACEHOLDER_SIZE = 24;
    private static final Hashtable images = new Hashtable();

    private final Graphics graphics;
    private int fontId = 1;
    private int color = 0;
    private int fillColor = 0;
    private int boxStyle = 0;
    private int highlight = -1;

    public GraphicsContext(Graphics graphics) {
        this.graphics = graphics;
    }

    private static Font font(int id) {
        return Font.getFont(Font.FACE_SYSTEM, id == 2 ? Font.STYLE_BOLD : Font.STYLE_PLAIN,
                id == 2 ? Font.SIZE_MEDIUM : Font.SIZE_SMALL);
    }

    public static int stringWidth(int fontId, String text) {
        return font(fontId).stringWidth(text);
    }

    public static int fontHeight(int fontId) {
        return font(fontId).getHeight();
    }

    /** Loads the image; the variant picks a palette, which placeholders do not have. */
    public static void preloadImage(int id, int variant) {
        loadImage(id);
    }

    /** Resources other than images hold art or sound data; none ships, so none is read. */
    public static void preloadResource(int id) {
    }

    public static void loadImage(int id) {
        image(id);
    }

    public static void unloadImage(int id) {
        images.remove(new Integer(id));
    }

    public static int getImageHeight(int id) {
        return image(id).getHeight();
    }

    private static Image image(int id) {
        Integer key = new Integer(id);
        Image image = (Image) images.get(key);
        if (image == null) {
            image = Image.createImage(PLACEHOLDER_SIZE, PLACEHOLDER_SIZE);
            images.put(key, image);
        }
        return image;
    }

    public void setFont(int id) {
        fontId = id;
        graphics.setFont(font(id));
    }

    public void setColor(int rgb) {
        color = rgb;
    }

    public void setFillColor(int rgb) {
        fillColor = rgb;
    }

    /** Bit 1 fills a box with the fill colour, bit 2 outlines it with the colour. */
    public void setBoxStyle(int style) {
        boxStyle = style;
    }

    /** A colour behind the text drawn next, or -1 for none. */
    public void setHighlight(int rgb) {
        highlight = rgb;
    }

    public void drawBox(int x, int y, int width, int height) {
        if ((boxStyle & 1) != 0) {
            graphics.setColor(fillColor);
            graphics.fillRect(x, y, width, height);
        }
        if ((boxStyle & 2) != 0) {
            graphics.setColor(color);
            graphics.drawRect(x, y, width - 1, height - 1);
        }
    }

    public void drawString(String text, int x, int y, int anchor) {
        drawChars(text.toCharArray(), 0, text.length(), x, y, anchor);
    }

    /** MIDP anchors; VCENTER, which MIDP text does not take, centres the line on y here. */
    public void drawChars(char[] chars, int offset, int length, int x, int y, int anchor) {
        Font font = font(fontId);
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= font.getHeight() / 2;
            anchor &= ~Graphics.VCENTER;
        }
        if ((anchor & (Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE)) == 0) {
            anchor |= Graphics.TOP;
        }
        if ((anchor & (Graphics.LEFT | Graphics.HCENTER | Graphics.RIGHT)) == 0) {
            anchor |= Graphics.LEFT;
        }
        if (highlight != -1) {
            int width = font.charsWidth(chars, offset, length);
            int left = (anchor & Graphics.HCENTER) != 0 ? x - width / 2
                    : (anchor & Graphics.RIGHT) != 0 ? x - width : x;
            int top = (anchor & Graphics.BOTTOM) != 0 ? y - font.getHeight()
                    : (anchor & Graphics.BASELINE) != 0 ? y - font.getBaselinePosition() : y;
            graphics.setColor(highlight);
            graphics.fillRect(left, top, width, font.getHeight());
        }
        graphics.setFont(font);
        graphics.setColor(color);
        graphics.drawChars(chars, offset, length, x, y, anchor);
    }

    public void drawImage(int id, int x, int y, int anchor) {
        graphics.drawImage(image(id), x, y, anchor);
    }
}
