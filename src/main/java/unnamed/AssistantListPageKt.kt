/*
 * Shows a full-screen page with a back-navigation header, a horizontally scrolling tab row and a
 * swipeable pager of tab pages, with a create button floating over the bottom of the pager. The
 * tab row and the pager share one PagerState. A tab is highlighted when its index equals the
 * pager's current page, and tapping a tab animates the pager to that page inside a remembered
 * coroutine scope.
 */
@file:JvmName("AssistantListPageKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import com.lorleto.prirelia.R

/**
 * 智能助手列表页
 */
@Composable
fun AssistantListPage(onBack: () -> Unit) {
    // The scope is needed because animateScrollToPage is a suspend function and click handlers are
    // not.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.main_bg_color))
    ) {
        // 导航栏
        ActionRow(title = "智能助手", onClick = onBack)

        val tabs = assistantTabs
        // The page count is read from tabs, so tab index i always matches page i; for example,
        // four tabs give pages 0 to 3.
        val pagerState = rememberPagerState(pageCount = { tabs.size })
        val tabListState = rememberLazyListState()

        // 自定义 Tab 栏
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = tabListState,
            contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start)
        ) {
            // Selection is derived from currentPage rather than stored, so swiping the pager also
            // moves the highlight to the matching tab.
            itemsIndexed(tabs) { index, tab ->
                AssistantTab(
                    tab = tab,
                    selected = pagerState.currentPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } }
                )
            }
        }

        // weight(1f) gives the pager the height left after the header and tab row. The button
        // column overlays the pager, so page content can sit underneath the button.
        // beyondViewportPageCount keeps two pages on each side of the visible one composed.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // 水平分页内容
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = 2
            ) { page ->
                AssistantTabPage(page = page)
            }

            // 底部创建按钮
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                // The clip comes before the background, so the fill takes the pill shape. The
                // padding comes after clickable, so the 36dp side padding is part of the tappable
                // area.
                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .clip(CircleShape)
                        .background(colorResource(R.color.text_primary))
                        .clickable { }
                        .padding(horizontal = 36.dp)
                ) {
                    Text(
                        text = "创建智能助手",
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(R.color.text_on_primary),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // The fixed 36dp gap plus the next spacer's navigation-bar inset lift the button
                // above the system navigation bar.
                Spacer(modifier = Modifier.height(36.dp))
                Spacer(modifier = Modifier.navigationBarsPadding())
            }
        }
    }
}
