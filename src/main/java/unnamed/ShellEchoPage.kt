/*
 * Shows the view model's search items in a pager, with a 40% opaque top bar holding a back button,
 * a page counter, a share button and a more button. Items reload whenever refreshKey, the
 * RefreshEffect time or the latest notes flow value changes. A player controller is made for each
 * current page and released when the page changes. Timed auto-advance runs while autoPlayEnabled
 * is true. The empty hint appears only after the first load, so it does not flash while items are
 * still loading.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.lorleto.prirelia.R

val PAGE_ICON_IDS: List<Int> = listOf(
    R.drawable.baseline_arrow_back_ios_24,
    R.drawable.padphon_icon,
    R.drawable.add_idea_microhpone,
    R.drawable.more_semsg,
)

/**
 * onBack runs only from the top-left button. All data, players and sheets come from viewModel.
 */
@Composable
fun ShellEchoPage(
    viewModel: SearchViewModel2,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    val showMenu = remember { mutableStateOf(false) }
    // Set after the first load finishes and never reset, so a later reload that returns nothing
    // shows the hint at once.
    val notesLoaded = remember { mutableStateOf(false) }

    val refreshKey = viewModel.refreshKey
    // The first value is read synchronously so the page starts with the current notification state
    val noteNotify = viewModel.notesFlow.collectAsState(
        initial = runBlocking { viewModel.notesFlow.first() }
    )

    // Holds the latest time RefreshEffect reports, and each new value restarts the load effect
    // below.
    val refreshTime = remember { mutableStateOf(0L) }
    RefreshEffect { refreshTime.value = it }

    // A change to any key cancels a load in progress and starts a new one. notesLoaded is set only
    // after loadSearchItems returns.
    LaunchedEffect(refreshKey, refreshTime.value, noteNotify.value) {
        DebugLog.logMessage("fetchTodayNotes -> ", "OnPrireLia")
        viewModel.loadSearchItems()
        notesLoaded.value = true
    }

    // Registers the menu under "shell_echo_page"; this entry is rewritten on every recomposition.
//w    LocalPageContents.current.contents["shell_echo_page"] = @Composable {
//w        ShellEchoMenu(viewModel, showMenu)
//w    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        val recentsList = viewModel.searchItems
        // The page count lambda reads the list size on each use, so the pager follows items added
        // or removed by a reload.
        val pagerState = rememberPagerState(pageCount = { recentsList.size })
        val currentPage = pagerState.currentPage

        // When currentPage changes, Compose disposes the previous effect first, which releases the
        // old page's controller, and then creates the new one. The start is delayed one second on
        // the screen's scope rather than the effect's.
        DisposableEffect(currentPage) {
            val playerControl = viewModel.createPlayerController(recentsList, currentPage)
            coroutineScope.launch { DelayedDismiss(playerControl).run() }
            CurrentPageDisposable(playerControl)
        }

        val autoScrollEnabled = viewModel.autoPlayEnabled
        // Keyed on the flag's value: turning it off cancels the tick collection, and turning it on
        // starts a new one that advances a page on each tick.
        LaunchedEffect(autoScrollEnabled.value) {
            FetchTodayNotesJob(autoScrollEnabled, viewModel, pagerState).run()
        }

        AnimatedVisibility(
            visible = !recentsList.isEmpty(),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            ShellEchoPager(pagerState, recentsList, currentPage, context, viewModel)
        }

        // Both conditions are needed, so the hint shows only after at least one completed load
        // gave an empty list.
        AnimatedVisibility(
            visible = recentsList.isEmpty() && notesLoaded.value,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            ShellEchoEmptyHint()
        }

        // Padding after statusBarsPadding keeps the bar below the status bar, with 12 dp extra
        // above and 20 dp below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .alpha(0.4f)
                .padding(top = 12.dp, bottom = 20.dp)
                .padding(horizontal = 16.dp)
        ) {
            EchoIconButton(
                modifier = Modifier.align(Alignment.CenterStart),
                painter = painterResource(id = R.drawable.ic_back),
                onClick = {
                    onBack()
                },
            )

            if (!recentsList.isEmpty()) {
                // currentPage is zero-based, so index 2 of 5 items shows "3/5".
                Text(
                    text = "${currentPage + 1}/${recentsList.size}",
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.icon_tint),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                )
            }

            Row(
                modifier = Modifier.align(Alignment.CenterEnd)
            ) {
                EchoIconButton(
                    painter = painterResource(id = R.drawable.ask_preview_create_note),
                    onClick = {
                        coroutineScope.launch {
                            // The list and the page index are captured at this composition. If the
                            // index is out of range, NoteTopLoader returns without sharing.
                            NoteTopLoader(
                                recentsList, currentPage,
                                viewModel, context, coroutineScope
                            ).run()
                        }
                    },
                )

                Spacer(modifier = Modifier.width(20.dp))

                // Only raises the menu flag. Nothing here resets it.
                EchoIconButton(
                    painter = painterResource(id = R.drawable.more_semsg),
                    onClick = {
                        showMenu.value = true
                    },
                )
            }
        }
        // The share sheet the more button opens (NoteTopLoader), and its image sheet.
        addNoteSheet(viewModel.folderSource)
        ShareImageSheet(viewModel.recentsStore)
    }
}

/**
 * Plain 16 sp text in the given color.
 */
@Composable
fun EchoHint(color: Color, echo: String) {

    Text(
        text = echo,
        color = color,
        fontSize = 16.sp,
    )
}


/**
 * Round icon-only button with no content description, tinted with icon_tint.
 */
@Composable
fun EchoIconButton(
    modifier: Modifier = Modifier,
    painter: Painter,
    onClick: () -> Unit,
) {
    // Clipping before clickable keeps the ripple circular. The padding inside clickable makes the
    // tap area 28 + 2×4 = 36 dp.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .clickable { onClick() }
            .padding(4.dp),

        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = colorResource(id = R.color.icon_tint)
        )
    }
}
