/*
 * Emits quick-open widget models, rebuilding them whenever the generation value or the signed-in
 * uid changes. Through transformLatest, each new pair cancels any build still running. On a uid
 * change it emits an empty placeholder, then builds the snapshot on the IO dispatcher and stamps
 * it with the generation. The tracking variables live inside the flow builder, so each collector
 * keeps its own history.
 */
package unnamed

import android.content.Context
import androidx.glance.GlanceId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

fun observeQuickOpenWidgetSnapshot(
    context: Context,
    calendarNavigator: GlanceId,
): Flow<QuickOpenModel> = flow {
    val appContext = context.applicationContext
    val tagRepository = TagRepository(appContext)
    // Stays false until the first pair is handled, so the first emission never gets a placeholder.
    var seenInitialEmission = false
    var lastUid: String? = null
    // A blank uid counts as signed out.
    val uidFlow = ConfigManager.getInstance(appContext).userFlow
        .map { profile -> profile?.uid?.takeUnless { it.isBlank() } }
        .distinctUntilChanged()
    emitAll(
        combine(generation, uidFlow) { generation, uid -> generation to uid }
            .transformLatest { pair ->
                val generation = pair.first
                val uid = pair.second
                // On an account switch, show an empty placeholder until the new snapshot is built.
                if (
                    seenInitialEmission &&
                    lastUid != uid
                ) {
                    // The placeholder carries the new uid, FOLDER type, null, zero and an empty
                    // list, plus the current topics setting read at emit time.
                    emit(
                        QuickOpenModel(
                            uid,
                            QuickOpenType.FOLDER,
                            null,
                            0,
                            emptyList(),
                            ConfigManager.getInstance(appContext).isTopicsEnabled(),
                        )
                    )
                }
                // These are updated before the slow build, so a pair that cancels this build still
                // compares against this uid.
                seenInitialEmission = true
                lastUid = uid
                val snapshot = withContext(Dispatchers.IO) {
                    buildQuickOpenModelSuspend(
                        tagRepository = tagRepository,
                        calendarNavigator = calendarNavigator,
                    )
                }
                // The copy overrides whatever emittedAtMillis the builder set with the generation
                // value that triggered this build.
                emit(snapshot.copy(emittedAtMillis = generation))
            }
    )
}
