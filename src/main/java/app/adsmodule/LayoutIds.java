/*
 * One layout id copied from the app's R into this package; the class is never instantiated.
 */
package app.adsmodule;

/**
 * Layout ids, taken from the generated R so they always match the compiled resources.
 */
public final class LayoutIds {

    public static final int popup_rate_me = com.jaldedex.enemgratuito.R.layout.popup_rate_me;

    private LayoutIds() {
    }
}
