/*
 * Bundles two unrelated callbacks in one Function1 and chooses between them by caseId. Each branch
 * casts the two constructor arguments and the invoked value to different types, so callers must
 * pass the matching kinds or a ClassCastException follows.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.note.detail.NoteDetailComposeActivity
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState

internal class MultiActionLambda2(
    private val caseId: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (caseId) {
            // Opens the note detail for a search hit, filtered by the current tag term.
            0 -> {
                val context = firstArg as Context
                // Tag example: field text "#work " becomes "work". A leading space keeps the hash,
                // since removePrefix runs before trim.
                val tagState = secondArg as MutableState<TextFieldValue>
                val pair = value as Pair<*, *>
                val note = pair.first as NoteRecord
                // A null hit leaves both search filter ids null, so the detail opens filtered by
                // tag only.
                val hit = pair.second as SearchHitTarget?
                NoteDetailComposeActivity.start(
                    from = context,
                    id = note.id,
                    filterTagTerm = tagState.value.annotatedString.text.removePrefix("#").trim(),
                    filterSearchSourceId = hit?.source?.id,
                    filterSearchRecordId = hit?.recordId,
                )
            }

            // Forwards the change of the animated value since the previous frame.
            else -> {
                val drawerState = firstArg as ScrollDeltaTarget
                val previousValue = secondArg as Ref.FloatRef
                val animatable = value as Animatable<Float, AnimationVector1D>
                // Only the difference from the last seen value is scrolled: 10f then 25f scrolls
                // by 15f. The ref must be updated after each call, or the deltas would be applied
                // again.
                drawerState.scrollBy(animatable.value - previousValue.element)
                previousValue.element = animatable.value
            }
        }
    }
}
