package unnamed

import android.content.Context

/**
 * Opens the get-more-points screen for insufficient voice points while [loadingState] is applied.
 */
suspend fun checkLeftToken(context: Context, loadingState: LoadingState) {
    // The activity start runs under withLoading with the given loading state.
    withLoading(loadingState) {
        GetMorePointsHelper.startGetMorePointsActivity(context, "voice_points_insufficient", true)
    }
}
