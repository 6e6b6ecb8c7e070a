/*
 * Names key codes by their character values, so KEY_5 is 53 and KEY_A is 65; the last group is
 * given only as plain numbers. GameMidlet, NameEntry and SplashScene test a digit code together
 * with a negative code in the same branch, for example -5 or KEY_5 for select.
 */
package userapp;

public class KeyCodes {
    // Standard ASCII characters
    public static final int KEY_COMMA   = ',';
    public static final int KEY_MINUS   = '-';
    public static final int KEY_PERIOD  = '.';
    public static final int KEY_SLASH   = '/';
    
    // Number keys (ASCII)
    public static final int KEY_0 = '0';
    public static final int KEY_1 = '1';
    public static final int KEY_2 = '2';
    public static final int KEY_3 = '3';
    public static final int KEY_4 = '4';
    public static final int KEY_5 = '5';
    public static final int KEY_6 = '6';
    public static final int KEY_7 = '7';
    public static final int KEY_8 = '8';
    public static final int KEY_9 = '9';
    
    public static final int KEY_COLON     = ':';
    public static final int KEY_SEMICOLON = ';';
    public static final int KEY_LESS      = '<';
    public static final int KEY_EQUALS    = '=';
    public static final int KEY_GREATER   = '>';
    public static final int KEY_QUESTION  = '?';
    public static final int KEY_AT        = '@';
    
    // Uppercase letters
    public static final int KEY_A = 'A';
    public static final int KEY_B = 'B';
    public static final int KEY_C = 'C';
    public static final int KEY_D = 'D';
    public static final int KEY_E = 'E';
    public static final int KEY_F = 'F';
    public static final int KEY_G = 'G';
    public static final int KEY_H = 'H';
    public static final int KEY_I = 'I';
    
    // Lowercase letters
    public static final int KEY_LOWER_B = 'b';
    public static final int KEY_LOWER_E = 'e';
    public static final int KEY_LOWER_L = 'l';
    public static final int KEY_LOWER_T = 't';
    
    public static final int KEY_BAR = '|';
    
    /**
     * These codes are given only by number, with no character named.
     */
    public static final int KEY_CODE_132 = 132;
    public static final int KEY_CODE_145 = 145;
    public static final int KEY_CODE_151 = 151;
    public static final int KEY_CODE_157 = 157;
    public static final int KEY_CODE_159 = 159;
    public static final int KEY_CODE_173 = 173;
    public static final int KEY_CODE_179 = 179;
    public static final int KEY_CODE_185 = 185;
    public static final int KEY_CODE_190 = 190;
}
