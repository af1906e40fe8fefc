/*
 * Bridges text selection events to the platform's floating text toolbar. Each SelectionEvent is
 * handed to a TextContextMenuCoroutine that runs through mutex.runExclusive. ToolbarMenu turns a
 * MenuItemsModel into platform menu entries, groups the items between separators and wires their
 * click listeners. When the toolbar is destroyed, ToolbarMenu closes its ToolbarCloseable, which
 * signals through a channel.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.textclassifier.TextClassification

internal class TextActionModeCallback(
    val view: View,
    val menuItemsProvider: (MenuCallback) -> MenuCallback,
    val rectProvider: () -> RectF2
) : RequestHandler {
    val hideHandler = SafeRunner(ToolbarUpdateRunner(this))
    val mutex = MenuMutex()
    var toolbarState: ActionModeRunnable? = null
    var actionMode: ActionMode? = null
    var dismissRunnable: Runnable? = null
    val showMenuAction = ActionModeInvalidator(this)
    val hideMenuAction = ActionModeDismisser(this)

    override suspend fun handle(e: SelectionEvent) {
        mutex.runExclusive(TextContextMenuCoroutine(this, e, null))
    }

    class ToolbarMenu(
        val cloneHolder: ToolbarCloseable,
        val menuItemsProvider: () -> MenuItemsModel?,
        val contentRectProvider: () -> FloatRect,
        val view: View
    ) : MenuCallback {
        override fun onCreateMenu(menu: Menu): Boolean {
            populateMenu(menu)
            // Reports true only when the menu ends up with at least one entry, so a model with no
            // items does not create a toolbar.
            return menu.size() > 0
        }

        override fun onGetContentRect(): FloatRect {
            return contentRectProvider()
        }

        override fun onPrepareMenu(menu: Menu): Boolean {
            // Returns false when no model is available, which leaves the current entries in place.
            return populateMenu(menu)
        }

        override fun onDestroy() {
            // Destroying the toolbar closes its ToolbarCloseable, which sends the close signal on
            // its channel.
            cloneHolder.close()
        }

        fun populateMenu(menu: Menu): Boolean {
            // A null model returns before clear is called, so existing entries stay.
            val items = menuItemsProvider() ?: return false
            menu.clear()
            // order grows with each added entry and also serves as the menu order; itemGroup grows
            // at each separator. Example: Cut, Copy, a separator, then a custom item gives Cut
            // (group 1, order 1), Copy (group 1, order 2) and the custom item (group 2, order 3,
            // id 3).
            var order = 1
            var itemGroup = 1

            for (original in items.items) {
                when (original) {
                    is TextContextMenuItem -> {
                        val item = original
                        // Well-known keys map to the platform ids, anything else uses its order as id
                        val itemId = when (item.key) {
                            TextContextMenuKeys.Cut -> android.R.id.cut
                            TextContextMenuKeys.Copy -> android.R.id.copy
                            TextContextMenuKeys.Paste -> android.R.id.paste
                            TextContextMenuKeys.SelectAll -> android.R.id.selectAll
                            TextContextMenuKeys.Autofill -> android.R.id.autofill
                            else -> order
                        }
                        val menuItem: MenuItem = menu.add(itemGroup, itemId, order, item.label)
                        // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, which keeps the entry on the
                        // toolbar instead of in overflow.
                        menuItem.setShowAsAction(2)
                        menuItem.setOnMenuItemClickListener(CutCopyListener(item, this))
                        order++
                    }

                    is TextAssistMenuItem -> {
                        val item = original
                        val context: Context = this.view.context
                        val classification: TextClassification = item.classification
                        val idx = item.index
                        // A negative index means the classification itself is shown as one entry,
                        // with its own label and icon, and is launched through TextAssistListener.
                        if (idx < 0) {
                            val menuItem: MenuItem = menu.add(
                                android.R.id.textAssist,
                                android.R.id.textAssist,
                                order,
                                classification.label
                            )
                            menuItem.setShowAsAction(2)
                            menuItem.setIcon(classification.icon)
                            menuItem.setOnMenuItemClickListener(
                                TextAssistListener(
                                    context,
                                    classification
                                )
                            )
                        } else {
                            // Index 0 is the primary action: it takes the textAssist id, is always
                            // shown and always gets an icon. Other actions use id 0, stay in
                            // overflow and show an icon only if the action asks for one. idx must
                            // lie within classification.actions.
                            val primaryAction = idx == 0
                            val action: RemoteAction = classification.actions[idx]
                            val menuItem: MenuItem = menu.add(
                                android.R.id.textAssist,
                                if (primaryAction) android.R.id.textAssist else 0,
                                order,
                                action.title
                            )
                            var showAsAction = 0
                            if (primaryAction) {
                                showAsAction = 2
                            }

                            menuItem.setShowAsAction(showAsAction)
                            if (primaryAction || action.shouldShowIcon()) {
                                menuItem.setIcon(action.icon.loadDrawable(context))
                            }

                            menuItem.setOnMenuItemClickListener(
                                RemoteActionListener(
                                    action
                                )
                            )
                        }
                        // Assist entries also use up an order slot, so order stays unique across
                        // all entries.
                        order++
                    }

                    is SeparatorMenuItem -> {
                        // A separator adds no menu entry; it only moves the items after it into a
                        // new group.
                        itemGroup++
                    }

                    else -> {
                    }
                }
            }

            // Returns true whenever a model was present, even if that model produced no entries.
            return true
        }
    }

    class ToolbarCloseable : ClosableHandle2 {
        val channel: SignalChannel = ChannelFactory.create(0, 7, null)

        override fun close() {
            // trySend does not suspend, so close can be called from the non-suspending onDestroy.
            this.channel.trySend(Unit)
        }
    }
}
