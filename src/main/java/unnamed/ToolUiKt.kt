/*
 * Compose UI and helpers for a tool picker. ToolPickerSheet shows a FlatActionSheet whose
 * visibility lives in ToolPickerState and fills it with the state's data. ToolItemRow draws one
 * tool entry as a circular icon, a one-line title and, when enabled, a trailing icon.
 * iconResForTool chooses a drawable id for a tool by checking its id first, then its exact name,
 * then ordered keywords in its description, and falls back to the caller's base icon.
 */
@file:JvmName("ToolUiKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

@Composable
fun ToolPickerSheet(
    state: ToolPickerState,
    context: AskContext
) {
    val data = state.data.value
    // Visibility is read from state, and dismissing writes false back to the same state, which is
    // how the sheet closes.
    FlatActionSheet(
        visible = state.visible.value,
        true,
        onDismiss = { state.visible.value = false },
        content = { SheetContentComposable2(data, state, context) }
    )
}

@Composable
fun ToolItemRow(
    item: ToolItem,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // A null group or a null tools list makes the check false, so such rows are not clickable.
    // Horizontal padding adds up to 28dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            // Only clickable when the item has tools to show.
            .clickable(enabled = item.group?.tools?.isEmpty() == false, onClick = onClick)
            .padding(vertical = 4.dp)
            .padding(horizontal = 16.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Two backgrounds are stacked, and the second draws the text color at 10% alpha over the
        // first inside the clipped circle.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(colorResource(2131099795))
                .background(colorResource(2131099920).copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(0.9f),
                tint = colorResource(2131099920)
            )
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1 gives the title all leftover width, so the trailing icon stays at the end and
        // long titles end in an ellipsis.
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = colorResource(2131099920),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // This flag only controls the trailing icon; whether the row is clickable depends on the
        // item's tool group.
        if (enabled) {
            Spacer(Modifier.width(4.dp))
            Icon(
                painter = painterResource(2131231156),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colorResource(2131099923)
            )
        }
    }
}

/**
 * Matching is case-sensitive, so callers lowercase the value first; with no keywords this returns
 * false.
 */
fun containsAny(value: String, vararg keywords: String): Boolean =
    keywords.any { value.contains(it, ignoreCase = false) }

// Picks an icon drawable from the tool's id, then its name, then keywords in its description.
fun iconResForTool(
    baseIconRes: Int,
    toolId: String?,
    toolName: String?,
    toolDescription: String?
): Int {
    // A null id becomes empty, and lowercasing with Locale.ROOT makes "Search" match "search" on
    // any device locale; ids that match no case fall through to the name checks.
    val lowerId = toolId.orEmpty().lowercase(Locale.ROOT)
    when (lowerId) {
        "search" -> return 2131231539
        "calendar" -> return 2131231532
        "card" -> return 2131231533
        "code" -> return 2131231534
        "done" -> return 2131231536
        "edit" -> return 2131231537
        "file" -> return 2131231538
        "todo" -> return 2131231541
        "view" -> return 2131231542
        "globe" -> return 2131231544
        "skill" -> return 2131231540
        "contact" -> return 2131231535
        "weather" -> return 2131231543
        "default" -> return 2131231540
    }
    // Names and descriptions are lowercased the same way, so the English keywords below must be
    // lowercase to match.
    val name = toolName.orEmpty().lowercase(Locale.ROOT)
    val desc = toolDescription.orEmpty().lowercase(Locale.ROOT)

    // Exact name matches take priority over any description keyword.
    if (name in listOf("note_detail", "recent_notes", "recent_chats")) return 2131231542
    if (name in listOf("note_search", "conversation_search")) return 2131231539
    if (name in listOf("web_search", "web_extract")) return 2131231544
    if (name == "smart_card_render") return 2131231533
    if (name in listOf("display_todo", "get_todo", "todo_create", "todo_update")) return 2131231541
    if (name == "sandbox_exec") return 2131231534
    if (name == "note_create") return 2131231537
    if (name == "weather") return 2131231543
    if (name == "contact") return 2131231535
    if (name == "calendar") return 2131231532

    // Description checks run in this order, and the first match wins; for example, "search
    // calendar events" hits the calendar branch before the search branch.
    return if (name == "default") {
        2131231540
    } else if (name in listOf("file_create", "file_view", "file_edit", "file_share")) {
        // File tools whose description mentions a skill keyword get the skill icon instead of the
        // file icon.
        if (containsAny(desc, "技能", "skill", "产品说明")) 2131231540 else 2131231538
    } else if (containsAny(desc, "技能", "skill", "产品说明")) {
        2131231540
    } else if (containsAny(desc, "日程", "calendar", "schedule")) {
        2131231532
    } else if (containsAny(desc, "网页", "webpage", "web page")) {
        2131231544
    } else if (containsAny(desc, "待办", "todo")) {
        2131231541
    } else if (containsAny(desc, "卡片", "smart card", "flashcard", "quiz")) {
        2131231533
    } else if (containsAny(desc, "运行代码", "代码", "sandbox", "code")) {
        2131231534
    } else if (containsAny(desc, "搜索", "search")) {
        2131231539
    } else if (containsAny(desc, "查看浏览", "浏览", "查看", "view", "browse")) {
        2131231542
    } else if (containsAny(
            desc,
            "文件",
            "文档",
            "file",
            ".md",
            ".pdf",
            ".doc",
            ".docx",
            ".ppt",
            ".pptx",
            ".xls",
            ".xlsx",
            ".csv"
        )
    ) {
        // Reached only after the view checks, so a description like "view the .pdf" gets the view
        // icon rather than the file icon.
        2131231538
    } else if (containsAny(desc, "创建", "编辑", "write", "create")) {
        2131231537
    } else {
        // Used when nothing matches, including when the id, name and description are all null.
        baseIconRes
    }
}
