/*
 * A full-screen badge popup. onCreate sets the layout and reads the intent extras into fields. It
 * then sets the title, the explanation and the Lottie animation from those fields, and starts the
 * entry animations. When the window gains focus and justWon is set, six confetti bursts fire from
 * three emitter views. Tapping the background or the continue button dismisses the popup. View
 * lookups go through findView, which caches them in a map that is created on first use.
 */
package com.belrora.common.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.base.AnimationResources;
import app.base.BaseActivity;
import app.base.DrawableIds;
import app.base.IdResources;
import app.base.LayoutRes;
import app.base.StringRes;

import com.airbnb.lottie.LottieAnimationView;
import com.plattysoft.leonids.ParticleSystem;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class BadgeActivity extends BaseActivity {
    /**
     * Lottie animation resource id from the "animRes" extra; Bundle.getInt gives 0 when the key is
     * missing.
     */
    private int animRes;
    /**
     * From the "justWon" extra; while true, every focus gain of the window (not only the first)
     * fires the confetti.
     */
    private boolean justWon;
    /**
     * From the "hasWon" extra; it selects the congratulations title and the won explanation, and
     * whether the lights view spins or is hidden.
     */
    private boolean hasWon;
    /**
     * Plurals resource id from the "explanationText" extra, formatted with quantity in setupViews.
     */
    private int explanationText;
    /**
     * Filled from the "value" extra, not a "quantity" key; it picks the plural form and is also
     * the format argument.
     */
    private int quantity;
    /**
     * Maps a view id, boxed as an Integer, to its View; filled lazily by findView.
     */
    private HashMap viewCache;

    static {
        new Companion();
    }

    /**
     * This class doesn't override onBackPressed, so this runs the inherited back handling, which
     * closes the popup.
     */
    private void goBack(){
        this.onBackPressed();
    }

    @SuppressLint({"SetTextI18n"})
    private void setupViews() {
        ((ConstraintLayout)this.findView(IdResources.window_holder)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                BadgeActivity.this.goBack();
            }
        });
        ((AppCompatButton)this.findView(IdResources.btn_continue)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                BadgeActivity.this.goBack();
            }
        });
        ((LottieAnimationView)this.findView(IdResources.main_animation)).setAnimation(this.animRes);
        String expText;
        if(this.hasWon) {
            AppCompatTextView titleView = (AppCompatTextView)this.findView(IdResources.txt_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "txt_title");
            titleView.setText(this.getResources().getString(StringRes.badge_title_congrats));
            expText = this.getResources().getString(StringRes.badge_popup_exp_won_base);
            Intrinsics.checkExpressionValueIsNotNull(expText, "resources.getString(R.st…badge_popup_exp_won_base)");
        } else {
            AppCompatTextView titleView = (AppCompatTextView)this.findView(IdResources.txt_title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "txt_title");
            titleView.setText(this.getString(StringRes.badge_title_badge));
            expText = this.getResources().getString(StringRes.badge_popup_exp_can_win_base);
            Intrinsics.checkExpressionValueIsNotNull(expText, "resources.getString(R.st…e_popup_exp_can_win_base)");
            AppCompatImageView lightsView = (AppCompatImageView)this.findView(IdResources.lights_fx);
            Intrinsics.checkExpressionValueIsNotNull(lightsView, "lights_fx");
            // The lights only rotate when hasWon is set, so they are hidden otherwise.
            lightsView.setVisibility(View.GONE);
            ((LottieAnimationView)this.findView(IdResources.main_animation)).pauseAnimation();
        }

        AppCompatTextView explanationView = (AppCompatTextView)this.findView(IdResources.explanation_text);
        Intrinsics.checkExpressionValueIsNotNull(explanationView, "explanation_text");
        // Base text, a space, then the plural string with quantity used both to pick the form and
        // as its argument; for example, with a plural "%d days" and quantity 3 the result is
        // "<base> 3 days".
        explanationView.setText(expText + ' ' + this.getResources().getQuantityString(this.explanationText, this.quantity, this.quantity));
    }

    /**
     * Runs after setupViews, so in the not-won case the lights are already GONE and get no
     * rotation; the zoom-in runs in both cases.
     */
    private void startEntryAnimations() {
        if(this.hasWon) {
            Animation rot = AnimationUtils.loadAnimation(this, AnimationResources.rotate_forever);
            ((AppCompatImageView)this.findView(IdResources.lights_fx)).startAnimation(rot);
        }

        Animation anim = AnimationUtils.loadAnimation(this, AnimationResources.zoom_in);
        ((LottieAnimationView)this.findView(IdResources.main_animation)).startAnimation(anim);
    }

    /**
     * Each key re-fetches the extras and checks them. A missing extras bundle throws a
     * null-pointer exception and stops onCreate. A missing single key falls back to false or 0.
     */
    private void readExtras() {
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        if(extras != null) {
            this.justWon = extras.getBoolean("justWon");
            intent = this.getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            extras = intent.getExtras();
            if(extras != null) {
                this.hasWon = extras.getBoolean("hasWon");
                intent = this.getIntent();
                Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                extras = intent.getExtras();
                if(extras != null) {
                    intent = this.getIntent();
                    Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                    extras = intent.getExtras();
                    if(extras != null) {
                        this.animRes = extras.getInt("animRes");
                        intent = this.getIntent();
                        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                        extras = intent.getExtras();
                        if(extras != null) {
                            this.explanationText = extras.getInt("explanationText");
                            intent = this.getIntent();
                            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                            extras = intent.getExtras();
                            if(extras != null) {
                                this.quantity = extras.getInt("value");
                            } else {
                                Intrinsics.throwNpe();
                            }
                        } else {
                            Intrinsics.throwNpe();
                        }
                    } else {
                        Intrinsics.throwNpe();
                    }
                } else {
                    Intrinsics.throwNpe();
                }
            } else {
                Intrinsics.throwNpe();
            }
        } else {
            Intrinsics.throwNpe();
        }
    }

    /**
     * 80 and 10000L go to the particle system unchanged for every burst. Only the drawable, angles,
     * speed and anchor view vary per call.
     */
    private final void launchConfetti(int drawable, int minAngle, int maxAngle, int speed, View view) {
        // In the Leonids ParticleSystem constructor, 80 is the maximum particle count and 10000L
        // the particle lifetime in milliseconds.
        ParticleSystem particles = new ParticleSystem(this, 80, drawable, 10000L);
        particles.setSpeedModuleAndAngleRange(0.0F, 0.2F, minAngle, maxAngle);
        particles.setRotationSpeedRange(-100.0F, 144.0F);
        // The value passed as speed arrives here as the int angle argument of setAcceleration, so
        // it sets the direction of the acceleration, not its size.
        particles.setAcceleration(5.0E-5F, speed);
        particles.setScaleRange(0.6F, 1.0F);
        // Emits 30 particles once from the given anchor view.
        particles.oneShot(view, 30);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus arrives after the first layout pass, so the emitter views have screen positions by
        // the time the particles are anchored to them.
        if(this.justWon && hasFocus) {
            // Two drawables per emitter. Left bursts span angles 0 to 90, centre bursts 5 to 175,
            // and right bursts get 180 and 90 as min and max.
            this.launchConfetti(DrawableIds.part_confeti_1, 0, 90, 90, this.findView(IdResources.emiter_top_left));
            this.launchConfetti(DrawableIds.part_confeti_2, 0, 90, 70, this.findView(IdResources.emiter_top_left));
            this.launchConfetti(DrawableIds.part_confeti_1, 5, 175, 110, this.findView(IdResources.emiter_top_center));
            this.launchConfetti(DrawableIds.part_confeti_2, 5, 175, 110, this.findView(IdResources.emiter_top_center));
            this.launchConfetti(DrawableIds.part_confeti_1, 180, 90, 110, this.findView(IdResources.emiter_top_right));
            this.launchConfetti(DrawableIds.part_confeti_2, 180, 90, 90, this.findView(IdResources.emiter_top_right));
        }
    }

    /**
     * A null result from findViewById is stored too. HashMap.get then returns null for that id
     * again, so the lookup is retried on the next call.
     */
    public View findView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is passed as both flag and mask.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(LayoutRes.activity_badge);
        // setContentView must come first for the views to exist. readExtras comes before
        // setupViews because the title, text and animation are built from these fields.
        this.readExtras();
        this.setupViews();
        this.startEntryAnimations();
        // MATCH_PARENT for both width and height, so the popup window fills the screen.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static final class Companion {
        private Companion() {}
    }

}
