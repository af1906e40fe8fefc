/*
 * Builds text-classification menu entries for a selection. rememberTextClassification creates a
 * TextClassifierImpl from the classifier context supplied through textClassifierLocal and the
 * Android Context, and keeps it across recompositions until one of those or hintLocales changes.
 * updateTextClassification reads the result stored on that object under its mutex. When the result
 * matches the current text and selection, it adds TextAssistMenuItem entries to the event bus
 * around the onResult call, then appends the standard text actions.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange

val textClassifierLocal: ProvidableCompositionLocal<TextClassifierContext> =
    staticCompositionLocalOf(DefaultTextClassifierContextFactory())

val behaviorsFactory = SelectionBehaviorsFactory()

@Composable
fun rememberTextClassification(
    textSource: TextSource?,
    hintLocales: HintLocales?
): PlatformSelectionBehaviors {
    val context: Context = LocalContext.current
    val classifierContext: TextClassifierContext = textClassifierLocal.current
    val behaviors = remember(classifierContext, context, hintLocales) {
        behaviorsFactory.let { TextClassifierImpl(classifierContext, context, textSource, hintLocales) }
    }
    return behaviors
}

fun updateTextClassification(
    eventBus: EventBus,
    context: Context,
    enabled: Boolean,
    sequence: CharSequence?,
    selection: TextRange?,
    behaviors: PlatformSelectionBehaviors?,
    onResult: (EventBus) -> Unit,
) {
    // With no TextClassifierImpl, or with null text or selection, onResult runs alone. Text
    // actions are still appended when both text and selection exist.
    if (sequence == null || selection == null || behaviors == null ||
        behaviors !is TextClassifierImpl
    ) {
        onResult(eventBus)
        if (sequence == null || selection == null) return
        appendTextActions(
            eventBus,
            context,
            enabled,
            sequence,
            selection
        )
        return
    }
    val stateLock = behaviors.stateLock
    val mutex = behaviors.mutex
    // Готовый результат берётся, только если он относится к тому же тексту и выделению.
    var classification: TextClassification? = null
    // tryLock does not wait. If the mutex is held elsewhere, classification stays null and this
    // call behaves as if no result matched.
    if (mutex.tryLock(null)) {
        val value = behaviors.resultState.value
        classification = if (value != null && selection == value.selection &&
            sequence == value.text
        )
            value.textClassification
        else
            null
        mutex.unlock(null)
    }
    if (classification == null) {
        onResult(eventBus)
    } else {
        // publish text classification result
        if (classification.actions.isNotEmpty()) {
            // Action 0 is added before onResult, and the remaining actions are added after it.
            eventBus.events.add(
                TextAssistMenuItem(stateLock, classification, 0)
            )
        } else if (
            (classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
            (classification.intent != null || classification.onClickListener != null)
        ) {
            // With no actions, the entry with index -1 is added only when there is an icon or
            // label and also an intent or click listener.
            eventBus.events.add(
                TextAssistMenuItem(stateLock, classification, -1)
            )
        }
        onResult(eventBus)
        // Index 0 is skipped because it was added above. For example, three actions give entry 0
        // before onResult and entries 1 and 2 after it.
        classification.actions.forEachIndexed { i: Int, _ ->
            if (i > 0) {
                eventBus.events.add(
                    TextAssistMenuItem(stateLock, classification, i)
                )
            }
        }
    }
    appendTextActions(
        eventBus,
        context,
        enabled,
        sequence,
        selection
    )
}
