package portinglib;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Stand-in for the porting library's canvas: a full-screen Canvas whose thread, once shown, waits
 * the startup delay, runs initScreens once, then loops updateFrame and repaint, sleeping the ms
 * that updateFrame returns. Frames, paints and keys run one at a time, locked on the canvas; keys
 * and paints wait for initScreens. Key codes are handed on raw.
 */
public abstract class AppCanvas extends Canvas implements Runnable {
    private static AppCanvas current;
    private int startupDelayMs = 0;
    private Thread thread = null;
    private boolean running = false;
    private boolean initialized = false;
    private long clockStartMs;
    private int lastTimeMs = 0;

    protected AppCanvas() {
        setFullScreenMode(true);
        current = this;
    }

    protected abstract void initScreens();

    /** Runs one frame at timeMs since the loop started; returns the ms to sleep. */
    protected abstract int updateFrame(int timeMs);

    protected abstract void paintFrame(GraphicsContext gc);

    protected abstract void onKeyPressed(int key);

    protected abstract void onKeyReleased(int key);

    public static String getProperty(String name) {
        return Framework.midlet.getAppProperty(name);
    }

    /** Hands the URL to the phone; false when the phone refuses it. */
    public static boolean openUrl(String url) {
        try {
            Framework.midlet.platformRequest(url);
            return true;
        } catch (ConnectionNotFoundException ex) {
            return false;
        }
    }

    public static int screenWidth() {
        return current.getWidth();
    }

    public static int screenHeight() {
        return current.getHeight();
    }

    public void setStartupDelay(int ms) {
        startupDelayMs = ms;
    }

    /** The time since the last frame is not passed on: the next frame follows it directly. */
    protected void resetFrameClock() {
        clockStartMs = System.currentTimeMillis() - lastTimeMs;
    }

    public void quit() {
        running = false;
        Framework.midlet.notifyDestroyed();
    }

    protected void showNotify() {
        if (thread == null) {
            running = true;
            thread = new Thread(this);
            thread.start();
        }
    }

    public void run() {
        sleep(startupDelayMs);
        synchronized (this) {
            initScreens();
            initialized = true;
        }
        clockStartMs = System.currentTimeMillis();
        while (running) {
            int sleepMs;
            synchronized (this) {
                lastTimeMs = (int) (System.currentTimeMillis() - clockStartMs);
                sleepMs = updateFrame(lastTimeMs);
            }
            repaint();
            serviceRepaints();
            sleep(sleepMs);
        }
    }

    private static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
        }
    }

    protected void paint(Graphics g) {
        synchronized (this) {
            if (initialized) {
                paintFrame(new GraphicsContext(g));
            } else {
                g.setColor(0);
                g.fillRect(0, 0, getWidth(), getHeight());
            }
        }
    }

    protected void keyPressed(int keyCode) {
        synchronized (this) {
            if (initialized) {
                onKeyPressed(keyCode);
            }
        }
    }

    protected void keyReleased(int keyCode) {
        synchronized (this) {
            if (initialized) {
                onKeyReleased(keyCode);
            }
        }
    }
}
