/*
 * Shows a pérola splash screen. One second after the layout is set, it asks the question
 * repository for a pérola, fills and fades in the text, title, credit and progress bar, then runs
 * a five-second countdown that fills the bar and opens the main screen. The delayed load, the
 * repository observer and the timer all call back into the activity, so onDestroy removes the
 * pending load and cancels the timer. Views are fetched through a per-instance cache keyed by id.
 */
package com.jaldedex.enemgratuito.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.base.BaseActivity;
import com.belrora.common.activities.MainActivity;
import com.jaldedex.enemgratuito.R;
import com.jaldedex.enemgratuito.ViewIds;
import com.jaldedex.enemgratuito.db.Perola;
import com.jaldedex.enemgratuito.db.QuestionRepository;

import java.util.HashMap;

public final class PerolaActivity extends BaseActivity {
    /**
     * Created on the first findView call; a null lookup is stored, but get then returns null, so
     * findViewById is tried again on the next call.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Counts timer callbacks and is never reset. Each onTick adds one and shows the count
     * directly, since progress * 100 / 100 equals progress; a 50 ms interval over 5000 ms gives
     * about 100 ticks, and onFinish then forces the bar to 100.
     */
    private int progress;
    private Handler handler;
    private CountDownTimer countdown;

    // Looks up a view by id once and caches it.
    public View findView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final int getCountdownProgress() {
        return this.progress;
    }

    public final void setCountdownProgress(int progress) {
        this.progress = progress;
    }

    /**
     * The observer runs bindPearl and then startCountdown, so the timer only starts once the
     * repository has delivered. A null pérola still starts the countdown, and bindPearl then
     * leaves the views unchanged.
     */
    private final void loadPearl() {
        QuestionRepository repository = QuestionRepository.forActivity(this);
        Observer<Perola> observer = new Observer<Perola>() {
            @Override
            public final void onChanged(Perola pearl) {
                // The screen may have been left while the pérola was read.
                if (PerolaActivity.this.isDestroyed()) {
                    return;
                }
                PerolaActivity.this.bindPearl(pearl);
                PerolaActivity.this.startCountdown();
            }
        };
        repository.loadPerola(observer);
    }

    /**
     * The text is set before the fade-in starts, so the pérola appears with its content already in
     * place. The progress bar is faded in here too, before the countdown begins moving it.
     */
    private final void bindPearl(Perola perola) {
        if(perola != null) {
            TextView perolaText = (TextView)this.findView(ViewIds.txt_perola);
            perolaText.setText(perola.getText());
            TextView perolaView = (TextView)this.findView(ViewIds.txt_perola);
            this.fadeInView(perolaView);
            TextView titleView = (TextView)this.findView(ViewIds.txt_title);
            this.fadeInView(titleView);
            TextView creditView = (TextView)this.findView(ViewIds.txt_credit);
            this.fadeInView(creditView);
            ProgressBar progressBar = (ProgressBar)this.findView(ViewIds.progress_bar);
            this.fadeInView(progressBar);
        }

    }

    // Fills the progress bar over five seconds, then opens the main screen.
    private final void startCountdown() {
        (this.countdown = new CountDownTimer(5000L, 50L) {
            // Each tick raises the shared counter and redraws the bar, reusing the cached progress
            // bar view.
            public void onTick(long millisUntilFinished) {
                ++PerolaActivity.this.progress;
                ProgressBar progressBar = (ProgressBar)PerolaActivity.this.findView(ViewIds.progress_bar);
                progressBar.setProgress(PerolaActivity.this.progress * 100 / 100);
            }

            // Sets the bar to 100 regardless of how many ticks ran, then leaves for the main
            // screen.
            public void onFinish() {
                ++PerolaActivity.this.progress;
                ProgressBar progressBar = (ProgressBar)PerolaActivity.this.findView(ViewIds.progress_bar);
                progressBar.setProgress(100);
                PerolaActivity.this.goToMain();
            }
        }).start();
    }

    /**
     * Finishing after starting MainActivity removes the splash from the back stack, so pressing
     * back from the main screen does not return here.
     */
    private final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        this.startActivity(intent);
        this.finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_perola);
        // The Handler is kept in a field so that onDestroy can drop this delayed call if the
        // screen closes within the first second.
        Runnable r = new Runnable() {
            public final void run() {
                PerolaActivity.this.loadPearl();
            }
        };
        (this.handler = new Handler()).postDelayed(r, 1000L);
    }

    // Leaving the screen before the countdown ends does not open the main screen.
    protected void onDestroy() {
        // A null token removes every pending callback on this handler, including the delayed
        // loadPearl. The handler is always created in onCreate, so it is never null here.
        this.handler.removeCallbacksAndMessages(null);
        // The timer is still null if the screen closes before the pérola arrives.
        if (this.countdown != null) {
            this.countdown.cancel();
        }
        super.onDestroy();
    }
}
