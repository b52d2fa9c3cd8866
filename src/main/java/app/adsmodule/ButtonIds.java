/*
 * Two button ids copied from the app's R into this package; the class is never instantiated.
 */
package app.adsmodule;

/**
 * Button view ids, taken from the generated R so they always match the compiled resources.
 */
public final class ButtonIds {

    public static final int btn_no = com.jaldedex.enemgratuito.R.id.btn_no;

    public static final int btn_yes = com.jaldedex.enemgratuito.R.id.btn_yes;

    private ButtonIds() {
    }
}
