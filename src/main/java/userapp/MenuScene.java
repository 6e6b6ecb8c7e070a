/*
 * Keeps a screen number that sends update, paint and keys either to the main screen or to a name
 * entry. The name entry is built on demand and released once a name is stored. init has to run
 * before anything else: it builds the main screen, starts on screen 0, applies the saved sound
 * setting as the mute state and loads the banner image. Up and down choices wrap around the two
 * items. Select either starts the game or flips the sound, which saves the setting and reschedules
 * the music. elapsedMs, which grows with every update, drives the logo animation.
 */
package userapp;

import portinglib.GraphicsContext;
import portinglib.Texts;

/**
 * Mode 0. Screen 0 is the main menu (Play, Sound on/off), screen 21 the high-score name entry,
 * drawn over screen 0. selectScreen picks the screen that is drawn and gets the keys, showScreen
 * sets it up afresh. Choices are made when a key is released.
 */
final class MenuScene {
   static final int SCREEN_MAIN = 0;
   static final int SCREEN_HIGH_SCORE = 21;
   private static final int ITEM_PLAY = 0;
   private static final int ITEM_SOUND = 1;
   private static final int ITEM_COUNT = 2;
   private static final int TEXT_PLAY = 21;
   private static final int TEXT_SOUND_ON = 22;
   private static final int TEXT_SOUND_OFF = 23;
   private static final int IMAGE_BANNER = 1;
   /**
    * The items are drawn at y 190 and y 220, since each item adds ITEM_SPACING.
    */
   private static final int ITEM_TOP = 190;
   private static final int ITEM_SPACING = 30;
   int screen = SCREEN_MAIN;
   MainScreen mainScreen = null;
   NameEntry nameEntry = null;
   private int elapsedMs = 0;

   // GameMidlet's members that the menu uses are static, so the scene keeps no reference to it.
   MenuScene(GameMidlet game) {
   }

   void init() {
      this.mainScreen = new MainScreen();
      this.mainScreen.setPosition(GameMidlet.screenWidth() / 2, 0);
      // selectScreen only sets which screen receives calls. showScreen prepares it, so both calls
      // are needed.
      this.selectScreen(SCREEN_MAIN);
      this.showScreen(SCREEN_MAIN);
      // The mute state follows the stored sound setting from the start.
      GameMidlet.setMuted(!GameConfig.soundEnabled);
      this.load();
   }

   void load() {
      GraphicsContext.loadImage(IMAGE_BANNER);
   }

   void unload() {
      GraphicsContext.unloadImage(IMAGE_BANNER);
   }

   // The release of a key held through an interruption never comes, so the arrows let go.
   void onInterrupt() {
      // nameEntry exists only while screen 21 is set up. Otherwise there is nothing to let go.
      if(this.nameEntry != null) {
         this.nameEntry.upHeld = false;
         this.nameEntry.downHeld = false;
      }
   }

   boolean wantsMusic() {
      return GameConfig.soundEnabled;
   }

   void selectScreen(int newScreen) {
      this.screen = newScreen;
   }

   void showScreen(int newScreen) {
      // A new entry is centred on the screen, has the main screen as its parent, and starts with
      // the stored name or an empty one.
      if(newScreen == SCREEN_HIGH_SCORE) {
         this.nameEntry = new NameEntry();
         this.nameEntry.init(GameMidlet.screenWidth() / 2, GameMidlet.screenHeight() / 2, this.mainScreen);
         this.nameEntry.setName(GameConfig.playerName == null ? "" : GameConfig.playerName);
      } else {
         // Returning to screen 0 always puts the choice back on Play.
         this.mainScreen.item = ITEM_PLAY;
      }
   }

   void update(int deltaMs) {
      this.elapsedMs += deltaMs;
      if(this.screen == SCREEN_HIGH_SCORE) {
         // Only the name entry needs a tick. The main screen animates from elapsedMs.
         this.nameEntry.onTick(deltaMs);
      }
   }

   void paint(GraphicsContext gc) {
      if(this.screen == SCREEN_HIGH_SCORE) {
         this.nameEntry.paint(gc);
      } else {
         this.mainScreen.paint(gc);
      }
   }

   void keyPressed(int key) {
      if(this.screen == SCREEN_HIGH_SCORE) {
         this.nameEntry.onKeyPressed(key);
      }
   }

   void keyReleased(int key) {
      if(this.screen == SCREEN_HIGH_SCORE) {
         // The name is stored only when the entry accepts the key and the key is select (-5) or 5.
         // Clearing hasHighScore, releasing the entry and going back to screen 0 all follow.
         if(this.nameEntry.handleKey(key) && (key == -5 || key == KeyCodes.KEY_5)) {
            GameConfig.playerName = this.nameEntry.getName();
            GameMidlet.hasHighScore = false;
            this.nameEntry.release();
            this.nameEntry = null;
            this.selectScreen(SCREEN_MAIN);
            this.showScreen(SCREEN_MAIN);
         }
      } else if(key == -1 || key == KeyCodes.KEY_2) {
         // Adding ITEM_COUNT keeps the value non-negative: up from Play gives (0 + 2 - 1) % 2 = 1,
         // which is Sound.
         this.mainScreen.item = (this.mainScreen.item + ITEM_COUNT - 1) % ITEM_COUNT;
      } else if(key == -2 || key == KeyCodes.KEY_8) {
         // Down from Sound gives (1 + 1) % 2 = 0, which wraps back to Play.
         this.mainScreen.item = (this.mainScreen.item + 1) % ITEM_COUNT;
      } else if(key == -5 || key == KeyCodes.KEY_5) {
         this.choose(this.mainScreen.item);
      }
   }

   private void choose(int item) {
      if(item == ITEM_PLAY) {
         // While the trial has expired, Play only offers the demo link.
         if(GameMidlet.trialExpired) {
            GameMidlet.verifyLink();
         } else {
            GameMidlet.setMode(GameMidlet.MODE_GAME);
         }
      } else {
         // The sound toggle flips the setting, sets the mute state, saves to the current slot,
         // marks the save dirty and reschedules the music, in that order.
         GameConfig.soundEnabled = !GameConfig.soundEnabled;
         GameMidlet.setMuted(!GameConfig.soundEnabled);
         GameConfig.save(SaveData.slot);
         SaveData.dirty = true;
         GameMidlet.scheduleMusic();
      }
   }

   /**
    * Screen 0, and the parent that the name entry is drawn over.
    */
   final class MainScreen extends Widget {
      /**
       * The index of the highlighted item: ITEM_PLAY or ITEM_SOUND.
       */
      int item = ITEM_PLAY;

      void paint(GraphicsContext gc) {
         gc.setBoxStyle(1);
         gc.setFillColor(0);
         gc.drawBox(0, 0, GameMidlet.screenWidth(), GameMidlet.screenHeight());
         gc.drawImage(IMAGE_BANNER, this.x, 20, 17);
         // The logo is drawn at elapsedMs, so it moves on with every menu update.
         GameMidlet.getLogo().draw(gc, 0, elapsedMs, this.x, 100, 0);
         gc.setFont(2);
         String[] items = new String[]{Texts.get(TEXT_PLAY), Texts.get(GameConfig.soundEnabled ? TEXT_SOUND_ON : TEXT_SOUND_OFF)};

         for(int i = 0; i < ITEM_COUNT; ++i) {
            // The chosen item is yellow, the others white.
            gc.setColor(i == this.item ? 16776960 : 16777215);
            gc.drawString(items[i], this.x, ITEM_TOP + i * ITEM_SPACING, 17);
         }

      }
   }
}
