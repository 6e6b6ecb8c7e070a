/*
 * Runs each time the app starts or resumes. It builds the canvas once, registers the MIDlet with
 * Framework, shows the canvas and starts the game. A pause is passed on to GameMidlet.onPause.
 */
package userapp;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import portinglib.Framework;

/**
 * The start: creates the game canvas once, shows it and starts the game, again on each resume.
 */
public final class AppMidlet extends MIDlet {
   private GameMidlet game = null;

   protected void startApp() {
      // A resume calls startApp again, and the canvas built the first time is reused.
      if(game == null) {
         Framework.midlet = this;
         game = new GameMidlet();
      }

      Display.getDisplay(this).setCurrent(game);
      game.startGame();
   }

   protected void pauseApp() {
      GameMidlet.onPause();
   }

   protected void destroyApp(boolean unconditional) {
   }
}
