/*
 * Creates a PlayerView for the given Context, attaches the ExoPlayer held in the state and hides
 * the playback controls.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class PlayerViewFactory implements Function1 {

    public final MutableState playerHolder;

    public PlayerViewFactory(MutableState mutableState) {
        this.playerHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Context it = (Context) obj;
        PlayerView playerView = new PlayerView(it);
        // The player is read once at creation, so a later change to the state does not reach this
        // view.
        playerView.setPlayer((ExoPlayer) playerHolder.getValue());
        playerView.setUseController(false);
        return playerView;
    }
}
