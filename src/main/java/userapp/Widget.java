/*
 * Holds a position set by setPosition, a paint that every screen must supply, and a release that
 * frees nothing by default.
 */
package userapp;

import portinglib.GraphicsContext;

/**
 * The base of the menu's screens: where a screen stands, how it draws and what it frees.
 */
abstract class Widget {
   /**
    * MainScreen uses x as the centre column for its banner, logo and items.
    */
   int x = 0;
   int y = 0;

   void setPosition(int x, int y) {
      this.x = x;
      this.y = y;
   }

   abstract void paint(GraphicsContext gc);

   // The base holds nothing to free; a screen that loads more frees it in its own release.
   void release() {
   }
}
