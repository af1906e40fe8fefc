/*
 * Applies one playback-info update from the internal player to ExoPlayerImpl, counting down
 * pending operation acks and recording any position discontinuity. The update is applied only when
 * the ack count reaches zero. Then the media-source snapshots take the new child timelines, the
 * code decides whether the position changed and which position to report, and updatePlaybackInfo
 * receives the result. The discontinuity flag and reason live on the player, so they carry across
 * updates until that point.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.ExoPlayerImplInternal;

import java.util.Arrays;
import java.util.List;

public final class PlaybackInfoUpdateRunnable implements Runnable {
    public final ExoPlayerImpl player;
    public final ExoPlayerImplInternal.PlaybackInfoUpdate updateInfo;

    public PlaybackInfoUpdateRunnable(ExoPlayerImpl exoPlayer, ExoPlayerImplInternal.PlaybackInfoUpdate update) {
        this.player = exoPlayer;
        this.updateInfo = update;
    }

    @Override
    public final void run() {
        ExoPlayerImpl exoPlayer = this.player;
        ExoPlayerImplInternal.PlaybackInfoUpdate update = this.updateInfo;
        exoPlayer.pendingOperationAcks -= update.operationAcks;
        // A discontinuity from an update that arrives while acks are still pending is kept on the
        // player and reported once the count reaches zero.
        if (update.positionDiscontinuity) {
            exoPlayer.pendingDiscontinuityReason = update.discontinuityReason;
            exoPlayer.pendingDiscontinuity = true;
        }
        if (exoPlayer.pendingOperationAcks == 0) {
            Timeline timeline = update.playbackInfo.timeline;
            // Going from a non-empty to an empty timeline resets the masked window index to -1 and
            // its position to 0.
            if (!exoPlayer.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                exoPlayer.maskingWindowIndex = -1;
                exoPlayer.maskingWindowPositionMs = 0;
            }
            if (!timeline.isEmpty()) {
                // The timeline is cast to PlaylistTimeline and its child timelines are copied one
                // to one into the snapshots; checkState fails if the two counts differ.
                List list = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                Assertions2.checkState(list.size() == exoPlayer.mediaSourceHolderSnapshots.size());
                for (int i = 0; i < list.size(); i++) {
                    ((ExoPlayerImpl.MediaSourceHolderSnapshot) exoPlayer.mediaSourceHolderSnapshots.get(i)).timeline = (Timeline) list.get(i);
                }
            }
            // positionChanged stays true only for a pending discontinuity that does not start
            // exactly at the current position of the same period; j keeps its initial value
            // whenever no position is reported.
            boolean positionChanged = true;
            boolean z = exoPlayer.pendingDiscontinuity;
            long j = -9223372036854775807L;
            if (z) {
                if (update.playbackInfo.periodId.equals(exoPlayer.playbackInfo.periodId) && update.playbackInfo.discontinuityStartPositionUs == exoPlayer.playbackInfo.positionUs) {
                    positionChanged = false;
                }
                if (positionChanged) {
                    // Empty timelines and ad periods report the raw discontinuity start. Otherwise
                    // getPeriodByUid fills the player's reusable period and its offset in the
                    // window is added, so a start of 2,000,000 us with the period 500,000 us into
                    // its window gives 2,500,000.
                    if (timeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                        j = update.playbackInfo.discontinuityStartPositionUs;
                    } else {
                        PlaybackInfo info = update.playbackInfo;
                        MediaSource.MediaPeriodId periodId = info.periodId;
                        Object obj = periodId.periodUid;
                        Timeline.Period period = exoPlayer.period;
                        timeline.getPeriodByUid(obj, period);
                        j = info.discontinuityStartPositionUs + period.positionInWindowUs;
                    }
                }
            } else {
                positionChanged = false;
            }
            // The flag is cleared whether or not a change was reported, while the pending reason
            // is left as it is.
            exoPlayer.pendingDiscontinuity = false;
            exoPlayer.updatePlaybackInfo(update.playbackInfo, 1, positionChanged, exoPlayer.pendingDiscontinuityReason, j, -1, false);
        }
    }
}
