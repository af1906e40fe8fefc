/*
 * Starts an input session on the owner that runs parent; returning Nothing, it never completes
 * normally.
 */
package unnamed

import androidx.compose.ui.node.Owner

class ContentSetup {
    suspend fun setContent(platformComposition: Owner, parent: Function2<Any?, Any?, Any?>): Nothing {
        startInputSession(platformComposition, null, ContentSessionBlock(parent, this, null))
    }
}
