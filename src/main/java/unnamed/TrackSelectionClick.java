/*
 * Click listener for the player controls' track settings. When a player exists and command 29 is
 * available, it rebuilds the track-selection parameters with two builder calls taking 1. It then
 * sets settings label slot 1 to the automatic-selection string and closes the popup.
 */
package unnamed;

import android.view.View;
import com.lorleto.prirelia.R;

public final class TrackSelectionClick implements View.OnClickListener {
    public final androidx.media3.ui.c.a adapter;

    public TrackSelectionClick(androidx.media3.ui.c.a aVar) {
        this.adapter = aVar;
    }

    @Override
    public final void onClick(View view) {
        androidx.media3.ui.c controlView = this.adapter.this$0$;
        Player player = controlView.L4;
        // A null player or an unavailable command makes the click do nothing, and the popup stays
        // open.
        if (player != null && player.isCommandAvailable(29)) {
            TrackSelectionParameters parameters = controlView.L4.getTrackSelectionParameters();
            Player currentPlayer = controlView.L4;
            int sdkInt = BuildInfo.sdkInt;
            // Parameters are rebuilt from the current ones, so only the two chained calls change
            // them.
            currentPlayer.setTrackSelectionParameters(parameters.buildUpon().b(1).i(1).build());
            androidx.media3.ui.c.g settingsAdapter = controlView.f;
            String string = controlView.getResources().getString(R.string.exo_track_selection_auto);
            // Slot 1 of the settings labels is reset to the automatic-selection string before the
            // popup is dismissed.
            settingsAdapter.d[1] = string;
            controlView.k_2.dismiss();
        }
    }
}
