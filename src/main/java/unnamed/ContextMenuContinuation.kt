/*
 * Suspending extension that passes text, offset and classifier straight to d.
 */
package unnamed

import android.view.textclassifier.TextClassifier

suspend fun PlatformSelectionBehaviorsImpl.showContextMenu(text: CharSequence, offset: Long, classifier: TextClassifier) {
    d(text, offset, classifier)
}
