// Stand-in for the Leonids particle system ParticleSystem (not served), with the members
// BadgeActivity calls: ParticleSystem(activity, maxParticles, drawableResId, timeToLive),
// setSpeedModuleAndAngleRange, setRotationSpeedRange, setAcceleration, setScaleRange and oneShot.
// A plain one: each burst adds ImageViews of the drawable to the activity's content at the centre
// of the emitter view, moves them outward with one ValueAnimator and removes them after
// timeToLive. Speeds are in dp per ms, acceleration in dp per ms squared, angles in degrees
// clockwise from the right, rotation speeds in degrees per second.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.Random;

public final class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final int drawableResId;
    private final long timeToLive;
    private final float density;
    private final Random random = new Random();

    private float speedMin;
    private float speedMax;
    private int minAngle;
    private int maxAngle;
    private float rotationSpeedMin;
    private float rotationSpeedMax;
    private float acceleration;
    private int accelerationAngle;
    private float scaleMin = 1f;
    private float scaleMax = 1f;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableResId = drawableResId;
        this.timeToLive = timeToLive;
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle,
            int maxAngle) {
        // A range such as 180..90 runs through 270, the way round that keeps it increasing.
        while (maxAngle < minAngle) {
            maxAngle += 360;
        }
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    public ParticleSystem setRotationSpeedRange(float rotationSpeedMin, float rotationSpeedMax) {
        this.rotationSpeedMin = rotationSpeedMin;
        this.rotationSpeedMax = rotationSpeedMax;
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    public ParticleSystem setScaleRange(float scaleMin, float scaleMax) {
        this.scaleMin = scaleMin;
        this.scaleMax = scaleMax;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        final ViewGroup parent = activity.findViewById(android.R.id.content);
        if (parent == null || emitter == null) {
            return;
        }
        int[] parentPos = new int[2];
        int[] emitterPos = new int[2];
        parent.getLocationInWindow(parentPos);
        emitter.getLocationInWindow(emitterPos);
        final float startX = emitterPos[0] - parentPos[0] + emitter.getWidth() / 2f;
        final float startY = emitterPos[1] - parentPos[1] + emitter.getHeight() / 2f;

        double accelerationRad = Math.toRadians(accelerationAngle);
        final float accelerationX = (float) (acceleration * density * Math.cos(accelerationRad));
        final float accelerationY = (float) (acceleration * density * Math.sin(accelerationRad));

        final int count = Math.min(numParticles, maxParticles);
        final ImageView[] particles = new ImageView[count];
        final float[] speedX = new float[count];
        final float[] speedY = new float[count];
        final float[] rotationSpeed = new float[count];
        for (int i = 0; i < count; i++) {
            ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableResId);
            float scale = between(scaleMin, scaleMax);
            particle.setScaleX(scale);
            particle.setScaleY(scale);
            particle.setTranslationX(startX);
            particle.setTranslationY(startY);
            parent.addView(particle, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            double angle = Math.toRadians(minAngle + random.nextInt(maxAngle - minAngle + 1));
            float speed = between(speedMin, speedMax) * density;
            speedX[i] = (float) (speed * Math.cos(angle));
            speedY[i] = (float) (speed * Math.sin(angle));
            rotationSpeed[i] = between(rotationSpeedMin, rotationSpeedMax);
            particles[i] = particle;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(0f, timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                for (int i = 0; i < count; i++) {
                    ImageView particle = particles[i];
                    float x = startX + speedX[i] * t + accelerationX * t * t / 2f;
                    float y = startY + speedY[i] * t + accelerationY * t * t / 2f;
                    particle.setTranslationX(x - particle.getWidth() / 2f);
                    particle.setTranslationY(y - particle.getHeight() / 2f);
                    particle.setRotation(rotationSpeed[i] * t / 1000f);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (ImageView particle : particles) {
                    parent.removeView(particle);
                }
            }
        });
        animator.start();
    }

    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}
