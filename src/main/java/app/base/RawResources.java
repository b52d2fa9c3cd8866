/*
 * Names int values for a set of entries, nearly all prefixed lottie_. ayp_youtube_player,
 * lottie_crown and lottie_spinner are fixed at declaration, while every other field is a blank
 * final assigned in the static block, one per line.
 */
package app.base;

public final class RawResources {

    public static final int ayp_youtube_player = 2131755008;
    public static final int lottie_crown = 2131755009;
    /**
     * Each of these names has a _pb twin one number above it; for example, lottie_flag is
     * 2131755010 and lottie_flag_pb is 2131755011, and lottie_star and lottie_trophy continue the
     * pattern after lottie_spinner at 2131755024.
     */
    public static final int lottie_flag;
    public static final int lottie_flag_pb;
    public static final int lottie_medal_1;
    public static final int lottie_medal_1_pb;
    public static final int lottie_medal_2;
    public static final int lottie_medal_2_pb;
    public static final int lottie_ribbon_1_1;
    public static final int lottie_ribbon_1_1_pb;
    public static final int lottie_ribbon_1_2;
    public static final int lottie_ribbon_1_2_pb;
    public static final int lottie_ribbon_2_1;
    public static final int lottie_ribbon_2_1_pb;
    public static final int lottie_ribbon_2_2;
    public static final int lottie_ribbon_2_2_pb;
    public static final int lottie_spinner = 2131755024;
    public static final int lottie_star;
    public static final int lottie_star_pb;
    public static final int lottie_trophy;
    public static final int lottie_trophy_pb;

    static {
        // Runs at class initialization; each blank final above must be assigned here exactly once.
        lottie_flag = 2131755010;
        lottie_flag_pb = 2131755011;
        lottie_medal_1 = 2131755012;
        lottie_medal_1_pb = 2131755013;
        lottie_medal_2 = 2131755014;
        lottie_medal_2_pb = 2131755015;
        lottie_ribbon_1_1 = 2131755016;
        lottie_ribbon_1_1_pb = 2131755017;
        lottie_ribbon_1_2 = 2131755018;
        lottie_ribbon_1_2_pb = 2131755019;
        lottie_ribbon_2_1 = 2131755020;
        lottie_ribbon_2_1_pb = 2131755021;
        lottie_ribbon_2_2 = 2131755022;
        lottie_ribbon_2_2_pb = 2131755023;
        lottie_star = 2131755025;
        lottie_star_pb = 2131755026;
        lottie_trophy = 2131755027;
        lottie_trophy_pb = 2131755028;
    }
}
