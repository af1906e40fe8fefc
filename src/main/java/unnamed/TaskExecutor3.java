/*
 * Drives show and hide transitions of the controls and side panels inside playerView, using a
 * five-value state and prebuilt 250 ms animations. The constructor looks up the child views once.
 * It then builds two fade animators, five AnimatorSets that pair a fade with translationY moves of
 * the time bar and controls container, and two panel slide animators. Each set writes state at its
 * start (3 or 4) and at its end (0, 1 or 2). setState makes playerView GONE on entering 2 and
 * VISIBLE on leaving it, and notifies listeners on a change. toggleVisibility picks a set from the
 * current state, and scheduleAutoHide posts one of three delayed runnables.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskExecutor3 {

    public final androidx.media3.ui.c playerView;
    public final StartThreadRunnable startThreadRunnable;
    public final AutoHideRunnable autoHideRunnable;
    public final TimeoutHideRunnable timeoutHideRunnable;
    public final DelayedInvokeRunnable delayedInvokeRunnable;
    public final PopupLayoutListener popupLayoutListener;
    public final TaskRunnable taskRunnable;

    /**
     * When false, toggleVisibility resets to state 0 and scheduleAutoHide posts
     * delayedInvokeRunnable instead of the two timed hide runnables.
     */
    public boolean autoHide;
    /**
     * While set, setViewVisible keeps the ids matched by isAnimatedView invisible, the bottom bar
     * is shown on fade-in, and the time bar animator is left alone.
     */
    public boolean isLocked;
    /**
     * Set by toggleVisibility when a tap arrives during state 3; the end listeners of the three
     * state-3 sets then post taskRunnable once and clear this flag.
     */
    public boolean pendingHide;
    /**
     * 0 after the fade-in sets, 1 after the first fade-out set, 2 after the second and third sets,
     * 3 while any of those three runs, and 4 while a fade-in set runs. For example, 0 goes to 3
     * when showControlsSet starts and to 1 when it ends.
     */
    public int state;
    /**
     * Views currently shown through setViewVisible; isVisibleView answers from this list.
     */
    public final ArrayList visibleViews;
    public final View topControls;
    public final ViewGroup centerControls;
    public final ViewGroup bottomBar;
    public final ViewGroup controlsContainer;
    public final ViewGroup rightPanel;
    public final View timeBar;
    public final ViewGroup leftPanel;
    public final ViewGroup middlePanel;
    public final ViewGroup settingsPanel;
    public final View prevButton;
    public final AnimatorSet showControlsSet;
    public final AnimatorSet showSettingsSet;
    public final AnimatorSet hideControlsSet;
    public final AnimatorSet showPanelSet;
    public final AnimatorSet hidePanelSet;
    public final ValueAnimator panelInAnimator;
    public final ValueAnimator panelOutAnimator;

    public TaskExecutor3(androidx.media3.ui.c playerView) {
        this.playerView = playerView;
        this.taskRunnable = new TaskRunnable(this);
        this.startThreadRunnable = new StartThreadRunnable(this);
        this.autoHideRunnable = new AutoHideRunnable(this);
        this.timeoutHideRunnable = new TimeoutHideRunnable(this);
        this.delayedInvokeRunnable = new DelayedInvokeRunnable(this);
        this.popupLayoutListener = new PopupLayoutListener(this);
        this.autoHide = true;
        this.state = 0;
        this.visibleViews = new ArrayList();
        // Any lookup may return null, so every use of these fields below checks for null.
        this.topControls = playerView.findViewById(2131362221);
        this.centerControls = (ViewGroup) playerView.findViewById(2131362216);
        this.bottomBar = (ViewGroup) playerView.findViewById(2131362232);
        this.controlsContainer = (ViewGroup) playerView.findViewById(2131362214);
        this.rightPanel = (ViewGroup) playerView.findViewById(2131362257);
        this.timeBar = playerView.findViewById(2131362244);
        this.leftPanel = (ViewGroup) playerView.findViewById(2131362213);
        this.middlePanel = (ViewGroup) playerView.findViewById(2131362224);
        this.settingsPanel = (ViewGroup) playerView.findViewById(2131362225);

        View view2 = playerView.findViewById(2131362235);
        this.prevButton = playerView.findViewById(2131362236);
        View prevBtn = this.prevButton;
        // Click listeners are attached only when both buttons exist; each button gets its own
        // ViewClickListener.
        if (prevBtn != null && view2 != null) {
            prevBtn.setOnClickListener(new ViewClickListener(this));
            view2.setOnClickListener(new ViewClickListener(this));
        }

        // Fades from 1 to 0; this same instance is played by both showControlsSet and
        // hideControlsSet.
        ValueAnimator fadeAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        fadeAnimator.setInterpolator(new LinearInterpolator());
        fadeAnimator.addUpdateListener(new HideUpdateListener(this));
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            // After fading out, the three control groups become INVISIBLE, which keeps their
            // layout space, rather than GONE.
            @Override
            public final void onAnimationEnd(Animator animator) {
                View bottomBarView;
                View topControlsView;
                View centerControlsView;
                topControlsView = TaskExecutor3.this.topControls;
                if (topControlsView != null) topControlsView.setVisibility(View.INVISIBLE);
                centerControlsView = TaskExecutor3.this.centerControls;
                if (centerControlsView != null) centerControlsView.setVisibility(View.INVISIBLE);
                bottomBarView = TaskExecutor3.this.bottomBar;
                if (bottomBarView != null) bottomBarView.setVisibility(View.INVISIBLE);
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                androidx.media3.ui.b timeBarView;
                ValueAnimator valueAnimator;
                TaskExecutor3 taskExecutor3 = TaskExecutor3.this;
                View timeBarV = taskExecutor3.timeBar;
                if ((timeBarV instanceof androidx.media3.ui.b) && !taskExecutor3.isLocked) {
                    timeBarView = (androidx.media3.ui.b) timeBarV;
                    valueAnimator = timeBarView.H;
                    if (valueAnimator.isStarted()) valueAnimator.cancel();
                    valueAnimator.setFloatValues(timeBarView.I, 0.0F);
                    valueAnimator.setDuration(250L);
                    valueAnimator.start();
                }
            }
        });

        // Fades from 0 to 1; shared by showPanelSet and hidePanelSet.
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        fadeInAnimator.setInterpolator(new LinearInterpolator());
        fadeInAnimator.addUpdateListener(new AlphaAnimationListener(this));
        fadeInAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animator) {
                androidx.media3.ui.b timeBarView;
                ValueAnimator valueAnimator;
                View topControlsView;
                View centerControlsView;
                View bottomBarView;
                topControlsView = TaskExecutor3.this.topControls;
                if (topControlsView != null) topControlsView.setVisibility(View.VISIBLE);
                centerControlsView = TaskExecutor3.this.centerControls;
                if (centerControlsView != null) centerControlsView.setVisibility(View.VISIBLE);
                bottomBarView = TaskExecutor3.this.bottomBar;
                if (bottomBarView != null) {
                    TaskExecutor3 executor = TaskExecutor3.this;
                    // The bottom bar turns VISIBLE only while locked; otherwise it stays INVISIBLE
                    // during the fade-in.
                    bottomBarView.setVisibility(executor.isLocked ? View.VISIBLE : View.INVISIBLE);
                }
                View timeBarV = TaskExecutor3.this.timeBar;
                if ((timeBarV instanceof androidx.media3.ui.b) && !TaskExecutor3.this.isLocked) {
                    timeBarView = (androidx.media3.ui.b) timeBarV;
                    valueAnimator = timeBarView.H;
                    if (valueAnimator.isStarted()) valueAnimator.cancel();
                    timeBarView.J = false;
                    valueAnimator.setFloatValues(timeBarView.I, 1.0F);
                    valueAnimator.setDuration(250L);
                    valueAnimator.start();
                }
            }
        });

        Resources res = playerView.getResources();
        // f is the first dimension minus the second, and f2 is the first alone. With 120 px and 48
        // px, f is 72 and f2 is 120, so f is the partial and f2 the full downward offset.
        float f = res.getDimension(2131165356) - res.getDimension(2131165361);
        float f2 = res.getDimension(2131165356);

        View timeBarV = this.timeBar;
        ViewGroup controlsCont = this.controlsContainer;
        AnimatorSet set1 = new AnimatorSet();
        set1.setDuration(250L);
        // Fade-out with a partial slide: state 3 while running, state 1 at the end.
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                // State is set before a pending tap is served, so taskRunnable sees state 1;
                // posting queues it to run after this callback returns.
                TaskExecutor3.this.setState(1);
                TaskExecutor3 executor = TaskExecutor3.this;
                if (executor.pendingHide) {
                    playerView.post(executor.taskRunnable);
                    TaskExecutor3.this.pendingHide = false;
                }
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                TaskExecutor3.this.setState(3);
            }
        });
        set1.play(fadeAnimator)
                .with(translationYAnimator(timeBarV, 0.0F, f))
                .with(translationYAnimator(controlsCont, 0.0F, f));
        this.showControlsSet = set1;

        // Slides the time bar and controls from the partial offset f to the full offset f2 without
        // a fade; ends in state 2, which hides playerView.
        AnimatorSet set2 = new AnimatorSet();
        set2.setDuration(250L);
        set2.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                TaskExecutor3.this.setState(2);
                TaskExecutor3 executor = TaskExecutor3.this;
                if (executor.pendingHide) {
                    playerView.post(executor.taskRunnable);
                    TaskExecutor3.this.pendingHide = false;
                }
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                TaskExecutor3.this.setState(3);
            }
        });
        set2.play(translationYAnimator(timeBarV, f, f2))
                .with(translationYAnimator(controlsCont, f, f2));
        this.showSettingsSet = set2;

        // Fade-out with a full slide from 0 to f2 in one step; also ends in state 2.
        AnimatorSet set3 = new AnimatorSet();
        set3.setDuration(250L);
        set3.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                TaskExecutor3.this.setState(2);
                TaskExecutor3 executor = TaskExecutor3.this;
                if (executor.pendingHide) {
                    playerView.post(executor.taskRunnable);
                    TaskExecutor3.this.pendingHide = false;
                }
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                TaskExecutor3.this.setState(3);
            }
        });
        set3.play(fadeAnimator)
                .with(translationYAnimator(timeBarV, 0.0F, f2))
                .with(translationYAnimator(controlsCont, 0.0F, f2));
        this.hideControlsSet = set3;

        // Fade-in back from the partial offset; state 4 while running, 0 at the end. Nothing here
        // checks pendingHide.
        AnimatorSet set4 = new AnimatorSet();
        set4.setDuration(250L);
        set4.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                TaskExecutor3.this.setState(0);
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                TaskExecutor3.this.setState(4);
            }
        });
        set4.play(fadeInAnimator)
                .with(translationYAnimator(timeBarV, f, 0.0F))
                .with(translationYAnimator(controlsCont, f, 0.0F));
        this.showPanelSet = set4;

        // Fade-in back from the full offset f2, with the same state handling as showPanelSet.
        AnimatorSet set5 = new AnimatorSet();
        set5.setDuration(250L);
        set5.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                TaskExecutor3.this.setState(0);
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                TaskExecutor3.this.setState(4);
            }
        });
        set5.play(fadeInAnimator)
                .with(translationYAnimator(timeBarV, f2, 0.0F))
                .with(translationYAnimator(controlsCont, f2, 0.0F));
        this.hidePanelSet = set5;

        // Runs from 0 to 1 over 250 ms. At start the settings panel is shown one panel width to
        // the right; at end the left panel becomes INVISIBLE.
        ValueAnimator panelInVA = ValueAnimator.ofFloat(0.0F, 1.0F);
        panelInVA.setDuration(250L);
        panelInVA.addUpdateListener(new PanelUpdateListener(this));
        panelInVA.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                View leftPanelV;
                leftPanelV = TaskExecutor3.this.leftPanel;
                if (leftPanelV != null) leftPanelV.setVisibility(View.INVISIBLE);
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                View settingsPanelV;
                settingsPanelV = TaskExecutor3.this.settingsPanel;
                if (settingsPanelV != null) {
                    settingsPanelV.setVisibility(View.VISIBLE);
                    // Offsets and scrolls by the current width, which is 0 if the panel has not
                    // been laid out yet.
                    settingsPanelV.setTranslationX((float) settingsPanelV.getWidth());
                    settingsPanelV.scrollTo(settingsPanelV.getWidth(), 0);
                }
            }
        });
        this.panelInAnimator = panelInVA;

        // Reverse of panelInAnimator, running from 1 to 0: it shows the left panel at start and
        // hides the settings panel at the end.
        ValueAnimator panelOutVA = ValueAnimator.ofFloat(1.0F, 0.0F);
        panelOutVA.setDuration(250L);
        panelOutVA.addUpdateListener(new AnimatorUpdateHandler(this));
        panelOutVA.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                View settingsPanelV;
                settingsPanelV = TaskExecutor3.this.settingsPanel;
                if (settingsPanelV != null) settingsPanelV.setVisibility(View.INVISIBLE);
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                View leftPanelV;
                leftPanelV = TaskExecutor3.this.leftPanel;
                if (leftPanelV != null) leftPanelV.setVisibility(View.VISIBLE);
            }
        });
        this.panelOutAnimator = panelOutVA;
    }

    /**
     * Returns 0 for null. Otherwise it returns the width plus the left and right margins when the
     * params carry margins (for example 200 + 8 + 12 = 220), or the bare width if they do not.
     */
    public static final int getWidthWithMargins(View view) {
        int width;
        if (view == null) {
            return 0;
        }
        width = view.getWidth();
        android.view.ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams ml = (android.view.ViewGroup.MarginLayoutParams) lp;
            return ml.leftMargin + width + ml.rightMargin;
        }
        return width;
    }

    /**
     * Animates the translationY property between the two values; the duration comes from the
     * enclosing AnimatorSet.
     */
    public static final ObjectAnimator translationYAnimator(View target, float from, float to) {
        return ObjectAnimator.ofFloat(target, "translationY", new float[]{from, to});
    }

    // Views that stay invisible while the controls are locked
    public static final boolean isAnimatedView(View view) {
        int id = view.getId();
        // Decided by id alone against seven fixed ids; a view without an id never matches.
        if (!(id == 2131362214 || id == 2131362243 || id == 2131362234 || id == 2131362247 || id == 2131362248 || id == 2131362226 || id == 2131362227)) {
            return false;
        }
        return true;
    }

    /**
     * Moves the settings panel right by (1 - progress) of its width, truncated to whole pixels,
     * and fades the right and left panels to 1 - progress. At 0.25 with a width of 400, that is
     * 300 px and alpha 0.75.
     */
    public final void updatePanelTransition(float progress) {
        View settingsPanelV = this.settingsPanel;
        if (settingsPanelV != null) {
            settingsPanelV.setTranslationX((int) ((1.0F - progress) * settingsPanelV.getWidth()));
        }
        View rightPanelV = this.rightPanel;
        if (rightPanelV != null) {
            rightPanelV.setAlpha(1.0F - progress);
        }
        View leftPanelV = this.leftPanel;
        if (leftPanelV != null) {
            leftPanelV.setAlpha(1.0F - progress);
        }
    }

    /**
     * Null is never visible; otherwise this answers membership in visibleViews, not the view's
     * actual visibility.
     */
    public final boolean isVisibleView(View view) {
        boolean contains;
        if (view == null) {
            return false;
        }
        contains = this.visibleViews.contains(view);
        return contains;
    }

    /**
     * Negative delays are dropped; a delay of 0 is still posted and runs on a later pass.
     */
    public final void postDelayedIfValid(Runnable r, long j) {
        if (j >= 0L) {
            this.playerView.postDelayed(r, j);
        }
    }

    /**
     * Removes the four timer runnables; taskRunnable, which is posted for a pending tap, is not
     * removed.
     */
    public final void cancelCallbacks() {
        DelayedInvokeRunnable delayedInvokeRunnable;
        androidx.media3.ui.c view = this.playerView;
        delayedInvokeRunnable = this.delayedInvokeRunnable;
        view.removeCallbacks(delayedInvokeRunnable);
        view.removeCallbacks(this.startThreadRunnable);
        view.removeCallbacks(this.timeoutHideRunnable);
        view.removeCallbacks(this.autoHideRunnable);
    }

    /**
     * Does nothing in state 3, so timers stay as they are while a fade-out set runs; a timeout of
     * 0 or less clears the timers and posts none.
     */
    public final void scheduleAutoHide() {
        if (this.state != 3) {
            cancelCallbacks();
            int showTimeoutMs = playerView.getShowTimeoutMs();
            if (showTimeoutMs > 0) {
                if (!autoHide) {
                    postDelayedIfValid(delayedInvokeRunnable, showTimeoutMs);
                } else if (state == 1) {
                    postDelayedIfValid(autoHideRunnable, 2000L);
                } else {
                    postDelayedIfValid(timeoutHideRunnable, showTimeoutMs);
                }
            }
        }
    }

    /**
     * Hiding uses GONE and drops the view from visibleViews; showing adds it, using INVISIBLE
     * instead of VISIBLE for lockable ids while locked.
     */
    public final void setViewVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        ArrayList views = this.visibleViews;
        if (!visible) {
            view.setVisibility(View.GONE);
            views.remove(view);
        } else {
            if (this.isLocked && isAnimatedView(view)) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            views.add(view);
        }
    }

    /**
     * Stores the new state first and then adjusts playerView visibility. Only if the state
     * actually changed, it calls o on each listener in playerView.d with that visibility.
     */
    public final void setState(int newState) {
        androidx.media3.ui.c view;
        int previousState = this.state;
        this.state = newState;

        view = this.playerView;

        // Only transitions into or out of 2 touch visibility: entering 2 gives GONE, 2 to 0 gives
        // VISIBLE, and 1 to 3 leaves it as is.
        if (newState == 2) {
            view.setVisibility(View.GONE);
        } else if (previousState == 2) {
            view.setVisibility(View.VISIBLE);
        }

        if (previousState != newState) {
            Iterator listeners = view.d.iterator();
            while (listeners.hasNext()) {
                ((androidx.media3.ui.c.l) listeners.next()).o(view.getVisibility());
            }
        }
    }

    public final void toggleVisibility() {
        int state1;

        // With auto-hide off, a tap only resets to state 0 and restarts the timer.
        if (!autoHide) {
            setState(0);
            scheduleAutoHide();
            return;
        } else {
            state1 = state;
            // State 1 starts showPanelSet and state 2 starts hidePanelSet, both returning to 0.
            // State 3 defers the tap through pendingHide, state 4 ignores the tap and leaves the
            // timers alone, and state 0 only restarts the timer.
            if (state1 == 1) {
                showPanelSet.start();
            } else if (state1 == 2) {
                hidePanelSet.start();
            } else if (state1 == 3) {
                pendingHide = true;
            } else if (state1 == 4) {
                return;
            }
        }
        scheduleAutoHide();
    }
}
