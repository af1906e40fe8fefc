/*
 * Shows a memo's original text on a full page under a toolbar with a back button and an overflow
 * menu whose entry saves the memo. The page loads the memo once when it enters composition. It
 * renders the original text as read-only Markdown in a card. Tapping the card or the text opens
 * memo.originalEditor with the current text, and only a non-null result is passed to
 * updateOriginal. Every suspend call on the memo is launched in the page's remembered coroutine
 * scope, so leaving the composition cancels it.
 */
@file:JvmName("MemoOriginalKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun ExpandableToolbar(
    onSave: () -> Unit,
    onBack: () -> Unit
) {
    Row(
        modifier = Modifier
            .statusBarsPadding()
            .height(60.dp)
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageButton(
            size = 48.dp,
            painter = painterResource(2131231182),
            alpha = 0.5f,
            onClick = onBack
        )

        // Pushes the menu button to the end of the toolbar
        Row(modifier = Modifier.weight(1f)) {}

        // The Box anchors the dropdown to the menu button, so the menu opens below that button
        // with the 12 dp offset.
        Box {
            // Menu visibility is local to this toolbar instance and survives recomposition through
            // remember.
            var expanded by remember { mutableStateOf(false) }

            ImageButton(
                painter = painterResource(2131231374),
                onClick = { expanded = true }
            )

            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                offset = DpOffset(0.dp, 12.dp)
            ) {
                // onDismiss lets a menu entry close the menu itself, in addition to an outside tap
                // through onDismissRequest.
                ToolbarMenu(
                    onSave = onSave,
                    onDismiss = { expanded = false }
                )
            }
        }
    }
}

@Composable
fun MemoOriginalPage(memo: Memo, onBack: () -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Registers the page rendered for note links
    LocalPageRegistry.current.pages["note_link_detail_page"] = { NoteLinkDetailPage(memo) }
    // Keyed on Unit, so the load runs once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        memo.loadMemo()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131099768), RectangleShape)
    ) {
        ExpandableToolbar(
            onSave = {
                coroutineScope.launch {
                    memo.saveMemo()
                }
            },
            onBack = onBack
        )

        // Falls back to an empty string while detail holds null, so the card and the copy action
        // always receive a String.
        val originalText = memo.detail.value?.originalText ?: ""
        val editOriginal: () -> Unit = {
            coroutineScope.launch {
                // Captures the originalText from the composition that built this lambda. The edit
                // suspends until the editor returns, and a null result leaves the memo unchanged.
                val edited = memo.originalEditor.edit(originalText)
                if (edited != null) {
                    memo.updateOriginal(edited)
                }
            }
        }

        // The weight makes the scrolling area take all height left below the toolbar, and only
        // this area scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // Modifier order matters here. The outer padding is margin outside the clipped card,
            // the click area covers the clipped background, and the last padding insets the
            // content.
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 12.dp)
                    .fillMaxWidth()
                    .clip(AppTheme.shapes.card)
                    .background(colorResource(2131099795), RectangleShape)
                    .clickable(onClick = editOriginal)
                    .padding(20.dp)
            ) {
                // The header icon saves the memo, the same action as the toolbar menu entry. Copy
                // uses the same originalText that the card displays.
                SectionHeader(
                    title = stringResource(2132017502),
                    iconRes = 2131231400,
                    leadingContent = null,
                    trailingContent = null,
                    onCopy = { copyToClipboard(context, originalText) },
                    onIconClick = {
                        coroutineScope.launch {
                            memo.saveMemo()
                        }
                    }
                )
                Spacer(modifier = Modifier.height(20.dp))
                // A thin full-width divider between the header and the text, with 20 dp spacing on
                // each side.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(colorResource(2131099873), RectangleShape)
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Being read-only with onClick set, taps on the text open the same editor as taps
                // on the card.
                MarkdownText(
                    text = originalText,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = editOriginal,
                    readOnly = true
                )
            }
        }
    }
}
