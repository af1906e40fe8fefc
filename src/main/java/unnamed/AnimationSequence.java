/*
 * Runs a group of view animations as one unit and reports one start and one end to an optional
 * listener. start gives each target the shared delay and interpolator, attaches the shared adapter
 * when a listener is set, and starts each view's animator. The adapter passes on only the first
 * start it sees and counts ends. When the count reaches the number of targets, it notifies the
 * listener and resets its counters and running. While running is true, a second start does nothing
 * until that reset or cancel clears it.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimationSequence {
    public AnimationListener listener;
    /**
     * -1 means no delay is set; only values of 0 or more are passed to the targets.
     */
    public long delay = -1L;
    public Interpolator interpolator;
    public boolean running;

    public final ArrayList<AnimationTarget> animators = new ArrayList<>();
    public final AnimatorListenerBase listenerAdapter = new AnimatorListenerBase() {
        public int endCount = 0;
        public boolean started = false;

        @Override
        public void onAnimationStart() {
            if (!this.started) {
                this.started = true;
                AnimationListener listener = AnimationSequence.this.listener;
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

        }

        @Override
        public void onAnimationEnd() {
            ++this.endCount;
            // Each target reports one end, so with three targets the listener hears the third end.
            // The size is read at each end, so the threshold is the list size at that moment.
            if (this.endCount == AnimationSequence.this.animators.size()) {
                AnimationListener listener = AnimationSequence.this.listener;
                if (listener != null) {
                    listener.onAnimationEnd();
                }

                // Counters are reset here so the same sequence can be started again and report a
                // fresh start and end.
                this.endCount = 0;
                this.started = false;
                AnimationSequence.this.running = false;
            }

        }
    };

    public final void cancel() {
        if (this.running) {
            for (AnimationTarget target : this.animators) {
                target.cancel();
            }
            this.running = false;
        }

    }

    public final void start() {
        if (!this.running) {
            for (AnimationTarget target : this.animators) {
                if (this.delay >= 0L) {
                    target.setStartDelay(this.delay);
                }
                if (this.interpolator != null) {
                    // Targets hold their views weakly, so a view that is already gone is skipped
                    // here and again before starting.
                    View view = target.viewRef.get();
                    if (view != null) {
                        view.animate().setInterpolator(this.interpolator);
                    }
                }
                // The adapter is attached only when a listener is set, so only then are ends
                // counted and running cleared by the adapter; otherwise only cancel clears it.
                if (this.listener != null) {
                    target.addListener(this.listenerAdapter);
                }

                View view = target.viewRef.get();
                if (view != null) {
                    view.animate().start();
                }
            }
            this.running = true;
        }
    }
}
