package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 목록의 스크롤 위치를 관찰하다가 목록 끝 근처에 도달하면 [onNoResults] 콜백을 호출하는 이펙트.
 *
 * 검색어가 비어있지 않고, 검색 플래그가 설정되어 있으며, 로딩 중이나 에러 상태가 아니고,
 * 첫 페이지 상태가 아니며, 항목이 1개 이상이고 마지막으로 보이는 항목이 끝에서 3개 이내일 때
 * 콜백을 호출합니다.
 *
 * @param listState 스크롤 위치(마지막으로 보이는 항목, 전체 항목 수)를 제공하는 목록 상태
 * @param query 현재 검색어
 * @param allowSearch 사용자가 검색을 실행했는지 여부 플래그
 * @param loading 현재 로딩 중인지 여부
 * @param hasError 에러가 발생했는지 여부
 * @param isFirstPage 첫 번째 페이지를 로딩 중인지 여부
 * @param onNoResults 목록 끝 근처에 도달했을 때 실행할 콜백
 */
suspend fun SkillSearchPageEffect(
    listState: LazyListState,
    query: String,
    allowSearch: Boolean,
    loading: Boolean,
    hasError: Boolean,
    isFirstPage: Boolean,
    onNoResults: () -> Unit
) {
    // (마지막으로 보이는 항목 인덱스, 전체 항목 수)
    val flow = snapshotFlow {
        // snapshotFlow emits again only when the layout values read here change, and
        // distinctUntilChanged drops repeated pairs. So the callback runs at most once per new
        // (last visible index, total) pair.
        val layoutInfo = listState.layoutInfo
        (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) to layoutInfo.totalItemsCount
    }.distinctUntilChanged()
    flow.collect { state ->
        val loaded = state.first
        val total = state.second
        // The flags are the values captured when this function was called. Example: with 20 items,
        // this fires once the last visible index reaches 17. An empty list is (0, 0) and is
        // blocked by total > 0.
        if (!query.isBlank() &&
            allowSearch &&
            !loading &&
            !hasError &&
            !isFirstPage &&
            total > 0 &&
            loaded >= total - 3
        ) {
            onNoResults()
        }
    }
}
