/*
 * Eighteen layout ids copied from the app's R into this package, each field named exactly as its
 * layout file. Every field reads an R field by name, so renaming or removing a layout breaks
 * compilation here until the matching field is changed too. Because of the private constructor the
 * static fields are the class's only use.
 */
package app.base;

/**
 * Layout ids, taken from the generated R so they always match the compiled resources.
 */
public final class LayoutRes {

    public static final int activity_badge = com.jaldedex.enemgratuito.R.layout.activity_badge;

    public static final int activity_class = com.jaldedex.enemgratuito.R.layout.activity_class;

    public static final int activity_classes = com.jaldedex.enemgratuito.R.layout.activity_classes;

    public static final int activity_main = com.jaldedex.enemgratuito.R.layout.activity_main;

    public static final int activity_summaries = com.jaldedex.enemgratuito.R.layout.activity_summaries;

    public static final int activity_summary = com.jaldedex.enemgratuito.R.layout.activity_summary;

    public static final int custom_rich_switch = com.jaldedex.enemgratuito.R.layout.custom_rich_switch;

    public static final int fragment_badges = com.jaldedex.enemgratuito.R.layout.fragment_badges;

    public static final int fragment_classes_list = com.jaldedex.enemgratuito.R.layout.fragment_classes_list;

    public static final int fragment_classes_themes_list = com.jaldedex.enemgratuito.R.layout.fragment_classes_themes_list;

    public static final int fragment_home = com.jaldedex.enemgratuito.R.layout.fragment_home;

    public static final int fragment_summaries_themes_list = com.jaldedex.enemgratuito.R.layout.fragment_summaries_themes_list;

    public static final int item_badge = com.jaldedex.enemgratuito.R.layout.item_badge;

    public static final int item_class = com.jaldedex.enemgratuito.R.layout.item_class;

    public static final int item_class_theme = com.jaldedex.enemgratuito.R.layout.item_class_theme;

    public static final int item_stats_topic = com.jaldedex.enemgratuito.R.layout.item_stats_topic;

    public static final int item_summary = com.jaldedex.enemgratuito.R.layout.item_summary;

    public static final int item_summary_theme = com.jaldedex.enemgratuito.R.layout.item_summary_theme;

    private LayoutRes() {
    }
}
