/*
 * Edits an eight-slot name drawn over a parent widget: setName fills the slots, keys move a cursor
 * and cycle the letter under it through a-z and space, and getName returns the trimmed text.
 * onKeyPressed only marks up or down as held for drawing; handleKey makes the move or letter
 * change and clears the mark, and each letter change ends with capitalize.
 */
package userapp;

import portinglib.GraphicsContext;

final class NameEntry extends Widget {
   Widget parent = null;
   char[] letters;
   int cursor = 0;
   boolean upHeld = false;
   boolean downHeld = false;
   public static final int LETTER_COUNT = 8;
   static final String ALPHABET = "abcdefghijklmnopqrstuvwxyz ";

   void init(int x, int y, Widget parent) {
      super.setPosition(x, y);
      this.parent = parent;
   }

   void setName(String name) {
      // name must not be null; text past eight characters is dropped and short text padded with
      // spaces, so "Bob" fills three slots and leaves five spaces.
      this.letters = new char[LETTER_COUNT];

      for(int i = 0; i < LETTER_COUNT; ++i) {
         if(name.length() <= i) {
            this.letters[i] = ' ';
         } else {
            this.letters[i] = name.charAt(i);
         }
      }

      // The cursor lands just after the text, clamped to the last slot: "" gives 0, "Bob" gives 3,
      // and eight or more characters give 7.
      this.cursor = name.length();
      if(this.cursor >= LETTER_COUNT) {
         this.cursor = 7;
      }

   }

   void onTick(int deltaMs) {
   }

   void paint(GraphicsContext gc) {
      this.parent.paint(gc);
      // Eight cells 15 px apart start 60 px left of centre; the 165 px box starts 30 px further
      // left.
      int x = GameMidlet.screenWidth() / 2 - 60;
      int y = GameMidlet.screenHeight() / 2;
      int boxX = x - 30;
      int boxY = y - 45;
      gc.setBoxStyle(3);
      gc.setFillColor(7362844);
      gc.setColor(16777215);
      gc.drawBox(boxX, boxY, 165, 60);

      for(int i = 0; i < LETTER_COUNT; ++i) {
         if(i == this.cursor) {
            // The images above and below the cursor cell change while upHeld or downHeld is set,
            // and highlight 0 covers that cell alone.
            if(!this.upHeld) {
               gc.drawImage(89, x, y - GraphicsContext.fontHeight(2), 33);
            } else {
               gc.drawImage(93, x, y - GraphicsContext.fontHeight(2), 33);
            }

            if(!this.downHeld) {
               gc.drawImage(88, x, y, 17);
            } else {
               gc.drawImage(92, x, y, 17);
            }

            gc.setHighlight(0);
         }

         if(this.letters[i] != ' ') {
            gc.drawChars(this.letters, i, 1, x, y, 33);
         }

         if(i == this.cursor) {
            gc.setHighlight(-1);
         }

         x += 15;
      }

   }

   public String getName() {
      return String.valueOf(this.letters).trim();
   }

   boolean onKeyPressed(int key) {
      switch(key) {
      case -4:
      case KeyCodes.KEY_6:
         return true;
      case -3:
      case KeyCodes.KEY_4:
         return true;
      case -2:
      case KeyCodes.KEY_8:
         this.downHeld = true;
         return true;
      case -1:
      case KeyCodes.KEY_2:
         this.upHeld = true;
         return true;
      default:
         return false;
      }
   }

   boolean handleKey(int key) {
      switch(key) {
      case -5:
      case KeyCodes.KEY_5:
         return true;
      case -4:
      case KeyCodes.KEY_6:
         // Left and right wrap the cursor: 7 goes to 0 and 0 to 7.
         ++this.cursor;
         if(this.cursor >= LETTER_COUNT) {
            this.cursor = 0;
         }

         return true;
      case -3:
      case KeyCodes.KEY_4:
         --this.cursor;
         if(this.cursor < 0) {
            this.cursor = 7;
         }

         return true;
      case -2:
      case KeyCodes.KEY_8:
         this.downHeld = false;
         this.nextLetter();
         return true;
      case -1:
      case KeyCodes.KEY_2:
         this.upHeld = false;
         this.prevLetter();
         return true;
      default:
         return false;
      }
   }

   void nextLetter() {
      if(this.cursor < LETTER_COUNT) {
         // A character not in the alphabet gives -1, which steps to 0 and becomes 'a'; 'z' steps
         // to space, except at slot 0 where space is replaced by 'a'.
         int index = ALPHABET.indexOf(String.valueOf(this.letters[this.cursor]).toLowerCase().charAt(0));
         ++index;
         if(index >= ALPHABET.length()) {
            index = 0;
         }

         this.letters[this.cursor] = ALPHABET.charAt(index);
         if(this.cursor == 0 && this.letters[this.cursor] == ' ') {
            this.letters[this.cursor] = 'a';
         }

         this.capitalize();
      }
   }

   void prevLetter() {
      if(this.cursor < LETTER_COUNT) {
         // Stepping back from 'a' wraps to space, which slot 0 replaces with 'z'; a character not
         // in the alphabet drops to -2 and also wraps to space.
         int index = ALPHABET.indexOf(String.valueOf(this.letters[this.cursor]).toLowerCase().charAt(0));
         --index;
         if(index < 0) {
            index = ALPHABET.length() - 1;
         }

         this.letters[this.cursor] = ALPHABET.charAt(index);
         if(this.cursor == 0 && this.letters[this.cursor] == ' ') {
            this.letters[this.cursor] = 'z';
         }

         this.capitalize();
      }
   }

   // Upper-cases the first letter of each word and lower-cases the rest
   void capitalize() {
      // Slot 0 is always upper-cased and any letter after a space starts a word, so "ann lee"
      // becomes "Ann Lee"; spaces are left as they are.
      this.letters[0] = String.valueOf(this.letters[0]).toUpperCase().charAt(0);

      for(int i = 1; i < LETTER_COUNT; ++i) {
         if(this.letters[i] != ' ' && this.letters[i - 1] == ' ') {
            this.letters[i] = String.valueOf(this.letters[i]).toUpperCase().charAt(0);
         } else if(this.letters[i] != ' ' && this.letters[i - 1] != ' ') {
            this.letters[i] = String.valueOf(this.letters[i]).toLowerCase().charAt(0);
         }
      }

   }

   void release() {
      super.release();
      this.letters = null;
      this.parent = null;
   }
}
