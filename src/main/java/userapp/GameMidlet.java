/*
 * Runs the application's frame loop on AppCanvas: updateFrame advances the active menu or game
 * scene by a clamped time step, paintFrame draws it, and key events reach only that scene. setMode
 * starts a switch by setting transitioning; the next paintFrame draws the loading screen and moves
 * stage from -1 to 0, and each later updateFrame runs one loading step until the target mode is
 * set. startGame begins an intro that pauses scene updates and input until a key release after
 * deadlineMs. Static fields hold the shared mode and flags and a 48-bit random generator that
 * SplashScene also draws from.
 */
package userapp;

import anim2d.Animation;
import portinglib.AppCanvas;
import portinglib.Framework;
import portinglib.GraphicsContext;
import portinglib.Sound;
import portinglib.Texts;

public final class GameMidlet extends AppCanvas {
   private static final int FRAME_CAP = 50;
   public static boolean cheatEnabled = true;
   public static final int MODE_MENU = 0;
   public static final int MODE_GAME = 1;
   public static final int MODE_LOAD_GAME = 2;
   public static final int MODE_LOAD_MENU = 3;
   public static final int MODE_BACK_TO_MENU = 4;
   public static final int MODE_CREDITS = 5;
   public static int mode = MODE_MENU;
   /**
    * Loading step of the passing mode; -1 means idle, paintFrame sets 0, and the last step of each
    * passing mode sets it back to -1.
    */
   private static int stage = -1;
   public static boolean resumePending = false;
   public static String loadingText;
   private static MenuScene menuScene = null;
   public static GameScene gameScene = null;
   private static Animation logoSprite;
   int framesPerSecond = 0;
   /**
    * Stamped by recordTime; until the clock passes it, the logo screen shows no text and key
    * releases cannot end the intro.
    */
   private static long deadlineMs = 0L;
   public static boolean hasHighScore = false;
   public static boolean paused = false;
   public static boolean trialExpired = false;
   private static int idleTicks = 0;
   /**
    * Set by scheduleMusic or the idle check; the next updateFrame clears it and starts sound 20
    * looping.
    */
   private static boolean playMusicNext = false;
   public static boolean transitioning = false;
   private static int loadingDots = 2;
   private static final int DOT_RESET = 2;
   private static final int DOT_MAX = 7;
   private static boolean inIntro = false;
   private static int elapsedTotalMs = 0;
   private static int deltaMs;
   private static byte phase = 0;
   private static int lastTimeMs;
   private static boolean ready;
   private static boolean loaded = false;
   private static boolean quitRequested = false;
   public static boolean cheatShown = false;
   public static boolean isDemo = false;
   private static long randomSeed;

   /**
    * Returns true only when the DemoLink property exists and openUrl accepts it. It then sets
    * quitRequested, so the next updateFrame calls quit. A missing property, a refusal or an
    * exception gives false.
    */
   public static final boolean verifyLink() {
      String link = AppCanvas.getProperty("DemoLink");
      if(link != null) {
         try {
            if(!AppCanvas.openUrl(link)) {
               return false;
            }

            requestQuit();
            return true;
         } catch (Exception ex) {
            ;
         }
      }

      return false;
   }

   public GameMidlet() {
      loadingText = Texts.get(20);
      this.setStartupDelay(2000);
      String cheatProp = Framework.midlet.getAppProperty("glu-cheat");
      // Off unless the property is exactly "true"; a missing property leaves it off, and
      // cheatShown copies the result.
      cheatEnabled = false;
      if(cheatProp != null && cheatProp.equals("true")) {
         cheatEnabled = true;
      }
      cheatShown = cheatEnabled;

      menuScene = new MenuScene(this);
      gameScene = new GameScene();
      seedRandom(-559038737);
   }

   protected void initScreens() {
      // gcAndWait after each load runs the collector and sleeps 100 ms before the next allocation.
      GraphicsContext.preloadImage(48, -1);
      gcAndWait();
      GraphicsContext.preloadImage(48, 0);
      gcAndWait();
      GraphicsContext.preloadResource(86);
      gcAndWait();
      logoSprite = new Animation(132, 114);
      gcAndWait();
      // trialExpired ends true if AnimTable fails to load or, when it loads, SaveData reports
      // nothing present; SaveData is not read after an AnimTable failure.
      trialExpired = false;
      AnimTable.load();
      if(!AnimTable.loaded) {
         trialExpired = true;
      } else {
         SaveData.load();
         if(!SaveData.present) {
            trialExpired = true;
         }
      }

      // With dirty cleared, scheduleMusic in menu mode stops sound rather than queuing music until
      // dirty is set again.
      SaveData.dirty = false;
      gcAndWait();
      menuScene.init();
      gcAndWait();
   }

   public static Animation getLogo() {
      return logoSprite;
   }

   public void startGame() {
      Sound.pauseAll();
      Sound.stopAll();
      // While inIntro holds and no transition runs, updateFrame skips all scene and music work and
      // paintFrame draws the logo screen.
      inIntro = true;
      phase = 0;
      if(mode == MODE_GAME) {
         gameScene.onInterrupt();
      } else {
         menuScene.onInterrupt();
      }

   }

   public void recordTime() {
      deadlineMs = System.currentTimeMillis();
   }

   private void refreshMode() {
      scheduleMusic();
   }

   protected static void setMuted(boolean muted) {
      Sound.setMusicEnabled(!muted);
      Sound.setEffectsEnabled(!muted);
   }

   /**
    * Only mode 0 with SaveData.dirty can queue menu music for the next frame. Modes 1 and 2 stop
    * all sound. Modes 3 and 4 leave sound and playMusicNext as they are.
    */
   public static void scheduleMusic() {
      if(mode != MODE_GAME && mode != MODE_LOAD_GAME) {
         if(mode == MODE_MENU) {
            if(SaveData.dirty) {
               playMusicNext = menuScene.wantsMusic();
            } else {
               Sound.stopAll();
               playMusicNext = false;
            }
         }
      } else {
         Sound.stopAll();
         playMusicNext = false;
      }
   }

   protected int updateFrame(int timeMs) {
      if(quitRequested) {
         quit();
      }

      deltaMs = timeMs - lastTimeMs;
      // 40 ms gives 25 frames per second. The check avoids dividing by zero when two frames share
      // a timestamp.
      if(deltaMs != 0) {
         framesPerSecond = 1000 / deltaMs;
      }

      lastTimeMs = timeMs;
      elapsedTotalMs += deltaMs;
      // The clamp follows the update of elapsedTotalMs, so the total keeps the full gap while
      // scenes step by at most 100 ms: a 250 ms stall adds 250 to the total but passes 100 on.
      if(deltaMs > 100) {
         deltaMs = 100;
      }

      if(inIntro && !transitioning) {
         return FRAME_CAP;
      } else {
         // Restart the menu music after a few idle frames once it has stopped
         if(mode == MODE_MENU && SaveData.dirty && menuScene.wantsMusic() && !Sound.isPlaying(20)) {
            // idleTicks counts qualifying frames, keeps its count across frames that don't
            // qualify, and resets only on reload; from 0 the first reload comes on the seventh
            // qualifying frame, then every sixth.
            if(idleTicks > 5) {
               Sound.load(20);
               playMusicNext = true;
               idleTicks = 0;
            }

            ++idleTicks;
         }

         if(playMusicNext) {
            playMusicNext = false;
            Sound.play(20, true);
         }

         switch(mode) {
         case MODE_MENU:
            menuScene.update(deltaMs);
            break;
         case MODE_GAME:
            gameScene.update(deltaMs);
            break;
         case MODE_LOAD_GAME:
            // Each step runs on its own frame so the loading screen repaints between them; stage
            // reaches 0 only in paintFrame, so no step runs before one loading frame is drawn.
            if(stage == 0) {
               resumePending = false;
               scheduleMusic();
               menuScene.unload();
               ++stage;
            } else if(stage == 1) {
               Texts.clearCache();
               gcAndWait();
               ++stage;
            } else if(stage == 2) {
               gameScene.load();
               ++stage;
               break;
            } else if(stage == 3) {
               stage = -1;
               mode = MODE_GAME;
               transitioning = false;
               resetFrameClock();
            }
            break;
         case MODE_LOAD_MENU:
            if(stage == 0) {
               gameScene.unload();
               ++stage;
            } else if(stage == 1) {
               Texts.clearCache();
               gcAndWait();
               ++stage;
            } else if(stage == 2) {
               // With a high score that screen is selected and shown; otherwise the main screen is
               // selected, and shown only when resumePending is set.
               if(hasHighScore) {
                  menuScene.selectScreen(MenuScene.SCREEN_HIGH_SCORE);
                  menuScene.showScreen(MenuScene.SCREEN_HIGH_SCORE);
               } else {
                  menuScene.selectScreen(MenuScene.SCREEN_MAIN);
                  if(resumePending) {
                     menuScene.showScreen(MenuScene.SCREEN_MAIN);
                  }
               }

               menuScene.load();
               ++stage;
            } else if(stage == 3) {
               stage = -1;
               mode = MODE_MENU;
               transitioning = false;
               scheduleMusic();
               resetFrameClock();
            }
            break;
         case MODE_BACK_TO_MENU:
            // This path unloads and loads neither scene, unlike MODE_LOAD_MENU.
            if(stage == 0) {
               gcAndWait();
               ++stage;
            } else if(stage == 1) {
               menuScene.selectScreen(MenuScene.SCREEN_MAIN);
               menuScene.showScreen(MenuScene.SCREEN_MAIN);
               ++stage;
            } else if(stage == 2) {
               stage = -1;
               mode = MODE_MENU;
               transitioning = false;
               scheduleMusic();
               resetFrameClock();
            }
         }

         return FRAME_CAP;
      }
   }

   protected void onKeyPressed(int key) {
      // Presses are dropped during the intro, while transitioning, and in any mode other than
      // MODE_MENU and MODE_GAME.
      if(!inIntro) {
         if(!transitioning) {
            if(mode == MODE_MENU) {
               menuScene.keyPressed(key);
            } else if(mode == MODE_GAME) {
               gameScene.keyPressed(key);
            }

         }
      }
   }

   protected void onKeyReleased(int key) {
      if(inIntro) {
         // The intro can be closed only after deadlineMs, which recordTime sets, and only with
         // select or '5'.
         if(deadlineMs < System.currentTimeMillis() && (key == -5 || key == KeyCodes.KEY_5)) {
            inIntro = false;
            refreshMode();
         }

      } else {
         if(!transitioning) {
            if(mode == MODE_MENU) {
               menuScene.keyReleased(key);
            } else if(mode == MODE_GAME) {
               gameScene.keyReleased(key);
            }

         }
      }
   }

   public static void setMode(int newMode) {
      // A value other than the three handled below is stored with no transition;
      // setMode(MODE_CREDITS) leaves a mode that updateFrame and the scene switch in paintFrame
      // both skip. MODE_GAME and MODE_MENU become their loading modes, and the target mode is set
      // only by the final loading step.
      mode = newMode;
      if(newMode == MODE_GAME) {
         mode = MODE_LOAD_GAME;
         transitioning = true;
      } else if(newMode == MODE_MENU) {
         mode = MODE_LOAD_MENU;
         transitioning = true;
      } else if(newMode == MODE_BACK_TO_MENU) {
         mode = MODE_BACK_TO_MENU;
         transitioning = true;
      }

   }

   protected void paintFrame(GraphicsContext gc) {
      // Stage leaves -1 only here, after the loading screen has been drawn at least once.
      if(transitioning) {
         drawLoading(gc);
         if(stage == -1) {
            stage = 0;
         }

      } else if(inIntro) {
         drawLogoScreen(gc);
      } else {
         gc.setFont(2);
         switch(mode) {
         case MODE_MENU:
            menuScene.paint(gc);
            break;
         case MODE_GAME:
            try {
               gameScene.paint(gc);
            } catch (Exception ex) {
               ;
            }
            break;
         default:
            break;
         }

         if(cheatShown) {
            gc.setColor(16777215);
            gc.setFont(1);
            gc.drawString("cheat", 0, 0, 20);
         }
      }
   }

   static void drawLoading(GraphicsContext gc) {
      int width = screenWidth();
      int height = screenHeight();
      gc.setBoxStyle(1);
      gc.setFillColor(0);
      gc.drawBox(0, 0, width, height);
      gc.setFont(2);
      gc.setColor(16777215);
      String text = loadingText;
      // Measured before the dots are added, so the left edge of the text stays put as dots grow.
      int textWidth = GraphicsContext.stringWidth(2, text);

      for(int i = 0; i < loadingDots; ++i) {
         text = text + '.';
      }

      // The count rises after the text is built; after a 7-dot frame it becomes 8, fails the check
      // and drops to 2, giving 2 through 7 and back.
      loadingDots = ++loadingDots <= DOT_MAX?loadingDots:DOT_RESET;
      gc.drawString(text, (width - textWidth) / 2, height / 2, 0);
   }

   static void drawLogoScreen(GraphicsContext gc) {
      int width = screenWidth();
      int height = screenHeight();
      gc.setBoxStyle(1);
      gc.setFillColor(0);
      gc.drawBox(0, 0, width, height);
      // Until deadlineMs passes only the black box is drawn; Texts.get(0) appears after it.
      if(deadlineMs > System.currentTimeMillis()) {
         return;
      }
      gc.setFont(2);
      gc.setColor(16777215);
      gc.drawString(Texts.get(0), width / 2, height / 2, 17);
   }

   public static void onPause() {
   }

   public static void gcAndWait() {
      try {
         System.gc();
         Thread.sleep(100L);
      } catch (Throwable t) {
         t.printStackTrace();
      }

   }

   public static void requestQuit() {
      quitRequested = true;
   }

   // Linear congruential generator using the same constants as java.util.Random
   public static void seedRandom(int seed) {
      // The int seed is sign-extended before the XOR, and the mask keeps the low 48 bits.
      randomSeed = (seed ^ 25214903917L) & 281474976710655L;
   }

   static int nextRandomInt() {
      return nextBits(32);
   }

   static int nextBits(int bits) {
      // Advances the state and returns its top bits; with 32 bits the result fills the int and may
      // be negative, with 31 it never is.
      randomSeed = randomSeed * 25214903917L + 11L & 281474976710655L;
      return (int)(randomSeed >>> 48 - bits);
   }

   static int nextIntBounded(int bound) {
      // A bound of zero or less gives 0 without advancing the state.
      if(bound <= 0) {
         return 0;
      } else if((bound & -bound) == bound) {
         return (int)((long)bound * nextBits(31) >> 31);
      } else {
         int bits;
         int value;
         // Other bounds use a remainder, and a draw is repeated when bits - value + bound - 1
         // overflows, which happens only for draws in the incomplete last block of size bound,
         // keeping the results even.
         do {
            bits = nextBits(31);
            value = bits % bound;
         } while(bits - value + (bound - 1) < 0);

         return value;
      }
   }

   protected void drawFrameBuffer(byte[] data, int x, int y, int width, int height) {
      FrameBuffer.draw(data, x, y, width, height);
   }
}
