package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

/**
 * A base class for sources that wrap child sources and forward their events.
 *
 * <p>Subclasses can override methods to adjust the window index and media times of
 * forwarded events.
 *
 * @param <T> A type to identify the wrapped child sources.
 */
public abstract class ForwardingSourceBase<T> extends BaseSource {

    /**
     * Maps child source identifiers to the holders of those child sources.
     */
    public final HashMap<T, MediaSourceHolder<T>> childHolders;

    /** The handler on which events of child sources are delivered. */
    public Handler handler;

    /** The transfer listener passed to child sources when they are prepared. */
    public TransferObserver transferListener;

    public ForwardingSourceBase() {
        this.childHolders = new HashMap<>();
    }

    /**
     * Maps the period id of a child source to the id forwarded by this source, or returns null
     * to drop the event.
     */
    public abstract PlaybackSource.PeriodId resolveMediaPeriodId(
            T id, PlaybackSource.PeriodId mediaPeriodId);

    /**
     * Stops at the first child that throws. HashMap iteration order decides which children are
     * checked before it.
     */
    @Override
    public void maybeThrowError() throws IOException {
        for (MediaSourceHolder<T> holder : childHolders.values()) {
            holder.mediaSource.maybeThrowError();
        }
    }
    
    @Override
    public final void onDisable() {
        // Each child is disabled under the caller created for it in prepareChildInternal, the same
        // caller onEnable uses.
        for (MediaSourceHolder<T> holder : childHolders.values()) {
            holder.mediaSource.disable(holder.caller);
        }
    }

    @Override
    public final void onEnable() {
        for (MediaSourceHolder<T> holder : childHolders.values()) {
            holder.mediaSource.enable(holder.caller);
        }
    }

    @Override
    public void onRelease() {
        // Releases each child before detaching its listeners, so events raised during release are
        // still forwarded.
        for (MediaSourceHolder<T> holder : childHolders.values()) {
            PlaybackSource mediaSource = holder.mediaSource;
            ForwardingEventListener eventListener = holder.eventListener;
            mediaSource.release(holder.caller);
            mediaSource.removeEventListener(eventListener);
            mediaSource.removeDrmEventListener(eventListener);
        }
        // Clearing the map lets the same ids be prepared again after release.
        childHolders.clear();
    }

    /**
     * Returns the window index to forward for an event of a child source.
     *
     * @param windowIndex The window index of the child source.
     * @param id The id under which the child source was prepared.
     * @return The window index in this source.
     */
    public int adjustWindowIndex(int windowIndex, Object id) {
        return windowIndex;
    }

    /**
     * Returns the media time to forward for an event of a child source.
     *
     * @param mediaTimeMs The media time of the child source.
     * @param id The id under which the child source was prepared.
     * @return The adjusted media time.
     */
    public long adjustMediaPeriodTime(long mediaTimeMs, Object id) {
        return mediaTimeMs;
    }

    /**
     * Receives the identifier, source and timeline of a child source.
     */
    public abstract void onChildSourceInfoRefreshed(
            Object id, BaseSource mediaSource, SourceTimeline timeline);

    /**
     * Registers a child source under {@code id}, attaches forwarding listeners and prepares it.
     * The child is disabled right away while no caller has enabled this source.
     *
     * @param i The unique identifier for the child source.
     * @param mediaSource The child source.
     */
    public final void prepareChildInternal(Integer i, PlaybackSource mediaSource) {
        HashMap<T, MediaSourceHolder<T>> holders = childHolders;
        // An id can be prepared only once until onRelease clears the map; a duplicate fails this
        // check.
        Assertions2.checkArgument(!holders.containsKey(i));
        ChildSourceCaller caller = new ChildSourceCaller(this, i);
        // The Integer id is stored as T without a runtime check, and resolveMediaPeriodId later
        // receives it as T.
        ForwardingEventListener eventListener = new ForwardingEventListener((T) i);
        // The holder is registered before prepare, so onRelease still releases this child if a
        // later step throws.
        holders.put((T) i, new MediaSourceHolder<>(mediaSource, caller, eventListener));

        Handler handler1 = handler;
        // handler must be set before any child is prepared; getClass() throws NullPointerException
        // when it is null.
        handler1.getClass();
        mediaSource.addEventListener(handler1, eventListener);
        Handler handler2 = handler;
        handler2.getClass();
        mediaSource.addDrmEventListener(handler2, eventListener);
        PlayerIdentity identity = playerIdentity;
        // A missing player identity fails here, after the listeners are attached but before the
        // child is prepared.
        Assertions2.checkNotNull(identity);
        mediaSource.prepare(caller, transferListener, identity);
        if (enabledCallers.isEmpty()) {
            mediaSource.disable(caller);
        }
    }

    /**
     * Holds what onRelease needs to undo a prepare: the caller to release with and the listener to
     * remove.
     */
    public static final class MediaSourceHolder<T> {

        /** The wrapped child source. */
        public final PlaybackSource mediaSource;

        /** The caller of the child source. */
        public final ChildSourceCaller caller;

        /** The forwarding event listener attached to the child source. */
        public final ForwardingSourceBase<T>.ForwardingEventListener eventListener;

        public MediaSourceHolder(
                PlaybackSource mediaSource,
                ChildSourceCaller caller,
                ForwardingSourceBase<T>.ForwardingEventListener eventListener) {
            this.mediaSource = mediaSource;
            this.caller = caller;
            this.eventListener = eventListener;
        }
    }

    /** Forwards events of a child source to the listeners of this source. */
    public final class ForwardingEventListener implements SourceEventListener, DrmEventListener {

        public SourceEventListener.Dispatcher eventDispatcher;

        public DrmEventListener.Dispatcher drmEventDispatcher;
        public final T id;

        public ForwardingEventListener(T id) {
            // Starts with window 0 and no period. shouldForward swaps in matching dispatchers
            // before any event is sent.
            this.eventDispatcher = new SourceEventListener.Dispatcher(sourceEvents.listeners, 0, null);
            this.drmEventDispatcher = new DrmEventListener.Dispatcher(drmEvents.listeners, 0, null);
            this.id = id;
        }

        @Override
        public final void onLoadStarted(
                int windowIndex,
                PlaybackSource.PeriodId mediaPeriodId,
                RequestHeaders requestHeaders,
                LoadData mediaLoadData,
                int count) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                // Read only after shouldForward has run, because that call may have replaced the
                // dispatcher for the new window and period.
                SourceEventListener.Dispatcher eventDispatcher = this.eventDispatcher;
                LoadData updatedMediaLoadData = updateMediaLoadData(mediaLoadData, mediaPeriodId);
                eventDispatcher.getClass();
                eventDispatcher.dispatch(new LoadStartedEvent(eventDispatcher, requestHeaders, updatedMediaLoadData, count));
            }
        }

        @Override
        public final void onDownstreamFormatChanged(
                int windowIndex, PlaybackSource.PeriodId mediaPeriodId, LoadData mediaLoadData) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                SourceEventListener.Dispatcher eventDispatcher = this.eventDispatcher;
                LoadData updatedMediaLoadData = updateMediaLoadData(mediaLoadData, mediaPeriodId);
                eventDispatcher.getClass();
                eventDispatcher.dispatch(new ConsumerBinder(eventDispatcher, updatedMediaLoadData));
            }
        }

        @Override
        public final void onLoadCompleted(
                int windowIndex,
                PlaybackSource.PeriodId mediaPeriodId,
                RequestHeaders requestHeaders,
                LoadData mediaLoadData) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                SourceEventListener.Dispatcher eventDispatcher = this.eventDispatcher;
                LoadData updatedMediaLoadData = updateMediaLoadData(mediaLoadData, mediaPeriodId);
                eventDispatcher.getClass();
                eventDispatcher.dispatch(new ConsumerBinding(eventDispatcher, requestHeaders, updatedMediaLoadData));
            }
        }

        @Override
        public final void onLoadCanceled(
                int windowIndex,
                PlaybackSource.PeriodId mediaPeriodId,
                RequestHeaders requestHeaders,
                LoadData mediaLoadData) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                SourceEventListener.Dispatcher eventDispatcher = this.eventDispatcher;
                LoadData updatedMediaLoadData = updateMediaLoadData(mediaLoadData, mediaPeriodId);
                eventDispatcher.getClass();
                eventDispatcher.dispatch(new LoadCanceledEvent(eventDispatcher, requestHeaders, updatedMediaLoadData));
            }
        }

        @Override
        public final void onLoadError(
                int windowIndex,
                PlaybackSource.PeriodId mediaPeriodId,
                RequestHeaders requestHeaders,
                LoadData mediaLoadData,
                IOException error,
                boolean wasCanceled) {
            if (shouldForward(windowIndex, mediaPeriodId)) {
                SourceEventListener.Dispatcher eventDispatcher = this.eventDispatcher;
                LoadData updatedMediaLoadData = updateMediaLoadData(mediaLoadData, mediaPeriodId);
                eventDispatcher.getClass();
                eventDispatcher.dispatch(new LoadErrorEvent(eventDispatcher, requestHeaders, updatedMediaLoadData, error, wasCanceled));
            }
        }

        /**
         * Returns false only when a non-null period maps to null. Events with no period always
         * pass, with a null period.
         */
        public final boolean shouldForward(int windowIndex, PlaybackSource.PeriodId mediaPeriodId) {
            PlaybackSource.PeriodId newMediaPeriodId = null;
            if (mediaPeriodId != null) {
                newMediaPeriodId =
                        ForwardingSourceBase.this.resolveMediaPeriodId(id, mediaPeriodId);
                if (newMediaPeriodId == null) {
                    // Media period not found. Ignore event.
                    return false;
                }
            }
            int newWindowIndex = ForwardingSourceBase.this.adjustWindowIndex(windowIndex, id);
            // Dispatchers are rebuilt only when the window or period changes, so repeated events
            // reuse them.
            if (eventDispatcher.windowIndex != newWindowIndex
                    || !Objects.equals(eventDispatcher.periodId, newMediaPeriodId)) {
                // The dispatcher is replaced rather than changed, because events built earlier
                // keep a reference to the old one.
                eventDispatcher = new SourceEventListener.Dispatcher(sourceEvents.listeners, newWindowIndex, newMediaPeriodId);
            }
            // The DRM dispatcher follows the same window and period but is checked on its own.
            if (drmEventDispatcher.windowIndex != newWindowIndex
                    || !Objects.equals(drmEventDispatcher.periodId, newMediaPeriodId)) {
                drmEventDispatcher = new DrmEventListener.Dispatcher(drmEvents.listeners, newWindowIndex, newMediaPeriodId);
            }
            return true;
        }

        public final LoadData updateMediaLoadData(
                LoadData mediaLoadData, PlaybackSource.PeriodId mediaPeriodId) {
            // Both times go through the same hook. Example: a hook adding 1000 turns 0..5000 into
            // 1000..6000.
            long mediaStartTimeMs =
                    ForwardingSourceBase.this.adjustMediaPeriodTime(mediaLoadData.startTimeMs, id);
            long mediaEndTimeMs =
                    ForwardingSourceBase.this.adjustMediaPeriodTime(mediaLoadData.endTimeMs, id);
            // When neither time changes, the same object is returned, so the default hook
            // allocates nothing.
            if (mediaStartTimeMs == mediaLoadData.startTimeMs && mediaEndTimeMs == mediaLoadData.endTimeMs) {
                return mediaLoadData;
            }
            // Only the times change; the data type, track type and format carry over.
            return new LoadData(mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.trackFormat, mediaStartTimeMs, mediaEndTimeMs);
        }
    }
}
