package unnamed

import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import androidx.annotation.RequiresApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext

@RequiresApi(Build.VERSION_CODES.P)
internal class TextClassifierImpl(
    private val ctx: CoroutineContext,
    private val context: Context,
    private val classifierLock: ClassifierLock,
    private val localeSettings:HintLocales?
) : TextLayoutProvider {
    private val mutex = Mutex()
    private val lastClassification: MutableState<TextClassificationResult?> = mutableStateOf(null)

    private var classifier: TextClassifier? = null

    private val lock = Any()

    private suspend fun classifyTextInternal(
        text: CharSequence,
        selection: TextRange,
        classifier: TextClassifier
    ) {
        // The cache check and the store hold the mutex, but the platform call runs outside it. Two
        // concurrent calls for the same input may both classify, and the later store wins.
        mutex.withLock {
            val last = lastClassification.value
            // The same text and selection as the stored result skip classification entirely.
            if (last != null && selection == last.selection && text == last.text) return
        }
        val request =
            TextClassification.Request.Builder(text, selection.start, selection.end)
                .setDefaultLocales(buildLocaleList()).build()
        val classification = classifier.classifyText(request)
        mutex.withLock {
            lastClassification.value = TextClassificationResult(text, selection, classification)
        }
    }

    // Hands the shared classifier to the block, creating it on first use.
    private fun <T> withTextClassifier(block: suspend (TextClassifier) -> T): suspend CoroutineScope.() -> T = {
        val textClassifier = synchronized(lock) {
            // The classifier is fetched once under the lock. When the system service is absent,
            // NO_OP is used and cached.
            classifier ?: (context.getSystemService(TextClassificationManager::class.java)?.textClassifier
                ?: TextClassifier.NO_OP).also { classifier = it }
        }
        block(textClassifier)
    }

    /**
     * Classify text and keep the latest result.
     *
     * @param text the text to classify.
     * @param selection the selection range of the text to be classified.
     */
    override suspend fun classifyText(text: CharSequence, selection: TextRange) {
        // Empty text or a collapsed selection leaves the stored classification unchanged.
        if (text.isEmpty() || selection.collapsed) return

        withContext(ctx, withTextClassifier {
            classifyTextInternal(text, selection, it)
        })

    }

    /**
     * Smart select the word text based on the selected range.
     *
     * @param text the text to select in.
     * @param selection the current, non-collapsed selection range.
     * @return the selected range, or null if the text or selection is empty.
     */
    override suspend fun suggestSelection(text: CharSequence, selection: TextRange):TextRange? {
        if (text.isEmpty()
            || selection.collapsed) return null

        return withContext(ctx, withTextClassifier {
          val request =
            TextSelection.Request.Builder(text, selection.start, selection.end)
              .setDefaultLocales(buildLocaleList())
              .build()
          val selectionResult = it.suggestSelection(request)
          // The returned range comes from the classifier's indices and may be wider than the input
          // selection.
          TextRange(selectionResult.selectionStartIndex, selectionResult.selectionEndIndex)
        })
    }

    /**
     * Runs the same classification as [classifyText].
     */
    override suspend fun generateLinks(text: CharSequence, range: TextRange) {
        if (text.isEmpty()
            || range.collapsed
        ) {
            return
        }
        withContext(ctx, withTextClassifier {
            // This only refreshes the stored classification; no links are returned.
            classifyTextInternal(text, range, it)
        })
    }

    fun buildLocaleList():LocaleList {
        val localeSettings = this.localeSettings
        return if (localeSettings != null) {
            LocaleList(*localeSettings.map { locale -> locale.platformLocale }.toTypedArray())
        } else {
            // Without locale hints, only the current primary locale is passed.
            LocaleList(DefaultLocaleProvider.current().primary().platformLocale)
        }
    }
}
