/*
 * Starts the game in MicroEmulator's Headless host and drives it from tests. Every key and frame
 * is handled while holding the canvas's monitor, so the game's own frame thread cannot run in
 * between. frame draws into a TextRecorder and returns each drawn text with its colour. waitFor
 * draws frames until a condition holds or ten seconds pass.
 */
package userapp;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Assert;
import org.microemu.app.Headless;

import portinglib.Framework;
import portinglib.GraphicsContext;
import portinglib.Texts;

/**
 * Starts the game from a descriptor in MicroEmulator's Headless host, as a phone would, and
 * drives it: keys go to the canvas and frames are drawn while the frame thread is held off.
 */
final class Emulator {
    static GameMidlet game;

    static void start(String descriptor) throws Exception {
        // Runs a resizable 240 by 320 device with the system class loader, takes properties from
        // the descriptor and runs AppMidlet.
        Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader", "system",
                "userapp.AppMidlet", "--propertiesjad", descriptor});
        waitFor(() -> Framework.midlet != null && Display.getDisplay(Framework.midlet).getCurrent() != null);
        game = (GameMidlet) Display.getDisplay(Framework.midlet).getCurrent();
        // The logo appearing is the sign that startup has got far enough to draw.
        waitFor(() -> GameMidlet.getLogo() != null);
        synchronized (game) {
            // initScreens holds the canvas until it ends.
        }
    }

    static void key(int code) {
        // Press and release happen under one lock, so no frame runs between them.
        synchronized (game) {
            game.onKeyPressed(code);
            game.onKeyReleased(code);
        }
    }

    /** The texts that one frame draws, a line each, as text@colour. */
    static String frame() {
        TextRecorder recorder = new TextRecorder();
        synchronized (game) {
            game.paintFrame(new GraphicsContext(recorder));
        }
        return recorder.texts.toString();
    }

    /** Draws frames until the condition holds; a transition moves on only after a drawn frame. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // After ten seconds the assertion fails the test.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            Assert.assertTrue("timed out", System.currentTimeMillis() < deadline);
            // game is null during start's first wait, so no frames are drawn then.
            if (game != null) {
                frame();
            }
            Thread.sleep(20);
        }
    }

    static MenuScene menu() throws Exception {
        // menuScene is read by reflection from a static field on GameMidlet.
        Field field = GameMidlet.class.getDeclaredField("menuScene");
        field.setAccessible(true);
        return (MenuScene) field.get(null);
    }

    /** From the logo screen or the menu into a running pick. */
    static void toGame() throws Exception {
        // Texts.get(0) on screen means the logo screen, and select moves on from it to the menu.
        if (frame().contains(Texts.get(0))) {
            key(-5);
        }
        menu().mainScreen.item = 0;
        key(-5);
        waitFor(() -> GameMidlet.mode == GameMidlet.MODE_GAME && !GameMidlet.transitioning);
    }

    /** Keeps the texts drawn; draws nothing else. */
    static final class TextRecorder extends Graphics {
        final StringBuffer texts = new StringBuffer();
        int color;

        public void setFont(Font font) {
        }

        public void fillRect(int x, int y, int width, int height) {
        }

        public void drawRect(int x, int y, int width, int height) {
        }

        public void drawImage(Image image, int x, int y, int anchor) {
        }

        public void setColor(int rgb) {
            color = rgb;
        }

        public void drawChars(char[] chars, int offset, int length, int x, int y, int anchor) {
            // A colour is written in lower-case hex without leading zeros: white is ffffff, yellow
            // ffff00.
            texts.append(new String(chars, offset, length)).append('@').append(Integer.toHexString(color)).append('\n');
        }
    }
}
