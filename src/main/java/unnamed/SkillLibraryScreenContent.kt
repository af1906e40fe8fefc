/*
 * Draws the skill library from the activity's view model state and passes every user action back
 * through the callbacks. Search mode decides which of the state's two lists, paging flags and
 * loading flags are shown. Only two things live here: the typed query and the id of the one
 * expanded skill. Neither survives leaving the composition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorleto.prirelia.R
import com.lorleto.prirelia.common.ui.ask.skill.SkillDetailState
import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryActivity

/**
 * The skill library's page (written in Kotlin from the activity's call; its compiled form,
 * SkillLibraryScreenContent.java with SkillLibraryComposables.kt, stays out): the tabs or the
 * search field, the skills with their switches, a skill's detail under it once tapped, and more.
 */
@Composable
fun SkillLibraryScreenContent(
    activity: SkillLibraryActivity,
    onLoadMoreSearch: () -> Unit,
    onLoadMoreExplore: () -> Unit,
    onLoadSkillDetail: (String) -> Unit,
    onToggleSkill: (SkillListItem, Boolean) -> Unit,
    onTabSelected: (SkillTab) -> Unit,
    onOpenSearch: () -> Unit,
    onCloseSearch: () -> Unit,
    onQueryChange: (String) -> Unit,
) {
    val state by activity.viewModel.uiState.collectAsState()
    // The field shows this local copy. Each keystroke also goes to onQueryChange, so the view
    // model's search follows it.
    var query by remember { mutableStateOf("") }
    // At most one skill is expanded at a time; tapping another skill moves the detail to it.
    var openId by remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.skill_library_title), Modifier.weight(1f), fontSize = 20.sp)
            if (state.isSearchMode) {
                // The query is cleared together with closing the search, so reopening it starts
                // from an empty field.
                TextButton(onClick = { query = ""; onCloseSearch() }) { Text(stringResource(R.string.skill_search_close)) }
            } else {
                TextButton(onClick = onOpenSearch) { Text(stringResource(R.string.skill_search)) }
            }
        }
        if (state.isSearchMode) {
            OutlinedTextField(query, { query = it; onQueryChange(it) }, Modifier.fillMaxWidth().testTag("skill_search"), singleLine = true)
        } else {
            Row {
                // Tabs appear in SkillTab's declaration order. Recents is dropped unless
                // state.showRecents is true, leaving Mine and Explore.
                SkillTab.entries.filter { it != SkillTab.RECENTS || state.showRecents }.forEach { tab ->
                    TextButton(onClick = { onTabSelected(tab) }) {
                        // getValue throws for a tab missing from tabLabels, so any new SkillTab
                        // entry needs a label there.
                        Text(stringResource(tabLabels.getValue(tab)),
                            fontWeight = if (tab == state.selectedTab) FontWeight.Bold else FontWeight.Normal)
                    }
                }
            }
        }
        // All three values follow the same mode. In search mode the list, more flag and loading
        // flag all come from the search fields; otherwise they come from the tab's.
        val skills = if (state.isSearchMode) state.exploreSkillsForSearch else state.skills
        val hasMore = if (state.isSearchMode) state.searchHasMore else state.exploreHasMore
        val loading = if (state.isSearchMode) state.isSearchLoading else state.isLoading
        // The loading text appears only while the list is still empty. During load more, or a
        // reload with skills already shown, the list stays as it is.
        if (loading && skills.isEmpty()) Text(stringResource(R.string.skill_loading))
        LazyColumn(Modifier.weight(1f)) {
            // Lazy list keys must be unique, so two skills with the same id in one list would
            // fail.
            items(skills, key = { it.id }) { skill ->
                Column(Modifier.fillMaxWidth().clickable {
                    // Tapping an open skill collapses it. onLoadSkillDetail still runs on every
                    // tap, closing ones included.
                    openId = if (openId == skill.id) null else skill.id
                    onLoadSkillDetail(skill.id)
                }.padding(vertical = 8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(skill.name, fontWeight = FontWeight.Bold)
                            if (skill.description.isNotBlank()) Text(skill.description, color = Color.DarkGray)
                        }
                        // A pending value in skillEnabledStates overrides the item's own
                        // isEnabled. The switch stays disabled while the skill's id is in
                        // updatingSkillIds, so a second toggle cannot start mid-update.
                        Switch(
                            checked = state.skillEnabledStates[skill.id] ?: skill.isEnabled,
                            onCheckedChange = { onToggleSkill(skill, it) },
                            enabled = skill.id !in state.updatingSkillIds,
                            modifier = Modifier.testTag("skill_switch_" + skill.id),
                        )
                    }
                    if (openId == skill.id) {
                        // The markdown is shown as plain text. A detail that is missing or still
                        // loading falls to the loading text, and only Error shows the server error
                        // string.
                        when (val detail = state.skillDetails[skill.id]) {
                            is SkillDetailState.Success -> Text(detail.detailMarkdown)
                            SkillDetailState.Error -> Text(stringResource(R.string.ServerError_common))
                            else -> Text(stringResource(R.string.skill_loading))
                        }
                    }
                }
            }
            // The load more button is the list's last item and calls the loader for the current
            // mode.
            if (hasMore) {
                item {
                    TextButton(onClick = if (state.isSearchMode) onLoadMoreSearch else onLoadMoreExplore) {
                        Text(stringResource(R.string.skill_load_more))
                    }
                }
            }
        }
    }
}

private val tabLabels = mapOf(
    SkillTab.MINE to R.string.skill_tab_mine,
    SkillTab.RECENTS to R.string.skill_tab_recents,
    SkillTab.EXPLORE to R.string.skill_tab_explore,
)
