/*
 * Compose snapshot state for a skill library screen: the selected index, a copy of the skill list,
 * the selected tab key (starting at the explore tab) and whether the detail view is shown.
 * openSkillDetail logs the chosen item and then updates all four.
 */
package unnamed;

import java.util.List;

import com.lorleto.prirelia.common.ui.ask.skill.SkillLibraryPage;

import timber.log.Timber;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;

public final class SkillLibraryState {

    public final MutableState selectedIndex = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

    public final SnapshotStateList<SkillListItem> skills = new SnapshotStateList<>();

    public final MutableState selectedTabKey = SnapshotStateKt.mutableStateOf(SkillLibraryPage.tabKey(SkillTab.EXPLORE), SnapshotStateKt.structuralEqualityPolicy());

    public final MutableState detailVisible = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

    public final void openSkillDetail(String tabKey, int index, List<SkillListItem> items) {
        // When no item comes back for the index, the log shows null for all three fields, yet the
        // state is still updated with that index.
        SkillListItem item = (SkillListItem) CollectionsUtil.getOrNull(index, items);
        String id = item != null ? item.id : null;
        Boolean isOwner = item != null ? Boolean.valueOf(item.isOwner) : null;
        Boolean isEnabled = item != null ? Boolean.valueOf(item.isEnabled) : null;
        String message = "openSkillDetail: dataId=" + id + ", isOwner=" + isOwner + ", isEnabled=" + isEnabled;
        Timber.Forest log = Timber.Forest;
        log.k("SkillLibrary");
        log.a(message);
        selectedIndex.setValue(index);
        // Clearing first replaces the earlier contents instead of appending to them.
        skills.clear();
        skills.addAll(items);
        selectedTabKey.setValue(tabKey);
        // Visibility is set last, once index, list and tab are in place.
        detailVisible.setValue(true);
    }
}
