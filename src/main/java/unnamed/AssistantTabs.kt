package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The tabs of the assistant list page; each tab's index is its pager page. */
val assistantTabs: List<String> = listOf("全部")

/** One tab of the assistant list page: its name on a pill, filled while selected. */
@Composable
fun AssistantTab(tab: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        text = tab,
        color = if (selected) Color.White else Color.DarkGray,
        modifier = Modifier
            .clip(CircleShape)
            .background(if (selected) Color(0xFF3D6BF2) else Color(0xFFE4E6EB))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 6.dp),
    )
}

/** The page of one tab: no assistants are held yet, so it says so. */
@Composable
fun AssistantTabPage(page: Int) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = "暂无智能助手", color = Color.Gray)
    }
}
