package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

public final class PlayerViewFactory implements SingleParamCallback {

    public final f4m playerHolder;

    public PlayerViewFactory(f4m mutableState) {
        this.playerHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Context it = (Context) obj;
        // Reads the player once at creation, so later holder changes do not rebind this view.
        // Playback controls are hidden.
        PlayerView playerView = new PlayerView(it);
        playerView.setPlayer((ExoPlayer) playerHolder.getValue());
        playerView.setUseController(false);
        return playerView;
    }
}
