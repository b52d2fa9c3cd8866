/*
 * One animation id copied from the app's R into this package; never instantiated.
 */
package app.core.base;

/**
 * Layout animation ids, taken from the generated R so they always match the compiled resources.
 */
public final class AnimRes {

    public static final int layout_animation_fall_down = com.jaldedex.enemgratuito.R.anim.layout_animation_fall_down;

    private AnimRes() {
    }
}
