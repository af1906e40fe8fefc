package unnamed

import android.content.Context
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The todo widget's change signals (the first commit lacks them; written from BaseApplication's
// and TodoWidgetCollector's calls): the todos the app stores, and the widget's mark that they changed.
object TodoWidgetSignals {
    /** One signal for each change of the todos that the note repository stores. */
    fun changes(context: Context): Flow<Unit> =
        ((context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .getChatRepository().todoUpdates.map { }

    /** The todo widgets read their todos again when they are next drawn. */
    fun markUpdated() = bumpVersion()
}
