/*
 * Saves the chosen tab and pager state using the given context.
 */
package unnamed

import android.content.Context

suspend fun TodoPageContextCoroutine(tab: TodoTab, context: Context, pagerState: TodoTabsState) {
    saveTabSelection(context, pagerState, tab)
}
