/*
 * Holds one animation id copied from the app's R; never instantiated.
 */
package app.base;

/**
 * Animation ids, taken from the generated R so they always match the compiled resources.
 */
public final class AnimIds {

    public static final int fade_in = com.jaldedex.enemgratuito.R.anim.fade_in;

    private AnimIds() {
    }
}
