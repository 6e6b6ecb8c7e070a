package anim2d;

import portinglib.GraphicsContext;

/**
 * Stand-in for the animation library's renderer. No art ships: every frame of an animation is
 * its image's blank placeholder, centred on the point it is drawn at.
 */
public final class Animation {
    private final int imageId;

    /** The animation's own data is not read: only its image's placeholder is drawn. */
    public Animation(int animationId, int imageId) {
        this.imageId = imageId;
    }

    public void draw(GraphicsContext gc, int frame, int elapsedMs, int x, int y, int flags) {
        gc.drawImage(imageId, x, y, 3);
    }
}
