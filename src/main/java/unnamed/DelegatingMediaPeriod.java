/*
 * Stands in for a playback period that is created later. It stores the period id, the buffer
 * allocator and the start position; once a source is set, createPeriod asks that source for the
 * real period, and calls are then forwarded to it. Before that point, prepare only records the
 * callback, continueLoading and isLoading answer false, and maybeThrowPrepareError asks the source
 * instead. The real period reports back to this object, which relays prepared and continue-loading
 * events to its own callback, naming itself as the period.
 */
package unnamed;

import java.io.IOException;

public final class DelegatingMediaPeriod implements PlaybackPeriod, PlaybackPeriod.Callback {
    public final SourceProvider.PeriodId eventDispatcher;
    public final BufferPool allocator;
    public PlaybackPeriod period;
    public PlaybackPeriod.Callback callback;
    /**
     * Holds the unset sentinel -9223372036854775807 when no seek is pending. In that case
     * createPeriod and prepare use startPositionUs instead.
     */
    public long pendingSeekUs;
    public final long startPositionUs;
    public SourceProvider source;
    public boolean released;

    public DelegatingMediaPeriod(SourceProvider.PeriodId periodId, BufferPool c, long j) {
        this.eventDispatcher = periodId;
        this.allocator = c;
        this.startPositionUs = j;
        this.pendingSeekUs = -9223372036854775807L;
    }

    @Override
    public final void onPrepared(PlaybackPeriod playbackPeriod) {
        // Listeners receive this wrapper, not the inner period. callback is set by this point,
        // because the inner period is only prepared after prepare has stored it.
        PlaybackPeriod.Callback listener = this.callback;
        int i = BuildInfo.sdkInt;
        listener.onPrepared(this);
    }

    @Override
    public final long seekToPosition(long j) {
        // Like the other plain forwarders here, this requires that createPeriod has run; a null
        // period throws NullPointerException.
        PlaybackPeriod current = this.period;
        int i = BuildInfo.sdkInt;
        return current.seekToPosition(j);
    }

    @Override
    public final void onContinueLoadingRequested(PlaybackPeriod loader) {
        PlaybackPeriod.Callback listener = this.callback;
        int i = BuildInfo.sdkInt;
        listener.onContinueLoadingRequested(this);
    }

    public final void createPeriod(SourceProvider.PeriodId periodId) {
        // Example: with no pending seek and a start of 5000000, the new period is created and
        // prepared at 5000000.
        long j = this.pendingSeekUs;
        if (j == -9223372036854775807L) {
            j = this.startPositionUs;
        }
        SourceProvider mediaSource = this.source;
        // getClass acts as a null check, so a source must be assigned before createPeriod is
        // called.
        mediaSource.getClass();
        PlaybackPeriod created = mediaSource.createPeriod(periodId, this.allocator, j);
        this.period = created;
        // If prepare already ran, the callback is known and the new period is prepared at once.
        // Otherwise prepare will do it when it is called.
        if (this.callback != null) {
            created.prepare(this, j);
        }
    }

    @Override
    public final long getBufferedPosition() {
        PlaybackPeriod current = this.period;
        int i = BuildInfo.sdkInt;
        return current.getBufferedPosition();
    }

    @Override
    public final void reevaluateBuffer(long j) {
        PlaybackPeriod current = this.period;
        int i = BuildInfo.sdkInt;
        current.reevaluateBuffer(j);
    }

    @Override
    public final void discardBuffer(long j, boolean z) {
        PlaybackPeriod current = this.period;
        int i = BuildInfo.sdkInt;
        current.discardBuffer(j, z);
    }

    @Override
    public final long selectTracks(SelectedTrack[] selections, boolean[] retainFlags, SampleSource[] streams, boolean[] resetFlags, long j) {
        // A pending seek replaces the requested position only when the request equals the original
        // start. For example, with pending 2000000 and start 0, a request at 0 becomes 2000000,
        // while a request at 700000 passes through unchanged. The pending value is cleared either
        // way, so it is used at most once.
        long j2 = this.pendingSeekUs;
        if (j2 != -9223372036854775807L && j == this.startPositionUs) {
            j = j2;
        }
        this.pendingSeekUs = -9223372036854775807L;
        PlaybackPeriod current = this.period;
        int i = BuildInfo.sdkInt;
        return current.selectTracks(selections, retainFlags, streams, resetFlags, j);
    }

    @Override
    public final long getAdjustedSeekPosition(long j, SeekOptions seekOptions) {
        PlaybackPeriod current = this.period;
        int i = BuildInfo.sdkInt;
        return current.getAdjustedSeekPosition(j, seekOptions);
    }

    @Override
    public final long readDiscontinuity() {
        PlaybackPeriod current = this.period;
        int i = BuildInfo.sdkInt;
        return current.readDiscontinuity();
    }

    @Override
    public final void prepare(PlaybackPeriod.Callback listener, long j) {
        // The callback is stored even when no period exists yet, so createPeriod can prepare the
        // period later.
        this.callback = listener;
        PlaybackPeriod current = this.period;
        if (current != null) {
            long j2 = this.pendingSeekUs;
            if (j2 == -9223372036854775807L) {
                j2 = this.startPositionUs;
            }
            current.prepare(this, j2);
        }
    }

    @Override
    public final TrackGroups getTrackGroups() {
        PlaybackPeriod current = this.period;
        int i = BuildInfo.sdkInt;
        return current.getTrackGroups();
    }

    @Override
    public final boolean continueLoading(androidx.media3.exoplayer.g loadingInfo) {
        PlaybackPeriod current = this.period;
        // Before the period exists, loading cannot continue and false is returned.
        return current != null && current.continueLoading(loadingInfo);
    }

    @Override
    public final long getNextLoadPosition() {
        PlaybackPeriod current = this.period;
        int i = BuildInfo.sdkInt;
        return current.getNextLoadPosition();
    }

    @Override
    public final boolean isLoading() {
        PlaybackPeriod current = this.period;
        return current != null && current.isLoading();
    }

    @Override
    public final void maybeThrowPrepareError() throws IOException {
        try {
            PlaybackPeriod current = this.period;
            // With no period yet, the error is sought from the source instead. If neither exists,
            // nothing is thrown.
            if (current != null) {
                current.maybeThrowPrepareError();
            } else {
                SourceProvider mediaSource = this.source;
                if (mediaSource != null) {
                    mediaSource.maybeThrowError();
                }
            }
        } catch (IOException e) {
            throw e;
        }
    }
}
