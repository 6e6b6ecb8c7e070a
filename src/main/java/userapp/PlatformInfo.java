/*
 * Holds fixed device and platform values as public constants, namely key codes, screen and grid
 * sizes, mode and error codes, version and capability strings, and many boolean capability flags,
 * plus a single mutable launch counter.
 */
package userapp;

public class PlatformInfo {
  /**
   * KEY_0 to KEY_9 run from 48 to 57 in order, the character codes of the digits, so a digit key's
   * value is its code minus KEY_0; for example, 53 - 48 = 5.
   */
  public static final int KEY_0 = 48;
  public static final int KEY_1 = 49;
  public static final int KEY_2 = 50;
  public static final int KEY_3 = 51;
  public static final int KEY_4 = 52;
  public static final int KEY_5 = 53;
  public static final int KEY_6 = 54;
  public static final int KEY_7 = 55;
  public static final int KEY_8 = 56;
  public static final int KEY_9 = 57;
  /**
   * 42 and 35 are the character codes of '*' and '#'.
   */
  public static final int KEY_STAR = 42;
  public static final int KEY_POUND = 35;

    public static final String PLATFORM_NAME = "java";
    public static final String DEVICE_MODEL = "motorola_v8_lido";
    public static final String FIRMWARE_VERSION = "1816";

    /**
     * 240 by 320 is the portrait size; SCREEN_SIZE_TEXT at the end gives a different height, so
     * the two cannot be swapped for each other.
     */
    public static final int SCREEN_WIDTH = 240;
    public static final int SCREEN_HEIGHT = 320;
    public static final int GRID_WIDTH = 15;
    public static final int GRID_HEIGHT = 15;

    public static final int LOCALE_INDEX = 1;
    public static final int LANGUAGE_INDEX = 1;

    public static final int PLAYER_COUNT = 1;
    public static final int RENDER_MODE = 2;
    public static final int INPUT_MODE = 2;
    /**
     * Holds the digits of width and height side by side, 240 then 320, not their product 76800, so
     * it is not a pixel count.
     */
    public static final int SCREEN_PIXELS = 240320;
    public static final int DEFAULT_SLOT = 0;
    /**
     * 1048576 is 1024 * 1024, or 2 to the 20th power.
     */
    public static final int MEMORY_LIMIT = 1048576;
    public static final int FONT_SIZE_SMALL = 36;
    public static final int FONT_SIZE_LARGE = 40;
    /**
     * 0 here, separate from the version 10 that GameConfig writes at the head of each save record.
     */
    public static final int SAVE_VERSION = 0;
    public static final int LOAD_MODE = 0;
    /**
     * Every ERROR_ value is negative and distinct, from -1 to -8, with STATUS_OK as 0; they are
     * declared out of numeric order, with -8 coming before -6 and -7.
     */
    public static final int ERROR_GENERIC = -1;
    public static final int ERROR_IO = -2;
    public static final int ERROR_TIMEOUT = -3;
    public static final int ERROR_MEMORY = -4;
    public static final int ERROR_DENIED = -5;
    public static final int STATUS_OK = 0;
    public static final int ERROR_UNSUPPORTED = -8;
    public static final int ERROR_BUSY = -6;
    public static final int ERROR_CLOSED = -7;
    /**
     * These six modes, LOAD_MODE above and the three after FRAME_RATE are all 0.
     */
    public static final int CAPTURE_MODE = 0;
    public static final int PAUSE_MODE = 0;
    public static final int SOUND_MODE = 0;
    public static final int RESERVED_MODE = 0;
    public static final int BACKLIGHT_MODE = 0;
    public static final int ROTATE_MODE = 0;
    /**
     * FRAME_RATE is the only non-zero value among the nearby mode constants, and this class gives
     * it no unit.
     */
    public static final int FRAME_RATE = 33;
    public static final int REPEAT_MODE = 0;
    public static final int SEEK_MODE = 0;
    public static final int MIXER_MODE = 0;
    public static final String CLDC_VERSION = "CLDC11";
    public static final String MIDP_VERSION = "MIDP20";
    public static final int MAX_VOLUME = 10;
    /**
     * Splitting on ';' gives three entries; WORKAROUND_LIST and API_LIST use the same separator
     * and hold four each.
     */
    public static final String OPTIONAL_APIS = "cldc11;midp20;m3g10";
    public static final String JAVA_VERSION = "1.4";
    public static final String M3G_JSR = "jsr184";
    public static final String ENCODING_NAME = "";
    public static final String USER_AGENT = "";
    public static final String LOCALE_TAG = "";
    public static final String ICON_PATH = "";
    /**
     * Exactly eight CAP_FLAG_ constants are true: CAP_FLAG_AX, CAP_FLAG_AH_UPPER,
     * CAP_FLAG_AJ_UPPER, CAP_FLAG_AN_UPPER, CAP_FLAG_BX_SET, CAP_FLAG_CA, CAP_FLAG_CC and
     * CAP_FLAG_CF; all others are false.
     */
    public static final boolean CAP_FLAG_AI = false;
    public static final boolean CAP_FLAG_AJ = false;
    public static final boolean CAP_FLAG_AK = false;
    public static final boolean CAP_FLAG_AL = false;
    public static final boolean CAP_FLAG_AM = false;
    public static final boolean CAP_FLAG_AN = false;
    public static final boolean CAP_FLAG_AO = false;
    public static final boolean CAP_FLAG_AP = false;
    public static final boolean CAP_FLAG_AQ = false;
    public static final boolean CAP_FLAG_AR = false;
    public static final boolean CAP_FLAG_AS = false;
    public static final boolean CAP_FLAG_AT = false;
    public static final boolean CAP_FLAG_AU = false;
    public static final boolean CAP_FLAG_AV = false;
    public static final boolean CAP_FLAG_AW = false;
    public static final boolean CAP_FLAG_AX = true;
    public static final boolean CAP_FLAG_AY = false;
    public static final boolean CAP_FLAG_AZ = false;
    /**
     * Names with an _UPPER suffix are separate constants from the unsuffixed ones above; for
     * example, CAP_FLAG_AX is true while CAP_FLAG_AX_UPPER is false.
     */
    public static final boolean CAP_FLAG_AA_UPPER = false;
    public static final boolean CAP_FLAG_AB_UPPER = false;
    public static final boolean CAP_FLAG_AC_UPPER = false;
    public static final boolean CAP_FLAG_AD_UPPER = false;
    public static final boolean CAP_FLAG_AE_UPPER = false;
    public static final boolean CAP_FLAG_AF_UPPER = false;
    public static final boolean CAP_FLAG_AG_UPPER = false;
    public static final boolean CAP_FLAG_AH_UPPER = true;
    public static final boolean CAP_FLAG_AI_UPPER = false;
    public static final boolean CAP_FLAG_AJ_UPPER = true;
    public static final boolean CAP_FLAG_AK_UPPER = false;
    public static final boolean CAP_FLAG_AL_UPPER = false;
    public static final boolean CAP_FLAG_AM_UPPER = false;
    public static final boolean CAP_FLAG_AN_UPPER = true;
    public static final boolean CAP_FLAG_AO_UPPER = false;
    public static final boolean CAP_FLAG_AP_UPPER = false;
    public static final boolean CAP_FLAG_AQ_UPPER = false;
    public static final boolean CAP_FLAG_AR_UPPER = false;
    public static final boolean CAP_FLAG_AS_UPPER = false;
    public static final boolean CAP_FLAG_AT_UPPER = false;
    public static final boolean CAP_FLAG_AU_UPPER = false;
    public static final boolean CAP_FLAG_AV_UPPER = false;
    public static final boolean CAP_FLAG_AW_UPPER = false;
    public static final boolean CAP_FLAG_AX_UPPER = false;
    public static final boolean CAP_FLAG_AY_UPPER = false;
    public static final boolean CAP_FLAG_AZ_UPPER = false;
    /**
     * This unsuffixed BA to BZ run is separate from the _UPPER run that follows, which stops at
     * BV.
     */
    public static final boolean CAP_FLAG_BA = false;
    public static final boolean CAP_FLAG_BB = false;
    public static final boolean CAP_FLAG_BC = false;
    public static final boolean CAP_FLAG_BD = false;
    public static final boolean CAP_FLAG_BE = false;
    public static final boolean CAP_FLAG_BF = false;
    public static final boolean CAP_FLAG_BG = false;
    public static final boolean CAP_FLAG_BH = false;
    public static final boolean CAP_FLAG_BI = false;
    public static final boolean CAP_FLAG_BJ = false;
    public static final boolean CAP_FLAG_BK = false;
    public static final boolean CAP_FLAG_BL = false;
    public static final boolean CAP_FLAG_BM = false;
    public static final boolean CAP_FLAG_BN = false;
    public static final boolean CAP_FLAG_BO = false;
    public static final boolean CAP_FLAG_BP = false;
    public static final boolean CAP_FLAG_BQ = false;
    public static final boolean CAP_FLAG_BR = false;
    public static final boolean CAP_FLAG_BS = false;
    public static final boolean CAP_FLAG_BT = false;
    public static final boolean CAP_FLAG_BU = false;
    public static final boolean CAP_FLAG_BV = false;
    public static final boolean CAP_FLAG_BW = false;
    public static final boolean CAP_FLAG_BX = false;
    public static final boolean CAP_FLAG_BY = false;
    public static final boolean CAP_FLAG_BZ = false;
    public static final boolean CAP_FLAG_BA_UPPER = false;
    public static final boolean CAP_FLAG_BB_UPPER = false;
    public static final boolean CAP_FLAG_BC_UPPER = false;
    public static final boolean CAP_FLAG_BD_UPPER = false;
    public static final boolean CAP_FLAG_BE_UPPER = false;
    public static final boolean CAP_FLAG_BF_UPPER = false;
    public static final boolean CAP_FLAG_BG_UPPER = false;
    public static final boolean CAP_FLAG_BH_UPPER = false;
    public static final boolean CAP_FLAG_BI_UPPER = false;
    public static final boolean CAP_FLAG_BJ_UPPER = false;
    public static final boolean CAP_FLAG_BK_UPPER = false;
    public static final boolean CAP_FLAG_BL_UPPER = false;
    public static final boolean CAP_FLAG_BM_UPPER = false;
    public static final boolean CAP_FLAG_BN_UPPER = false;
    public static final boolean CAP_FLAG_BO_UPPER = false;
    public static final boolean CAP_FLAG_BP_UPPER = false;
    public static final boolean CAP_FLAG_BQ_UPPER = false;
    public static final boolean CAP_FLAG_BR_UPPER = false;
    public static final boolean CAP_FLAG_BS_UPPER = false;
    public static final boolean CAP_FLAG_BT_UPPER = false;
    public static final boolean CAP_FLAG_BU_UPPER = false;
    public static final boolean CAP_FLAG_BV_UPPER = false;
    /**
     * Four workaround names joined by ';' with no trailing separator.
     */
    public static final String WORKAROUND_LIST = "WORKAROUND_AUDIO_AVOID_SETMEDIATIME;WORKAROUND_AUDIO_AVOID_DEALLOCATE;WORKAROUND_APP_USE_PLATFORM_SCREEN_RESOLUTIONS;WORKAROUND_AUDIO_CHECK_ON_DEVICE_UNAVAILABLE";
    /**
     * CAP_FLAG_BX_SET is not CAP_FLAG_BX: this one is true and the unsuffixed one is false.
     */
    public static final boolean CAP_FLAG_BX_SET = true;
    public static final boolean CAP_FLAG_BY_SET = false;
    public static final boolean CAP_FLAG_BZ_SET = false;
    /**
     * CA to CO continue the unsuffixed flag names after the _SET group, and of these CA, CC and CF
     * are true.
     */
    public static final boolean CAP_FLAG_CA = true;
    public static final boolean CAP_FLAG_CB = false;
    public static final boolean CAP_FLAG_CC = true;
    public static final boolean CAP_FLAG_CD = false;
    public static final boolean CAP_FLAG_CE = false;
    public static final boolean CAP_FLAG_CF = true;
    public static final boolean CAP_FLAG_CG = false;
    public static final boolean CAP_FLAG_CH = false;
    public static final boolean CAP_FLAG_CI = false;
    public static final boolean CAP_FLAG_CJ = false;
    public static final boolean CAP_FLAG_CK = false;
    public static final boolean CAP_FLAG_CL = false;
    public static final boolean CAP_FLAG_CM = false;
    public static final boolean CAP_FLAG_CN = false;
    public static final boolean CAP_FLAG_CO = false;
    public static final String API_LIST = "API_M3G10;API_CLDC11;API_MIDP20;API_MMAPI11";

    /**
     * Its height, 289, is 31 less than SCREEN_HEIGHT, while its width matches SCREEN_WIDTH.
     */
    public static final String SCREEN_SIZE_TEXT = "240x289";
  /**
   * The only non-final field in the class, shared by all users as a static; it starts at 0 and
   * nothing in this class changes it.
   */
  public static int launchCount = 0;

  }
