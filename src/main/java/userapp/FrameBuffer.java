/*
 * Converts grey bytes into opaque ARGB pixels in a shared static array that is the size of the
 * screen, clipping each pixel on its own.
 */
package userapp;

/**
 * A screen-sized buffer of ARGB pixels. draw copies a block of grey levels, one byte a pixel and
 * width bytes a row, into it at x, y; what falls outside the screen is left out.
 */
final class FrameBuffer {
    static final int[] pixels = new int[PlatformInfo.SCREEN_WIDTH * PlatformInfo.SCREEN_HEIGHT];

    static void draw(byte[] data, int x, int y, int width, int height) {
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                int px = x + column;
                int py = y + row;
                // Clipping is done per pixel, so a block partly off the screen still draws the
                // part that is on it.
                if (px >= 0 && px < PlatformInfo.SCREEN_WIDTH && py >= 0 && py < PlatformInfo.SCREEN_HEIGHT) {
                    // The mask reads the byte as 0 to 255: (byte) 255, which is -1, becomes 255.
                    int grey = data[row * width + column] & 0xff;
                    // The same grey goes into red, green and blue with full alpha: grey 1 gives
                    // 0xff010101.
                    pixels[py * PlatformInfo.SCREEN_WIDTH + px] = 0xff000000 | grey << 16 | grey << 8 | grey;
                }
            }
        }
    }
}
