/*
 * Shows one timed text box at a time in one of three layouts: a title box at fixed coordinates, a
 * bottom box with a portrait animation, or a plain bottom box. A show method sets the flags,
 * restarts the timer and wraps the text to a width chosen from those flags. advance runs the
 * timer, and paint places images and text from the same flags. elapsed doubles as the visibility
 * switch, with -1 meaning hidden.
 */
package userapp;

import anim2d.Animation;
import portinglib.GraphicsContext;

final class DialogBox {
    private Animation panel;
    private int frameIndex = 0;
    /**
     * Any value of 0 or more is the time since the last show call, in the units advance is given.
     */
    private int elapsed = -1;
    /**
     * Every show method sets it to 1, which is the value paint compares against STYLE_TITLE; hide
     * leaves it unchanged.
     */
    private int state = 0;
    private String[] lines = null;
    private static final int DEFAULT_DURATION = 5000;
    /**
     * Each show method resets it, so setDuration takes effect only when called after the show; 0
     * disables auto-hide.
     */
    private int duration = DEFAULT_DURATION;
    public static final int STYLE_PLAIN = 0;
    public static final int STYLE_TITLE = 1;
    public static final int STYLE_BUTTON = 2;
    public static final int STYLE_DOCKED = 4;
    /**
     * Bit set of the STYLE_ constants: showText clears it, showTitle sets TITLE only, and
     * showPrompt sets DOCKED and adds BUTTON when not docked.
     */
    private int flags = 0;

    /**
     * The portrait animation exists only after load(true). Docked prompts call panel.draw, so
     * showPrompt without it throws NullPointerException in paint.
     */
    public void load(boolean useAnim) {
        if (useAnim) {
            panel = new Animation(157, 252);
        }
        GraphicsContext.loadImage(248);
        GraphicsContext.loadImage(250);
        GraphicsContext.loadImage(251);
    }

    /**
     * Leaves elapsed alone, so isActive can still be true afterwards and paint still draws the box
     * images, but no text.
     */
    public void release() {
        GraphicsContext.unloadImage(253);
        GraphicsContext.unloadImage(254);
        GraphicsContext.unloadImage(255);
        GraphicsContext.unloadImage(248);
        GraphicsContext.unloadImage(250);
        GraphicsContext.unloadImage(251);
        lines = null;
    }

    public void paint(GraphicsContext graphics) {
        if (elapsed < 0) {
            return;
        }
        int lineHeight = GraphicsContext.fontHeight(1);
        int textX = 0;
        int textY = 0;
        if ((flags & STYLE_TITLE) != 0) {
            textX = 60;
            textY = 120;
            graphics.drawImage(248, 50, 110, 20);
            // Each line past two raises the second image and the text start by one line height.
            // For example, 4 lines at height 12 put image 251 at y 86 and the text at 96.
            if (lines != null && lines.length > 2) {
                graphics.drawImage(251, 50, 110 - lineHeight * (lines.length - 2), 20);
                textY -= lineHeight * (lines.length - 2);
            }
        } else {
            if (state == STYLE_TITLE) {
                graphics.drawImage(250, 2, GameMidlet.screenHeight() - 2, 36);
                if (lines != null && lines.length > 2) {
                    // With screen height 300, line height 12, image 250 height 40 and 5 lines,
                    // boxY = 300 - 2 - 36 - 40 = 222; past 4 lines a second copy goes at 300 - 2 -
                    // 24 - 40 = 234.
                    int boxY = GameMidlet.screenHeight() - 2 - lineHeight * (lines.length - 2) - GraphicsContext.getImageHeight(250);
                    if (lines.length > 4) {
                        graphics.drawImage(251, 2, GameMidlet.screenHeight() - 2 - lineHeight * 2 - GraphicsContext.getImageHeight(250), 20);
                    }
                    graphics.drawImage(251, 2, boxY, 20);
                }
            }
            if (state == STYLE_TITLE && lines != null) {
                if ((flags & STYLE_DOCKED) != 0) {
                    textX = 12;
                    textY = GameMidlet.screenHeight() - 20;
                    if (lines != null && lines.length > 2) {
                        textY -= lineHeight * (lines.length - 2);
                    }
                    panel.draw(graphics, frameIndex, elapsed, textX, textY, 0);
                    // Moves the text to the right of the portrait. 138 - 43 = 95 is the narrower
                    // wrap width that getWrapWidth uses for docked prompts.
                    textX += 43;
                    // Without BUTTON the start is reset and raised once below; with BUTTON it
                    // keeps the raise above and is raised again below.
                    if ((flags & STYLE_BUTTON) == 0) {
                        textY = GameMidlet.screenHeight() - 35;
                    }
                } else {
                    textY = GameMidlet.screenHeight() - 35;
                    textX = 12;
                }
                if (lines.length > 2) {
                    textY -= lineHeight * (lines.length - 2);
                }
            } else {
                textY = GameMidlet.screenHeight();
            }
        }
        if (state == STYLE_TITLE && lines != null) {
            // With BUTTON only the first wrapped line is drawn, in font 2, and the other lines are
            // not shown.
            if ((flags & STYLE_BUTTON) == 0) {
                int length = lines.length;
                graphics.setFont(STYLE_TITLE);
                graphics.setColor(16777215);
                for (int lineIndex = 0; lineIndex < length; lineIndex++) {
                    graphics.drawString(lines[lineIndex], textX, textY, 20);
                    textY += lineHeight;
                }
                return;
            }
            graphics.setFont(STYLE_BUTTON);
            graphics.drawString(lines[0], textX, textY, 6);
        }
    }

    public void advance(int ticks) {
        if (elapsed < 0) {
            return;
        }
        elapsed += ticks;
        // With duration 5000 and 33 ticks per call, elapsed is 4983 after 151 calls and 5016 after
        // the 152nd, which hides the box.
        if (elapsed > duration && duration != 0) {
            hide();
        }
    }

    public void showText(String text) {
        state = STYLE_TITLE;
        elapsed = 0;
        duration = DEFAULT_DURATION;
        flags = 0;
        // flags must be set before this call, because getWrapWidth reads them to pick the wrap
        // width.
        lines = TextWrapper.wrap(text, getWrapWidth(), STYLE_TITLE);
    }

    public void showTitle(String text) {
        state = STYLE_TITLE;
        elapsed = 0;
        duration = DEFAULT_DURATION;
        flags = STYLE_TITLE;
        lines = TextWrapper.wrap(text, getWrapWidth(), STYLE_TITLE);
    }

    /**
     * DOCKED is always set, so both kinds draw the portrait and wrap at 95; docked only decides
     * whether BUTTON is added.
     */
    public void showPrompt(String text, int frameIndex, boolean docked) {
        state = STYLE_TITLE;
        elapsed = 0;
        duration = DEFAULT_DURATION;
        flags = STYLE_DOCKED;
        if (!docked) {
            flags |= STYLE_BUTTON;
        }
        this.frameIndex = frameIndex;
        lines = TextWrapper.wrap(text, getWrapWidth(), STYLE_TITLE);
    }

    public void hide() {
        elapsed = -1;
        lines = null;
    }

    public void setDuration(int ms) {
        duration = ms;
    }

    /**
     * TITLE is checked first, so flags holding both TITLE and DOCKED wrap at 138.
     */
    private int getWrapWidth() {
        if ((flags & STYLE_TITLE) != 0) {
            return 138;
        }
        if ((flags & STYLE_DOCKED) != 0) {
            return 95;
        }
        return 138;
    }

    public boolean isActive() {
        return elapsed >= 0;
    }
}
