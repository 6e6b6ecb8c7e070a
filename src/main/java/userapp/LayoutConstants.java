/*
 * Declares named integer layout values and no behaviour; several equal numbers that DialogBox
 * writes as literals without referring to this class, so changing one here moves nothing there.
 */
package userapp;

final class LayoutConstants {
    /**
     * LAYOUT_B, LAYOUT_G, LAYOUT_I, LAYOUT_K, LAYOUT_Z and LAYOUT_AQ_UPPER all hold 15, so each
     * must be changed on its own.
     */
    public static final int LAYOUT_A = 23;
    public static final int LAYOUT_B = 15;
    public static final int LAYOUT_C = 0;
    public static final int LAYOUT_D = 22;
    public static final int LAYOUT_E = 1;
    public static final int LAYOUT_F = 8;
    public static final int LAYOUT_G = 15;
    public static final int LAYOUT_H = 90;
    public static final int LAYOUT_I = 15;
    public static final int LAYOUT_J = 25;
    public static final int LAYOUT_K = 15;
    public static final int LAYOUT_L = 2;

    /**
     * LAYOUT_M (-2) and LAYOUT_AI_UPPER (-20) are the only negative values here.
     */
    public static final int LAYOUT_M = -2;
    public static final int LAYOUT_N = 3;
    public static final int LAYOUT_O = 180;
    public static final int LAYOUT_P = 2;
    public static final int LAYOUT_Q = 2;

    public static final int LAYOUT_R = 10;
    /**
     * 138 is the wrap width DialogBox uses for title and plain boxes; LAYOUT_AI and
     * LAYOUT_AY_UPPER hold the same number.
     */
    public static final int LAYOUT_S = 138;
    public static final int LAYOUT_T = 6;
    public static final int LAYOUT_U = 76;
    public static final int LAYOUT_V = 28;
    public static final int LAYOUT_W = 65;
    public static final int LAYOUT_X = 50;
    public static final int LAYOUT_Y = 21;
    public static final int LAYOUT_Z = 15;
    public static final int LAYOUT_LIMIT_T = 8;
    public static final int LAYOUT_AB_UPPER = 16;
    public static final int LAYOUT_AC_UPPER = 0;
    public static final int LAYOUT_AD_UPPER = 4;
    public static final int LAYOUT_AE_UPPER = 222;
    public static final int LAYOUT_AF_UPPER = 18;
    public static final int LAYOUT_AG_UPPER = 181;
    public static final int LAYOUT_AH_UPPER = 180;
    public static final int LAYOUT_AI_UPPER = -20;
    public static final int LAYOUT_AJ_UPPER = 140;
    public static final int LAYOUT_AK_UPPER = 180;
    public static final int LAYOUT_AL_UPPER = 160;
    public static final int LAYOUT_AM_UPPER = 50;
    public static final int LAYOUT_AN_UPPER = 120;
    public static final int LAYOUT_AO_UPPER = 0;
    public static final int LAYOUT_AP_UPPER = 4;
    public static final int LAYOUT_AQ_UPPER = 15;
    public static final int LAYOUT_AR_UPPER = 9;
    public static final int LAYOUT_AS_UPPER = 30;
    public static final int LAYOUT_AT_UPPER = 34;
    public static final int LAYOUT_AU_UPPER = 47;
    public static final int LAYOUT_AV_UPPER = 0;
    public static final int LAYOUT_AW_UPPER = 12;
    public static final int LAYOUT_AX_UPPER = 35;
    public static final int LAYOUT_AY_UPPER = 138;
    public static final int LAYOUT_AZ_UPPER = 40;
    /**
     * LAYOUT_AA to LAYOUT_AD equal the x coordinate 2 that DialogBox passes for its bottom box
     * images.
     */
    public static final int LAYOUT_AA = 2;
    public static final int LAYOUT_AB = 2;
    public static final int LAYOUT_AC = 2;
    public static final int LAYOUT_AD = 2;
    /**
     * LAYOUT_AE to LAYOUT_AH match the title box numbers in DialogBox: image y 110, image x 50,
     * text x 60 and text y 120.
     */
    public static final int LAYOUT_AE = 110;
    public static final int LAYOUT_AF = 50;
    public static final int LAYOUT_AG = 60;
    public static final int LAYOUT_AH = 120;
    public static final int LAYOUT_AI = 138;
    /**
     * 43 is the portrait offset that DialogBox adds to textX, and LAYOUT_AL's 95 is its docked
     * wrap width.
     */
    public static final int LAYOUT_AJ = 43;
    public static final int LAYOUT_AK = 20;
    public static final int LAYOUT_AL = 95;
    public static final int LAYOUT_AM = 100;
    public static final int LAYOUT_AN = 25;
    public static final int LAYOUT_AO = 8;
}
