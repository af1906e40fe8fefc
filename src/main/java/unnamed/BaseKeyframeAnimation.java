/*
 * Turns a progress number into a keyframed value. setProgress clamps the progress to the
 * keyframes' span, lets a KeyframeSet pick the keyframe that covers it, and notifies listeners.
 * getValue then turns the progress inside that keyframe into a value through the subclass's
 * getValueInternal or getSplitValue. The constructor picks an empty, single or list KeyframeSet by
 * keyframe count, and that set holds the current keyframe and the last progress used for caching.
 * Set progress before reading the value, since only shouldUpdate moves the list set's current
 * keyframe.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    /**
     * Both cached bounds use -1 to mean the value has not yet been read from the keyframe set.
     * Each is read once and then reused.
     */
    public float cachedEndProgress;
    public float cachedStartProgress;
    /**
     * The last result of getValue, returned again while the keyframe set reports the same keyframe
     * and the same local progress.
     */
    public A cachedValue;
    /**
     * When true, the linear progress reported inside every keyframe is 0, whatever the global
     * progress.
     */
    public boolean isDiscrete = false;
    /**
     * The global progress last accepted by setProgress, kept within the keyframes' start and end
     * once set.
     */
    public float progress;

    public final ArrayList<AnimationListener> listeners = new ArrayList<>(1);
    public final KeyframeSet<K> keyframeSet;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> list) {
        this.progress = 0.0F;
        this.cachedValue = null;
        this.cachedEndProgress = -1.0F;
        this.cachedStartProgress = -1.0F;
        // Zero keyframes give a set that ignores setProgress and throws from getCurrentKeyframe,
        // so getValue must not be called on it. One keyframe skips the search that the list set
        // does.
        if (list.isEmpty()) {
            keyframeSet = new EmptyKeyframeSet<>();
        } else if (list.size() == 1) {
            keyframeSet = new SingleKeyframeSet<>(list);
        } else {
            keyframeSet = new ListKeyframeSet<>(list);
        }
    }

    public interface AnimationListener {
        void onValueChanged();
    }

    public final void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    @SuppressLint("Range")
    public float getEndProgress() {
        // The end is read from the set the first time and reused by every later clamp in
        // setProgress.
        if (cachedEndProgress == -1.0F) {
            cachedEndProgress = keyframeSet.getEndProgress();
        }
        return cachedEndProgress;
    }

    public final float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = keyframeSet.getCurrentKeyframe();

        // Static keyframes and keyframes without an interpolator report 0, and getValue then
        // passes that 0 to getValueInternal.
        if (keyframe != null && !keyframe.isStatic()) {
            TimeInterpolator interpolator = keyframe.interpolator;
            if (interpolator != null) {
                float interpolation = interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
                return interpolation;
            }
        }

        return 0.0F;
    }

    public final float getLinearCurrentKeyframeProgress() {
        if (isDiscrete) {
            return 0.0F;
        }
        Keyframe<K> keyframe = keyframeSet.getCurrentKeyframe();

        // This needs a current keyframe, so it throws for an empty keyframe set unless isDiscrete
        // is set.
        if (keyframe.isStatic()) {
            return 0.0F;
        }
        // Maps global progress into the keyframe's own span. Example: a keyframe from 0.25 to 0.75
        // at progress 0.5 gives 0.25 / 0.5 = 0.5.
        float startProgress = (progress - keyframe.getStartProgress());
        float endProgress = (keyframe.getEndProgress() - keyframe.getStartProgress());
        return startProgress / endProgress;
    }

    public A getValue() {
        float currentKeyframeProgress = getLinearCurrentKeyframeProgress();

        KeyframeSet<K> keyframeSet = this.keyframeSet;

        // isCachedKeyframe also records the current progress, so this check must run before a new
        // value is computed. Subclasses can force recomputation by returning true from
        // isValueChanged.
        if (keyframeSet.isCachedKeyframe(currentKeyframeProgress) && !isValueChanged()) {
            return cachedValue;
        }

        Keyframe<K> keyframe = keyframeSet.getCurrentKeyframe();

        TimeInterpolator xInterpolator = keyframe.xInterpolator;
        TimeInterpolator yInterpolator = keyframe.yInterpolator;

        A value;

        // Keyframes with both x and y interpolators take the split path, and the base
        // getSplitValue throws, so subclasses using such keyframes must override it. The split
        // path gets the raw linear progress plus each axis's interpolation; the normal path gets
        // only the interpolated progress.
        if (xInterpolator != null && yInterpolator != null) {
            value = getSplitValue(keyframe, currentKeyframeProgress, xInterpolator.getInterpolation(currentKeyframeProgress), yInterpolator.getInterpolation(currentKeyframeProgress));
        } else {
            value = getValueInternal(keyframe, getInterpolatedCurrentKeyframeProgress());
        }

        cachedValue = value;

        return value;
    }

    public abstract A getValueInternal(Keyframe<K> keyframe, float progress);

    public A getSplitValue(Keyframe<K> keyframe, float interpolatedTime, float xInterpolated, float yInterpolated) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    /**
     * Returning true makes getValue ignore cachedValue even when neither keyframe nor progress
     * changed.
     */
    public boolean isValueChanged() {
        return false;
    }

    public void setProgress(float progress) {
        KeyframeSet<K> keyframeSet = this.keyframeSet;

        // For an empty keyframe set, progress is left unchanged and listeners are never notified.
        if (!keyframeSet.isEmpty()) {
            if (cachedStartProgress == -1.0F) {
                cachedStartProgress = keyframeSet.getStartProgress();
            }
            float f = this.cachedStartProgress;

            // Clamps into the keyframes' span. Example: with start 0 and end 1, a progress of 1.5
            // becomes 1 and -0.2 becomes 0.
            if (progress < f) {
                if (f == -1.0F) {
                    cachedStartProgress = keyframeSet.getStartProgress();
                }
                progress = cachedStartProgress;
            } else if (progress > getEndProgress()) {
                progress = getEndProgress();
            }

            // An unchanged progress returns before shouldUpdate, so the list set does not search
            // again and listeners are not notified twice.
            if (progress == this.progress) {
                return;
            }

            this.progress = progress;

            // shouldUpdate may move the list set's current keyframe, which later getValue calls
            // rely on. The size is reread on each pass, so a listener added during notification is
            // also called.
            if (keyframeSet.shouldUpdate(progress)) {
                for (int i = 0; i < listeners.size(); i++) {
                    (listeners.get(i)).onValueChanged();
                }
            }
        }
    }

    /**
     * The set used for zero keyframes. It reports a 0 to 1 span and never asks for updates. Its
     * current-keyframe and cache queries throw, which setProgress avoids by checking isEmpty
     * first.
     */
    public static final class EmptyKeyframeSet<T> implements KeyframeSet<T> {

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public float getEndProgress() {
            return 1.0F;
        }

        @Override
        public float getStartProgress() {
            return 0.0F;
        }

        @Override
        public boolean isCachedKeyframe(float progress) {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public boolean shouldUpdate(float progress) {
            return false;
        }
    }

    public static final class SingleKeyframeSet<T> implements KeyframeSet<T> {
        public final Keyframe<T> keyframe;
        public float cachedProgress;

        public SingleKeyframeSet(List<? extends Keyframe<T>> list) {
            this.cachedProgress = -1.0F;
            this.keyframe = list.get(0);
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return this.keyframe;
        }

        @Override
        public float getEndProgress() {
            return this.keyframe.getEndProgress();
        }

        @Override
        public float getStartProgress() {
            return this.keyframe.getStartProgress();
        }

        /**
         * Returns true only when called twice in a row with the same progress; otherwise it stores
         * the new progress and returns false.
         */
        @Override
        public boolean isCachedKeyframe(float progress) {
            if (this.cachedProgress == progress) {
                return true;
            }

            this.cachedProgress = progress;
            return false;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean shouldUpdate(float progress) {
            // A static keyframe always reports local progress 0, so only a non-static one needs
            // listeners told.
            return !this.keyframe.isStatic();
        }
    }

    public static final class ListKeyframeSet<T> implements KeyframeSet<T> {
        public final List<? extends Keyframe<T>> keyframes;
        public Keyframe<T> previousKeyframe;
        public Keyframe<T> currentKeyframe;
        /**
         * The keyframe and local progress seen by the last isCachedKeyframe call. null and -1 mean
         * nothing has been seen yet.
         */
        public float previousProgress;

        public ListKeyframeSet(List<? extends Keyframe<T>> list) {
            previousProgress = -1.0F;
            previousKeyframe = null;
            keyframes = list;
            // currentKeyframe is still null here, so the search skips no keyframe when choosing
            // the starting keyframe for progress 0.
            currentKeyframe = findKeyframe(0.0F);
        }

        public final Keyframe<T> findKeyframe(float progress) {
            List<? extends Keyframe<T>> list = keyframes;
            Keyframe<T> keyframe = (list.get(list.size() - 1));
            // The last keyframe takes every progress at or past its start, including progress
            // beyond its end.
            if (progress >= keyframe.getStartProgress()) {
                return keyframe;
            }

            // Middle keyframes are scanned from the back, skipping the current one, and the first
            // keyframe is the fallback. Example: with spans 0-0.3, 0.3-0.6 and 0.6-1, progress
            // 0.45 is below the last keyframe's start and matches index 1.
            for (int i = list.size() - 2; i >= 1; i--) {
                Keyframe<T> keyframe2 = list.get(i);
                if (currentKeyframe == keyframe2 || progress < keyframe2.getStartProgress() || progress >= keyframe2.getEndProgress()) {
                    continue;
                }

                return keyframe2;
            }

            return list.get(0);
        }

        @Override
        public Keyframe<T> getCurrentKeyframe() {
            return currentKeyframe;
        }

        @Override
        public float getEndProgress() {
            List<? extends Keyframe<T>> list = keyframes;
            return list.get(list.size() - 1).getEndProgress();
        }

        @Override
        public float getStartProgress() {
            return keyframes.get(0).getStartProgress();
        }

        @Override
        public boolean isCachedKeyframe(float progress) {
            // A hit needs the same keyframe object and the same local progress, since equal local
            // progress in different keyframes can give different values.
            if (previousKeyframe == currentKeyframe && previousProgress == progress) {
                return true;
            }

            previousKeyframe = currentKeyframe;
            previousProgress = progress;
            return false;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean shouldUpdate(float progress) {
            // Inside the current keyframe's half-open span, only a non-static keyframe needs an
            // update. Outside it, the keyframe is looked up again and true is returned even if the
            // new keyframe is static.
            if (progress >= getCurrentKeyframe().getStartProgress() && progress < getCurrentKeyframe().getEndProgress()) {
                return !currentKeyframe.isStatic();
            } else {
                currentKeyframe = findKeyframe(progress);
                return true;
            }
        }
    }

    /**
     * isCachedKeyframe and shouldUpdate both change the set's state, so the order of calls in
     * getValue and setProgress matters.
     */
    public interface KeyframeSet<T> {
        Keyframe<T> getCurrentKeyframe();

        float getEndProgress();

        float getStartProgress();

        boolean isCachedKeyframe(float f);

        boolean isEmpty();

        boolean shouldUpdate(float f);
    }
}
