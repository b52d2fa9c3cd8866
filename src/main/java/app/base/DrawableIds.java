/*
 * Eight drawable ids copied from the app's R into this package, each under its name in R. The
 * values are set when the class is initialized, and because of the private constructor the static
 * fields are the class's only use.
 */
package app.base;

/**
 * Drawable ids, taken from the generated R so they always match the compiled resources.
 */
public final class DrawableIds {

    public static final int ic_arrow_back = com.jaldedex.enemgratuito.R.drawable.ic_arrow_back;

    public static final int ic_badges = com.jaldedex.enemgratuito.R.drawable.ic_badges;

    public static final int ic_check_green_checked = com.jaldedex.enemgratuito.R.drawable.ic_check_green_checked;

    public static final int ic_check_grey = com.jaldedex.enemgratuito.R.drawable.ic_check_grey;

    public static final int ic_home = com.jaldedex.enemgratuito.R.drawable.ic_home;

    public static final int ic_premium = com.jaldedex.enemgratuito.R.drawable.ic_premium;

    public static final int part_confeti_1 = com.jaldedex.enemgratuito.R.drawable.part_confeti_1;

    public static final int part_confeti_2 = com.jaldedex.enemgratuito.R.drawable.part_confeti_2;

    private DrawableIds() {
    }
}
