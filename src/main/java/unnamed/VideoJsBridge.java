/*
 * Bridge whose three methods JavaScript in a WebView can call by name. Each logs the received
 * string under tag OnPrireLia, parses it, and passes the number to its listener: player state as
 * an Integer, time and duration as Doubles.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class VideoJsBridge {
    public final PlayerStateListener onPlayerState;
    public final TimeUpdateListener onTimeUpdate;
    public final DurationUpdateListener onDurationUpdate;

    public VideoJsBridge(PlayerStateListener onPlayerState, TimeUpdateListener onTimeUpdate,
            DurationUpdateListener onDurationUpdate) {
        this.onPlayerState = onPlayerState;
        this.onTimeUpdate = onTimeUpdate;
        this.onDurationUpdate = onDurationUpdate;
    }

    @JavascriptInterface
    public final void onPlayerStateChange(String state) {
        // A null state throws NullPointerException before anything is logged.
        state.getClass();
        DebugLog.log("VideoJsBridge onPlayerStateChange ".concat(state), "OnPrireLia");
        // Text that is not an integer, such as 2.5, throws NumberFormatException after logging,
        // and the listener is not called.
        Integer value = Integer.parseInt(state);
        onPlayerState.invoke(value);
    }

    @JavascriptInterface
    public final void onVideoDurationUpdate(String duration) {
        duration.getClass();
        DebugLog.log("VideoJsBridge onVideoDurationUpdate ".concat(duration), "OnPrireLia");
        // parseDouble accepts forms like 12.5 or 1e3; an empty or non-numeric string throws, and
        // the listener is skipped.
        Double value = Double.parseDouble(duration);
        this.onDurationUpdate.invoke(value);
    }

    @JavascriptInterface
    public final void onVideoTimeUpdate(String time) {
        time.getClass();
        DebugLog.log("VideoJsBridge onVideoTimeUpdate ".concat(time), "OnPrireLia");
        Double value = Double.parseDouble(time);
        onTimeUpdate.invoke(value);
    }
}
