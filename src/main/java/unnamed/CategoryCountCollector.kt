/*
 * Awaits the view model's sidebar counts and stores the result in the shared Compose state.
 */
package unnamed

import androidx.compose.runtime.MutableState

/**
 * 分类计数收集器
 *
 * 将 viewModel.loadSidebarCounts() 的返回值赋值给 MutableState。
 */
class CategoryCountCollector(
    private val state: MutableState<CategoryCounts>,
    private val viewModel: NoteViewModel2
) {
    suspend fun load() {
        state.value = viewModel.loadSidebarCounts()
    }
}
