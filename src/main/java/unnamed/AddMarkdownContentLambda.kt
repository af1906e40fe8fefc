/*
 * Composable body for the markdown note editor. Unless Compose lets it skip, it logs the
 * navigation-bar and IME bottom insets and collects the view model's colors. It then picks the
 * analytics and media selector by whether the activity already has a note id, builds the cached
 * callbacks and hands all of it to AddMarkdownPage. The callback objects are memoized in the
 * composer, so recompositions reuse them until the activity or text state instance changes.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.colorResource
import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity
import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity.ColorMappingFlow
import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity.InitialContentCoroutine
import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity.NoOpCoroutine
import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity.ReadTitleCoroutine
import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity.ResolveTokenCoroutine
import com.lorleto.prirelia.common.ui.note.add.text.AddMarkdownActivity.UpdateTitleCoroutine
import com.lorleto.prirelia.R

class AddMarkdownContentLambda(val activity: AddMarkdownActivity) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal 2 when the runtime reports nothing changed, and only
        // then may the composer skip this body and jump to the group end below.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // Logs the bottom insets on every composition, tagged OnPrireLia.
            DebugLog.logMessage("navigationBottom " + WindowInsetsHolder.current(composer).navigationBars.asPaddingValues(composer).calculateBottomPadding().toString(), "OnPrireLia")
            DebugLog.logMessage("imeBottom " + WindowInsetsHolder.current(composer).ime.asPaddingValues(composer).calculateBottomPadding().toString(), "OnPrireLia")
            val activity = activity
            val colorFlow = activity.viewModel.colorFlow
            val colorMappingFlow = ColorMappingFlow(colorFlow, activity)
            // Until the mapped color flow emits, both slots of the pair hold the same color
            // resource, so the page first draws with that single color.
            val colorState = colorMappingFlow.collectAsState(Pair(colorResource(R.color.ic_dark_primary_variant, composer), colorResource(R.color.ic_dark_primary_variant, composer)), null, composer, 0, 2)
            val mutableState = activity.textState
            val id = activity.noteId
            // A non-empty note id such as "n1" is logged as append_note, while null or "" is
            // logged as new_note; both share new_text_note.
            val analytics = if (id != null && !id.isEmpty()) TextEditorAnalytics("append_note", "new_text_note", true) else TextEditorAnalytics("new_note", "new_text_note", true)
            val id2 = activity.noteId
            // Only a new note (no note id) gets the media selector
            val mediaSelector = if (id2 == null || id2.isEmpty()) activity.viewModel.mediaSelector else null
            val value = colorState.value
            val mediaItems = activity.viewModel.getMediaItems()
            val sourcesById = activity.viewModel.mediaEntities.associate { it.id to it.source }
            val stringExtra2 = activity.intent.getStringExtra("a206_initial_content")

            // cache reruns the block only when changedInstance reports a different activity
            // object; otherwise it returns the stored object, so the page gets the same callback
            // instance across recompositions.
            val readTitle = composer.cache(composer.changedInstance(activity)) {
                ReadTitleCoroutine(activity, null)
            }
            val initialContent = composer.cache(composer.changedInstance(activity)) {
                InitialContentCoroutine(activity, null)
            }
            // Keyed on a constant false, this object is built once for this slot and never
            // rebuilt.
            val noOp = composer.cache(false) {
                NoOpCoroutine(1, null)
            }
            val resolveToken = composer.cache(composer.changedInstance(activity)) {
                ResolveTokenCoroutine(activity, null)
            }
            val consumer = composer.cache(composer.changedInstance(activity)) {
                MarkdownActivityConsumer(activity, 0)
            }
            val action = composer.cache(composer.changedInstance(activity)) {
                MarkdownActivityAction(activity, 0)
            }
            // These depend on the text state too, so replacing either the activity or the state
            // object rebuilds them.
            val stateAction = composer.cache(composer.changedInstance(activity) or composer.changedInstance(mutableState)) {
                MarkdownActivityStateAction(0, activity, mutableState)
            }
            val updateTitle = composer.cache(composer.changedInstance(activity)) {
                UpdateTitleCoroutine(activity, null)
            }
            val stateCallback = composer.cache(composer.changedInstance(activity) or composer.changedInstance(mutableState)) {
                MarkdownActivityStateCallback(activity, mutableState)
            }

            AddMarkdownPage(analytics, false, false, true, mediaSelector, mutableState, value, mediaItems, stringExtra2, null, false, readTitle, initialContent, noOp, resolveToken, consumer, action, stateAction, updateTitle, stateCallback, null, null, null, false, false, sourcesById, composer, 3072, 0, 0, 32507398)
        } else {
            // Skipping must still advance past this group's slots so that later groups line up.
            composer.skipToGroupEnd()
        }
    }
}
