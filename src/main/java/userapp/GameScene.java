/*
 * Runs the pick and an instruction dialog. It advances and draws them each frame and passes keys
 * to the pick. The static flag GameMidlet.paused, set on an interruption, blocks updates and key
 * presses. The next key release only clears that flag. load must run before update, paint or the
 * key handlers, because they use the pick and the dialog without a null check. unload nulls them
 * again.
 */
package userapp;

import portinglib.GraphicsContext;
import portinglib.Texts;

/**
 * Mode 1: the pick (a SplashScene) and the instructions in a docked DialogBox prompt. Soft key -6
 * leaves for the menu with a full unload, -7 without one. After an interruption the scene holds
 * still until the next key, which only wakes it.
 */
final class GameScene {
    private static final int TEXT_INSTRUCTIONS = 188;

    private SplashScene splash = null;
    private DialogBox dialog = null;

    /** Starts a pick in the plain or, at random, the mirrored set. */
    void load() {
        splash = new SplashScene();
        // The mirrored set is used when the random value in 0 to 1 is 1.
        splash.init(this, GameMidlet.nextIntBounded(2) == 1);
        splash.reset();
        splash.setX(GameMidlet.screenWidth() / 2);
        dialog = new DialogBox();
        dialog.load(true);
        dialog.showPrompt(Texts.get(TEXT_INSTRUCTIONS), 0, true);
    }

    void unload() {
        splash.release();
        splash = null;
        dialog.release();
        dialog = null;
    }

    void onInterrupt() {
        // The flag is static on GameMidlet, so it is not tied to this scene instance.
        GameMidlet.paused = true;
    }

    void update(int deltaMs) {
        // While paused, neither the pick nor the dialog's timer moves.
        if (GameMidlet.paused) {
            return;
        }
        splash.update(deltaMs);
        dialog.advance(deltaMs);
    }

    void paint(GraphicsContext gc) {
        // The whole screen is cleared to black first. The dialog is drawn last so it sits on top
        // of the pick.
        gc.setBoxStyle(1);
        gc.setFillColor(0);
        gc.drawBox(0, 0, GameMidlet.screenWidth(), GameMidlet.screenHeight());
        // 16777215 is 0xffffff, so text is drawn in white.
        gc.setColor(16777215);
        splash.paint(gc);
        splash.paintOverlay(gc);
        dialog.paint(gc);
    }

    void keyPressed(int key) {
        if (!GameMidlet.paused) {
            splash.onKeyPressed(key);
        }
    }

    void keyReleased(int key) {
        // The release that wakes the scene is used up here: it neither leaves the scene nor
        // reaches the pick.
        if (GameMidlet.paused) {
            GameMidlet.paused = false;
        } else if (key == -6) {
            GameMidlet.setMode(GameMidlet.MODE_MENU);
        } else if (key == -7) {
            GameMidlet.setMode(GameMidlet.MODE_BACK_TO_MENU);
        } else {
            splash.onKeyReleased(key);
        }
    }
}
