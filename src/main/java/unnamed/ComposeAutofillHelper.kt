/*
 * Forwards Compose semantics changes to the Android autofill manager. The constructor marks the
 * host view important for autofill and needs its root autofill id. On a node switch, the old node
 * gets a view-exited notice and the new node triggers a bounds lookup. Both happen only if the
 * node has an edit or fill action. On a semantics change, old and new configs are compared for
 * editable text, toggle state and content data. A property that appears reports the node visible,
 * one that disappears reports it hidden, and a changed value is sent as an AutofillValue.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView

class ComposeAutofillHelper(
    val notifier: AutofillNotifier,
    val owner: SemanticsOwnerHandle,
    val view: AndroidComposeView,
    val rectProvider: RectProvider,
    val packageName: String
) : AutofillBase(), SemanticsChangeListener, FocusChangeListener {

    var enabled: Boolean = false
    val rect: Rect
    val rootAutofillId: AutofillId
    /**
     * Ids of nodes whose semantics currently contain the tracked key; kept in step by
     * processNodeChanges.
     */
    val trackedIds: IdSet

    init {
        this.rect = Rect()
        this.trackedIds = IdSet(null)

        // The view is made important for autofill before its id is read; a view with no autofill
        // id makes construction throw IllegalStateException.
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES)
        val autofillId = view.autofillId
        this.rootAutofillId = autofillId ?: throw IllegalStateException("Required value was null.")
    }

    /**
     * The old node is exited and the new node entered only when its semantics carry the edit or
     * fill action.
     */
    override fun onVisibilityChanged(old: Selectable?, new: SelectableNode?) {
        if (old != null) {
            val layoutNode = TextLayoutHelper.findLayoutNode(old)
            if (layoutNode != null) {
                val config = layoutNode.r()
                if (config != null) {
                    val props = config.props
                    if (props.containsKey(AutofillActionKeys.editAction) || props.containsKey(AutofillActionKeys.fillAction)) {
                        notifier.autofillManager.notifyViewExited(view, layoutNode.b)
                    }
                }
            }
        }

        if (new != null) {
            val layoutNode2 = TextLayoutHelper.findLayoutNode(new)
            if (layoutNode2 != null) {
                val config2 = layoutNode2.r()
                if (config2 != null) {
                    val props2 = config2.props
                    if (!props2.containsKey(AutofillActionKeys.editAction) && !props2.containsKey(AutofillActionKeys.fillAction)) {
                        return
                    }
                    val id = layoutNode2.b
                    // No enter notification is sent here; EnteredViewCallback gets this helper and
                    // the id and is handed to the rectangle lookup.
                    rectProvider.rects.lookup(id, EnteredViewCallback(this, id))
                }
            }
        }
    }

    /**
     * A null newConfig makes every property count as removed, so each one present before reports
     * the node hidden.
     */
    override fun processNodeChanges(node: LayoutNode, oldConfig: NodeSemantics?) {
        val newConfig = node.r()
        val oldText = oldConfig?.let { findOrDefault(it, SemanticsKeys.editableText) }?.text
        val newText = newConfig?.let { findOrDefault(it, SemanticsKeys.editableText) }?.text
        val role = newConfig?.let { findOrDefault(it, SemanticsKeys.contentType) }

        // Reference comparison: a new text object with equal content still counts as changed and
        // is sent again.
        if (oldText !== newText) {
            if (oldText == null) {
                notifier.notifyVisibility(view, node.b, true)
            } else if (newText == null) {
                notifier.notifyVisibility(view, node.b, false)
            } else {
                // Changed text is only sent for the text content type; other roles send nothing.
                if (role == ContentKind.Kinds.text) {
                    // Text values are capped at 5000 chars without splitting a surrogate pair.
                    var truncated = newText
                    // Example: with 7000 chars and a surrogate pair at indexes 4999 and 5000, 4999
                    // chars are kept; otherwise 5000.
                    if (truncated.length >= 5000) {
                        truncated = if (Character.isHighSurrogate(truncated[4999]) &&
                            Character.isLowSurrogate(truncated[5000])
                        ) {
                            truncated.substring(0, 4999)
                        } else {
                            truncated.substring(0, 5000)
                        }
                    }
                    notifier.notifyValue(view, node.b, AutofillValue.forText(truncated))
                }
            }
        }

        val oldToggle = oldConfig?.let { findOrDefault(it, SemanticsKeys.toggleableState) }
        val newToggle = newConfig?.let { findOrDefault(it, SemanticsKeys.toggleableState) }

        // Unlike the text check, toggle states are compared by equality.
        if (oldToggle != newToggle) {
            if (oldToggle == null) {
                notifier.notifyVisibility(view, node.b, true)
            } else if (newToggle == null) {
                notifier.notifyVisibility(view, node.b, false)
            } else if (role == ContentKind.Kinds.toggle) {
                // Ordinal 0 becomes true, 1 becomes false; any later ordinal sends no value.
                val boolVal = when (newToggle.ordinal) {
                    0 -> true
                    1 -> false
                    else -> null
                }
                if (boolVal != null) {
                    notifier.notifyValue(view, node.b, AutofillValue.forToggle(boolVal))
                }
            }
        }

        val oldValue = oldConfig?.let { findOrDefault(it, SemanticsKeys.contentData) }
        val newValue = newConfig?.let { findOrDefault(it, SemanticsKeys.contentData) }

        if (oldValue != newValue) {
            if (oldValue == null) {
                notifier.notifyVisibility(view, node.b, true)
            } else if (newValue == null) {
                notifier.notifyVisibility(view, node.b, false)
            } else {
                // A non-null contentData value must be AutofillData or the cast throws; it is sent
                // whatever the content type.
                val autofillValue = (newValue as AutofillData).value
                notifier.notifyValue(view, node.b, autofillValue)
            }
        }

        // Only the presence of the tracked key matters, not its value.
        val oldTracked = oldConfig != null && oldConfig.props.containsKey(SemanticsKeys.tracked)
        val newTracked = newConfig != null && newConfig.props.containsKey(SemanticsKeys.tracked)
        if (oldTracked != newTracked) {
            if (newTracked) {
                trackedIds.add(node.b)
            } else {
                trackedIds.remove(node.b)
            }
        }
    }
}
