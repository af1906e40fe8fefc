/*
 * Wraps a refresh pass with error reporting, a fallback reset and the clearing of the progress
 * flags.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * 刷新日历账户设置状态。
 *
 * 先清空错误，再开一个[coroutineScope]，在里面并发跑可选的[block]、本地默认、源列表和账户列表的加载。
 * 出现非取消异常时显示错误提示；若状态里没有令牌或令牌回写失败，则清空账户列表、源列表和状态值。
 * 无论结果如何，只要[timestamp]仍是最近一次刷新，就清掉刷新和同步旗标。
 */
internal class RefreshStateLambda(val state: CalendarAccountSettingsState, val timestamp: Long, val block: (suspend () -> Unit)?, val token: CachedTokenResolver?) {

    suspend fun refreshState() {
        state.setError(null)
        try {
            // coroutineScope waits for every task the body starts and rethrows the first child
            // failure here.
            coroutineScope {
                RefreshStateBodyLambda(block, state, token).run(this)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A cancellation must pass on to the caller rather than be reported as a refresh
            // error.
            currentCoroutineContext().ensureActive()
            state.setError(getLocalizedString(state.context, 2132017970))
            // False when the state holds no token or when saving it throws.
            val tokenSaved = state.token?.let {
                runCatching { state.accountStore.saveToken(it) }.isSuccess
            } ?: false
            // Without a saved token, the screen returns to an empty, unloaded state.
            if (!tokenSaved) {
                state.setAccountList(null)
                state.setSources(emptyList())
                state.statusValue.value = null
                state.setLoaded(false)
            }
        } finally {
            if (timestamp == state.lastRefreshTime) {
                state.setRefreshing(false)
                state.setSyncing(false)
            }
        }
    }
}
