/*
 * Cycles a caption through AnimCatalog entries above a sprite, lets the player pick one, plays a
 * short selection animation and passes the pick to SaveData. While waiting, each update moves to
 * the next entry unless cheatShown is set, in which case right or '6' steps by hand; select or '5'
 * moves to the play state, which shows sprite frame 1 for 800 ms, then to the end state, whose
 * frame depends on the pick. The mirrored flag from init switches each table lookup to its
 * mirrored form and is passed to the save.
 */
package userapp;

import anim2d.Animation;
import portinglib.GraphicsContext;
import portinglib.Texts;

class SplashScene extends BaseScene {

    private static final int idleLimit = 1000;

    private static final int STATE_WAIT = 0;
    private static final int STATE_PLAY = 1;
    private static final int STATE_END = 2;
    private int x;

    /**
     * Sprite frame for sprite.draw: 0 while waiting, 1 while playing, and the value chosen in
     * advanceState at the end.
     */
    private int frame;
    private Animation sprite;

    private static final int PLAY_MS = 800;
    private static final int WAIT_MS = 500;

    private int state;
    /**
     * Time in the current state; advanceState resets it, and while waiting it only grows.
     */
    private int elapsedMs;
    private int animIndex;
    private int frameIndex;
    private int frameValue;
    private boolean mirrored;

    SplashScene() {
        x = 0;
        frame = 0;
        sprite = null;
        state = STATE_WAIT;
        elapsedMs = 0;
        animIndex = 0;
        frameIndex = 0;
        frameValue = 0;
        mirrored = false;
    }

    public void init(GameScene gameScene, boolean useMirrored) {
        super.attach(gameScene);
        mirrored = useMirrored;
        sprite = new Animation(173, 258);
    }

    public void release() {
        super.release();
        sprite = null;
    }

    public void reset() {
        state = STATE_WAIT;
        elapsedMs = 0;
        // Starts on entry 0 or 1, drawn from the shared generator in GameMidlet; frameIndex is
        // left as it was.
        animIndex = GameMidlet.nextIntBounded(2);
        frame = 0;
    }

    public void setX(int newX) {
        x = newX;
    }

    public void paintOverlay(GraphicsContext gc) {
    }

    public void paint(GraphicsContext gc) {
        int animId = -1;
        if (mirrored) {
            AnimCatalog.selectMirrored(animIndex);
            animId = AnimCatalog.mirroredFrame(animIndex, frameIndex);
        } else {
            AnimCatalog.select(animIndex);
            animId = AnimCatalog.frame(animIndex, frameIndex);
        }

        gc.drawImage(272, x, 140, 17);
        sprite.draw(gc, frame, elapsedMs, x, 140, 0);

        // Text 187 shows only while waiting with the cheat off; otherwise the current entry's text
        // from AnimCatalog is drawn in font 1.
        if (state < STATE_PLAY && !GameMidlet.cheatShown) {
            gc.setFont(2);
            gc.drawString(Texts.get(187), x, 180, 3);
        } else {
            gc.setFont(1);
            gc.drawString(Texts.get(animId), x, 180, 3);
        }
    }

    public void update(int deltaMs) {
        elapsedMs += deltaMs;

        switch (state) {
            case STATE_WAIT:
                if (!GameMidlet.cheatShown) {
                    // Called once per update whatever deltaMs is, so the entry changes every
                    // frame.
                    advanceFrame();
                }
                break;

            case STATE_PLAY:
                frame = 1;
                if (elapsedMs > PLAY_MS) {
                    advanceState();
                }
                break;

            case STATE_END:
                // After 500 ms in the end state, each update saves the pick and sets slot 0.
                if (elapsedMs > WAIT_MS) {
                    SaveData.save(mirrored, animIndex, frameIndex);
                    SaveData.setSlot(0);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Steps to the next entry. Past counts[animIndex] it wraps to frame 0 of the next animation,
     * and after animation 2 back to 0. For example, with counts[0] = 2, animIndex 0 and frameIndex 1
     * become animIndex 1 and frameIndex 0. The counts table needs at least three entries.
     */
    private void advanceFrame() {
        int[] counts = null;
        if (mirrored) {
            counts = AnimTable.MIRRORED_COUNTS;
        } else {
            counts = AnimTable.COUNTS;
        }

        frameIndex++;
        if (frameIndex >= counts[animIndex]) {
            frameIndex = 0;
            animIndex++;
            if (animIndex >= 3) {
                animIndex = 0;
            }
        }

        if (mirrored) {
            frameValue = AnimCatalog.mirroredFrameValue(animIndex, frameIndex);
        } else {
            frameValue = AnimCatalog.frameValue(animIndex, frameIndex);
        }
    }

    private void advanceState() {
        state++;
        elapsedMs = 0;

        if (state == STATE_END) {
            // Frame index 3 has its own end frame, 8 or 9 when mirrored; otherwise the frame is 2
            // + animIndex, plus 3 when mirrored, so animIndex 2 mirrored gives 7.
            if (frameIndex == 3) {
                frame = mirrored ? 9 : 8;
            } else {
                frame = 2 + animIndex + (mirrored ? 3 : 0);
            }
        }
    }

    public void onKeyPressed(int key) {
    }

    public void onKeyReleased(int key) {
        switch (state) {
            case STATE_WAIT:
                // Only the waiting state reacts to key releases.
                if (key == -5 || key == KeyCodes.KEY_5) {
                    advanceState();
                } else if (GameMidlet.cheatShown && (key == -4 || key == KeyCodes.KEY_6)) {
                    advanceFrame();
                }
                break;
            default:
                break;
        }
    }

    public boolean isDone() {
        return false;
    }
}
