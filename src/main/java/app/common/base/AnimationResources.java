/*
 * Two animation ids copied from the app's R into this package; never instantiated.
 */
package app.common.base;

/**
 * Animation ids, taken from the generated R so they always match the compiled resources.
 */
public final class AnimationResources {

    public static final int rotate_forever = com.jaldedex.enemgratuito.R.anim.rotate_forever;

    public static final int zoom_in = com.jaldedex.enemgratuito.R.anim.zoom_in;

    private AnimationResources() {
    }
}
