/*
 * An immutable bundle of settings for one translation step. New contexts are made with copy, so
 * every field that is not overridden is shared with the source, including the atomic counters.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

data class TranslationContext(
    val context: Context,
    val appWidgetId: Int,
    val isRtl: Boolean,
    val layoutConfiguration: LayoutConfiguration,
    val itemPosition: Int,
    val isLazyCollectionDescendant: Boolean,
    val lastViewId: AtomicInteger,
    val parentContext: InsertedViewInfo,
    val isBackgroundSpecified: AtomicBoolean,
    val layoutSize: LayoutSize,
    val layoutCollectionViewId: Int,
    val layoutCollectionItemId: Int = -1,
    val canUseSelectableGroup: Boolean,
    val actionTargetId: Int?,
    val actionBroadcastReceiver: ComponentName?,
) {
    /** Set the parent context. */
    fun withParentContext(parentContext: InsertedViewInfo, itemPosition: Int): TranslationContext = copy(
        parentContext = parentContext,
        itemPosition = itemPosition,
    )

    /**
     * A child starts at position 0, with view ids counting from 1 again and no background
     * recorded. These values live in fresh atomics, so the child's updates never reach the
     * parent's counters.
     */
    fun forChildContext(parent: ParentLayout): TranslationContext = withParentContext(
        parentContext = parent.viewInfo,
        itemPosition = 0,
    ).copy(
        lastViewId = AtomicInteger(1),
        isBackgroundSpecified = AtomicBoolean(false),
    )
}
