/*
 * Renders a sidebar tag section: an all-tags item, a hint string when the tag list is empty, then
 * one item per tag. A tag item is highlighted when its route is selected and
 * RouteMatcher.resolveMode reports ORIGINAL for that tag; each item gets a click handler, a menu
 * slot and a label slot. Click handlers are cached in composer remember slots and rebuilt when
 * their compared inputs change. Each tag sits in a movable group keyed by its tag value, so its
 * slots follow it when the list reorders.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TopicListContent implements Function2 {
    public final SidebarNavigator navigator;
    public final SnapshotStateList tagList;
    public final MutableState routeState;
    public final boolean enabled;
    public final MutableState currentRoute;
    public final DeviceInfo selectedInfo;
    public final MutableState filterState;
    public final ArrayList primaryItems;
    public final ArrayList secondaryItems;
    public final List items;
    public final MutableState countState;
    public final NoteViewModel viewModel;
    public final Context context;
    public final SidebarViewModel sidebarViewModel;
    public final boolean showActions;
    public final CoroutineScope scope;
    
    public TopicListContent(SidebarNavigator navigator, SnapshotStateList tagList, MutableState routeState, boolean enabled, MutableState currentRoute, DeviceInfo selectedInfo, MutableState filterState, ArrayList primaryItems, ArrayList secondaryItems, List items, MutableState countState, NoteViewModel viewModel, Context context, SidebarViewModel sidebarViewModel, boolean showActions, CoroutineScope scope) {
        this.navigator = navigator;
        this.tagList = tagList;
        this.routeState = routeState;
        this.enabled = enabled;
        this.currentRoute = currentRoute;
        this.selectedInfo = selectedInfo;
        this.filterState = filterState;
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.items = items;
        this.countState = countState;
        this.viewModel = viewModel;
        this.context = context;
        this.sidebarViewModel = sidebarViewModel;
        this.showActions = showActions;
        this.scope = scope;
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The first argument is false only when the two low bits equal 2; flags 0, 1 or 3 give
        // true. The low bit is also passed on its own.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            SidebarNavigator navigator = this.navigator;
            boolean navigatorChanged = composer.changedInstance(navigator);
            Object allTagsAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The handler is compared on navigator alone. routeState is captured at build time.
            if (navigatorChanged || allTagsAction == empty) {
                allTagsAction = new NavigatorAction(1, navigator, this.routeState);
                composer.updateRememberedValue(allTagsAction);
            }
            Function0 onAllTagsClick = (Function0) allTagsAction;
            ItemStyle plain = ItemStyle.PLAIN;
            SidebarItems.item(false, onAllTagsClick, null, plain, null, SidebarSlots.ALL_TAGS_LABEL, composer, 199686, 20);
            SnapshotStateList tagList = this.tagList;
            // The non-empty branch starts an empty group under another key, so endReplaceGroup
            // closes a matching group either way.
            if (tagList.isEmpty()) {
                composer.startReplaceGroup(156152704);
                SidebarItems.hint(Field25519.stringResource(2132017269, composer), composer, 0);
            } else {
                composer.startReplaceGroup(102975211);
            }
            composer.endReplaceGroup();
            for (TagInfo tag : (Iterable<TagInfo>) SnapshotLists.readable(tagList).items) {
                // Keying by tag makes each tag's remembered handler and slots move with it when
                // tags reorder, instead of being matched by position.
                composer.startMovableGroup(-2073157744, tag.getTag());
                DeviceInfo tagInfo = new DeviceInfo(InfoType.TAG, tag.getTag());
                SidebarRoute.TagRoute tagRoute = new SidebarRoute.TagRoute(tag.getTag());
                // Both conditions are required. Because && short-circuits, resolveMode is called
                // only for a selected tag.
                boolean selected = RouteMatcher.isSelected(enabled, currentRoute, tagRoute);
                MutableState filterState = this.filterState;
                boolean highlighted;
                if (selected && RouteMatcher.resolveMode(selectedInfo, filterState, primaryItems, secondaryItems, items, tagList, countState, tagInfo) == DisplayMode.ORIGINAL) {
                    highlighted = true;
                } else {
                    highlighted = false;
                }
                // The non-short-circuit | makes all three changedInstance calls run, so each
                // records its slot on every pass.
                boolean changed = composer.changedInstance(tagInfo) | composer.changedInstance(navigator) | composer.changedInstance(tag);
                Object tagAction = composer.rememberedValue();
                if (changed || tagAction == empty) {
                    tagAction = new TagClickAction(filterState, tagInfo, navigator, tag);
                    composer.updateRememberedValue(tagAction);
                }
                NoteViewModel viewModel = this.viewModel;
                // The menu slot captures the view model, context, sidebar view model, showActions
                // and scope. The label slot receives the tag, the view model and the computed
                // highlighted flag.
                SidebarItems.item(highlighted, (Function0) tagAction, null, plain,
                        RememberUtilsKt.rememberRestartable(-622571873, true, new TagItemMenu(viewModel, context, tag, sidebarViewModel, this.showActions, scope), composer),
                        RememberUtilsKt.rememberRestartable(408600826, true, new TagItemLabel(tag, viewModel, highlighted), composer), composer, 224256, 4);
                // Closes the movable group for this tag. Each iteration must pair its start and
                // end.
                composer.endMovableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
