/*
 * Runs delayed view transitions on a scene root. beginDelayedTransition calls playTransition with
 * true and installs a listener. At the next pre-draw the listener calls playTransition with false,
 * pairs the captured start and end values per view, cancels conflicting animators and runs the
 * transition. pendingSceneRoots allows one pending transition per root. A per-thread, weakly held
 * map tracks transitions running on each root so that a new one pauses them and resumes them
 * later. If the root detaches before drawing, the pending transition is dropped and force-ended.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import com.lorleto.prirelia.R;

public final class TransitionManagerUtils {
    /**
     * Used when no transition is given: two SlideTransition instances around a BoundsTransition,
     * played in parallel because isSequential is false.
     */
    public static final ViewTransitionSet defaultTransition;
    /**
     * Held per thread behind a WeakReference, so the map can be collected once unreferenced;
     * getRunningTransitions then rebuilds it.
     */
    public static final ThreadLocal<WeakReference<MutableArrayMap<ViewGroup, ArrayList<ViewTransition>>>> runningTransitions;
    /**
     * Roots whose transition is waiting for pre-draw. Membership makes a second begin on the same
     * root return early.
     */
    public static final ArrayList<ViewGroup> pendingSceneRoots;

    /**
     * Connects one cloned transition to its root's next pre-draw, or abandons it if the root
     * detaches first. Both callbacks start by removing this object from both listener lists.
     */
    public static final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
        public ViewTransition transition;
        public ViewGroup sceneRoot;

        @Override
        public final boolean onPreDraw() {
            ViewTransition transition = this.transition;
            ViewGroup viewGroup = this.sceneRoot;
            // Removing both listeners first ensures this body runs at most once per begin.
            viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
            viewGroup.removeOnAttachStateChangeListener(this);
            // If the root is no longer pending, as after a detach, nothing is played. Returning
            // true lets drawing proceed.
            if (!TransitionManagerUtils.pendingSceneRoots.remove(viewGroup)) {
                return true;
            }
            final MutableArrayMap<ViewGroup, ArrayList<ViewTransition>> runningTransitions = TransitionManagerUtils.getRunningTransitions();
            ArrayList<ViewTransition> arrayList = runningTransitions.get(viewGroup);
            ArrayList<ViewTransition> arrayList2 = null;
            if (arrayList == null) {
                arrayList = new ArrayList<>();
                runningTransitions.put(viewGroup, arrayList);
            } else if (arrayList.size() > 0) {
                // A snapshot of the transitions already running, taken before this one is added,
                // so that only those are resumed below.
                arrayList2 = new ArrayList<>(arrayList);
            }
            arrayList.add(transition);
            // When it ends, the transition removes itself from the root's list in the same map and
            // unregisters this listener.
            transition.addListener(new TransitionCallbackAdapter() {
                @Override
                public final void onTransitionEnd(ViewTransition transition2) {
                    ViewGroup root = TransitionPreDrawListener.this.sceneRoot;
                    ((ArrayList) runningTransitions.get(root)).remove(transition2);
                    transition2.removeListener(this);
                }
            });
            transition.playTransition(viewGroup, false);
            if (arrayList2 != null) {
                for (ViewTransition next : arrayList2) {
                    // Resumes the transitions that beginDelayedTransition paused on this root.
                    next.resume(viewGroup);
                }
            }
            // The two lists are filled in parallel. Index k in each describes the same view pair,
            // and null marks the side with no match.
            transition.startValuesList = new ArrayList<>();
            transition.endValuesList = new ArrayList<>();
            CapturedValuesMaps transitionValuesMaps = transition.startValues;
            CapturedValuesMaps transitionValuesMaps2 = transition.endValues;
            // Working copies, so that paired entries can be removed without touching the captured
            // maps. Whatever remains after matching is unmatched.
            IndexedMapBase arrayMap = new MutableArrayMap<>(transitionValuesMaps.viewValues);
            IndexedMapBase arrayMap2 = new MutableArrayMap<>(transitionValuesMaps2.viewValues);
            int i = 0;
            while (true) {
                // matchOrder lists matching strategies to run in turn. Values 1 to 4 pick one, and
                // any other value is skipped. A pair formed by an earlier strategy is removed and
                // cannot be paired again.
                int[] iArr = transition.matchOrder;
                if (i >= iArr.length) {
                    break;
                }
                int i2 = iArr[i];
                // Strategy 1 pairs the same View instance in both captures. Iterating backward
                // means removeAt(i3) never shifts an index still to be visited.
                if (i2 == 1) {
                    for (int i3 = arrayMap.size - 1; i3 >= 0; i3--) {
                        View view = (View) arrayMap.keyAt(i3);
                        if (view != null && transition.isValidTarget(view)) {
                            CapturedValues transitionValues = (CapturedValues) arrayMap2.remove(view);
                            if (transitionValues != null && transition.isValidTarget(transitionValues.view)) {
                                CapturedValues transitionValues2 = (CapturedValues) arrayMap.removeAt(i3);
                                transition.startValuesList.add(transitionValues2);
                                transition.endValuesList.add(transitionValues);
                            }
                        }
                    }
                } else if (i2 == 2) {
                    // Strategy 2 pairs views whose String keys in nameValues are equal.
                    IndexedMapBase arrayMap3 = transitionValuesMaps.nameValues;
                    IndexedMapBase arrayMap4 = transitionValuesMaps2.nameValues;
                    int i4 = arrayMap3.size;
                    for (int i5 = 0; i5 < i4; i5++) {
                        View view2 = (View) arrayMap3.valueAt(i5);
                        if (view2 != null && transition.isValidTarget(view2)) {
                            View endView = (View) arrayMap4.get((String) arrayMap3.keyAt(i5));
                            if (endView != null && transition.isValidTarget(endView)) {
                                CapturedValues transitionValues3 = (CapturedValues) arrayMap.get(view2);
                                CapturedValues transitionValues4 = (CapturedValues) arrayMap2.get(endView);
                                // Both sides must still hold unpaired values; otherwise an earlier
                                // strategy already claimed one of the views.
                                if (transitionValues3 != null && transitionValues4 != null) {
                                    transition.startValuesList.add(transitionValues3);
                                    transition.endValuesList.add(transitionValues4);
                                    arrayMap.remove(view2);
                                    arrayMap2.remove(endView);
                                }
                            }
                        }
                    }
                } else if (i2 != 3) {
                    if (i2 == 4) {
                        // Strategy 4 pairs views that share the same long item id.
                        LongKeyedArray<View> longSparseArray = transitionValuesMaps.itemIdValues;
                        LongKeyedArray<View> longSparseArray2 = transitionValuesMaps2.itemIdValues;
                        int size = longSparseArray.size();
                        for (int i6 = 0; i6 < size; i6++) {
                            View valueAt = longSparseArray.valueAt(i6);
                            if (valueAt != null && transition.isValidTarget(valueAt)) {
                                View view3 = longSparseArray2.get(longSparseArray.keyAt(i6));
                                if (view3 != null && transition.isValidTarget(view3)) {
                                    CapturedValues transitionValues5 = (CapturedValues) arrayMap.get(valueAt);
                                    CapturedValues transitionValues6 = (CapturedValues) arrayMap2.get(view3);
                                    if (transitionValues5 != null && transitionValues6 != null) {
                                        transition.startValuesList.add(transitionValues5);
                                        transition.endValuesList.add(transitionValues6);
                                        arrayMap.remove(valueAt);
                                        arrayMap2.remove(view3);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Strategy 3 pairs views that share the same int id, as stored in the
                    // SparseArray keys.
                    SparseArray<View> sparseArray = transitionValuesMaps.idValues;
                    SparseArray<View> sparseArray2 = transitionValuesMaps2.idValues;
                    int size2 = sparseArray.size();
                    for (int i7 = 0; i7 < size2; i7++) {
                        View valueAt2 = sparseArray.valueAt(i7);
                        if (valueAt2 != null && transition.isValidTarget(valueAt2)) {
                            View endView2 = sparseArray2.get(sparseArray.keyAt(i7));
                            if (endView2 != null && transition.isValidTarget(endView2)) {
                                CapturedValues transitionValues7 = (CapturedValues) arrayMap.get(valueAt2);
                                CapturedValues transitionValues8 = (CapturedValues) arrayMap2.get(endView2);
                                if (transitionValues7 != null && transitionValues8 != null) {
                                    transition.startValuesList.add(transitionValues7);
                                    transition.endValuesList.add(transitionValues8);
                                    arrayMap.remove(valueAt2);
                                    arrayMap2.remove(endView2);
                                }
                            }
                        }
                    }
                }
                i++;
            }
            // Leftovers become one-sided pairs. For example, view A only in the start capture and
            // view B only in the end capture give (A, null) and (null, B).
            for (int i8 = 0; i8 < arrayMap.size; i8++) {
                CapturedValues transitionValues9 = (CapturedValues) arrayMap.valueAt(i8);
                if (transition.isValidTarget(transitionValues9.view)) {
                    transition.startValuesList.add(transitionValues9);
                    transition.endValuesList.add(null);
                }
            }
            for (int i9 = 0; i9 < arrayMap2.size; i9++) {
                CapturedValues transitionValues10 = (CapturedValues) arrayMap2.valueAt(i9);
                if (transition.isValidTarget(transitionValues10.view)) {
                    transition.endValuesList.add(transitionValues10);
                    transition.startValuesList.add(null);
                }
            }
            // Scans animators that any transition started in the same window. Those whose view now
            // has values their own transition must animate are cancelled if running or started,
            // and dropped from the map otherwise.
            IndexedMapBase runningAnimators = ViewTransition.getRunningAnimators();
            int i10 = runningAnimators.size;
            WindowId windowId = viewGroup.getWindowId();
            ArrayList arrayList3 = new ArrayList<>();
            // Iterates backward so that removeAt(i11) cannot skip an entry.
            for (int i11 = i10 - 1; i11 >= 0; i11--) {
                Animator animator = (Animator) runningAnimators.keyAt(i11);
                if (animator != null) {
                    ViewTransition.AnimationInfo animationInfo = (ViewTransition.AnimationInfo) runningAnimators.get(animator);
                    if (animationInfo != null) {
                        ViewTransition transition2 = animationInfo.transition;
                        View view = animationInfo.view;
                        if (view != null && windowId.equals(animationInfo.windowId)) {
                            CapturedValues transitionValues11 = animationInfo.values;
                            CapturedValues transitionValues12 = transition.getTransitionValues(view, true);
                            CapturedValues matchedTransitionValues = transition.getMatchedTransitionValues(view, true);
                            if (transitionValues12 == null && matchedTransitionValues == null) {
                                // When neither lookup finds values, the end capture's per-view map
                                // is tried instead.
                                matchedTransitionValues = (CapturedValues) transition.endValues.viewValues.get(view);
                            }
                            // isTransitionRequired compares the animator's stored values with the
                            // newly matched ones.
                            if ((transitionValues12 != null || matchedTransitionValues != null) && transition2.isTransitionRequired(transitionValues11, matchedTransitionValues)) {
                                // getClass() makes a null path motion on the running transition
                                // throw here.
                                transition2.getPathMotion().getClass();
                                if (!animator.isRunning() && !animator.isStarted()) {
                                    runningAnimators.removeAt(i11);
                                } else {
                                    animator.cancel();
                                }
                            }
                        }
                    }
                }
            }
            for (int i12 = 0; i12 < arrayList3.size(); i12++) {
                ViewTransition transition3 = (ViewTransition) arrayList3.get(i12);
                transition3.notifyEvent(transition3, ViewTransition.Notifier.START, false);
                if (!transition3.started) {
                    transition3.started = true;
                    transition3.notifyEvent(transition3, ViewTransition.Notifier.END, false);
                }
            }
            // runAnimators receives both full captures together with the paired lists built above.
            transition.runAnimators(viewGroup, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
            transition.end();
            // Returning true lets the current frame draw.
            return true;
        }

        @Override
        public final void onViewAttachedToWindow(View view) {
        }

        @Override
        public final void onViewDetachedFromWindow(View view) {
            // Removing the root from pendingSceneRoots both allows a later begin on it and makes
            // any later onPreDraw do nothing.
            ViewGroup viewGroup = this.sceneRoot;
            viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
            viewGroup.removeOnAttachStateChangeListener(this);
            TransitionManagerUtils.pendingSceneRoots.remove(viewGroup);
            ArrayList<ViewTransition> arrayList = TransitionManagerUtils.getRunningTransitions().get(viewGroup);
            if (arrayList != null && arrayList.size() > 0) {
                for (ViewTransition next : arrayList) {
                    next.resume(viewGroup);
                }
            }
            // Force-ends the transition that never got its pre-draw.
            this.transition.forceEnd(true);
        }
    }

    static {
        ViewTransitionSet transitionSet = new ViewTransitionSet();
        transitionSet.isSequential = false;
        transitionSet.addTransition(new SlideTransition(2));
        transitionSet.addTransition(new BoundsTransition());
        transitionSet.addTransition(new SlideTransition(1));
        defaultTransition = transitionSet;
        runningTransitions = new ThreadLocal<>();
        pendingSceneRoots = new ArrayList<>();
    }

    /**
     * Does nothing if the root already has a pending transition or has not been laid out yet, so a
     * root must be laid out before a begin takes effect.
     */
    public static void beginDelayedTransition(FrameLayout frameLayout, ViewTransition transition) {
        ArrayList<ViewGroup> arrayList = pendingSceneRoots;
        if (arrayList.contains(frameLayout)) {
            return;
        }
        if (frameLayout.isLaidOut()) {
            arrayList.add(frameLayout);
            if (transition == null) {
                transition = defaultTransition;
            }
            // Work continues on the clone, not the argument, so one transition object can be
            // passed for several roots.
            ViewTransition clone = transition.clone();
            ArrayList<ViewTransition> arrayList2 = getRunningTransitions().get(frameLayout);
            // Transitions already running on this root are paused here and resumed at pre-draw or
            // on detach.
            if (arrayList2 != null && arrayList2.size() > 0) {
                for (ViewTransition running : arrayList2) {
                    running.pause(frameLayout);
                }
            }
            clone.playTransition(frameLayout, true);
            if (((TransitionTag) frameLayout.getTag(R.id.paidUserOfferTemplateActionSheet)) != null) {
                throw null;
            }
            frameLayout.setTag(R.id.paidUserOfferTemplateActionSheet, null);
            TransitionPreDrawListener transitionPreDrawListener = new TransitionPreDrawListener();
            transitionPreDrawListener.transition = clone;
            transitionPreDrawListener.sceneRoot = frameLayout;
            // The attach listener is added alongside the pre-draw one, so a detach before drawing
            // can still cancel the work.
            frameLayout.addOnAttachStateChangeListener(transitionPreDrawListener);
            frameLayout.getViewTreeObserver().addOnPreDrawListener(transitionPreDrawListener);
        }
    }

    /**
     * Returns this thread's map. A new one is created and stored when none exists yet or the weak
     * reference has been cleared, in which case any earlier records are lost.
     */
    public static MutableArrayMap<ViewGroup, ArrayList<ViewTransition>> getRunningTransitions() {
        MutableArrayMap mutableArrayMap;
        ThreadLocal<WeakReference<MutableArrayMap<ViewGroup, ArrayList<ViewTransition>>>> threadLocal = runningTransitions;
        WeakReference<MutableArrayMap<ViewGroup, ArrayList<ViewTransition>>> weakReference = threadLocal.get();
        if (weakReference != null && (mutableArrayMap = (MutableArrayMap) weakReference.get()) != null) {
            return mutableArrayMap;
        }
        MutableArrayMap mutableArrayMap2 = new MutableArrayMap();
        threadLocal.set(new WeakReference<>(mutableArrayMap2));
        return mutableArrayMap2;
    }
}
