/*
 * Emits one chat row per favourite in items, inside a composable lambda. For each favourite it
 * derives a title, whether the row is active, a chat status and an icon, then reuses or rebuilds a
 * remembered DeviceActionRunner as the row's open action. The captured states, lists and view
 * models are shared with that runner and with ItemRowContent, which is passed as the row's nested
 * content. Each row sits in a movable group keyed by its target, so Compose can keep per-row state
 * when the list order changes.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ListItemsComposable implements Function2 {
  public final CoroutineScope scope;
  public final SnapshotStateList state;
  public final List labels;
  public final Context context;
  public final DeviceInfo selectedItem;
  public final NoteViewModel2 viewModel;
  public final ArrayList items;
  public final SidebarViewModel listener;
  public final MutableState editState;
  public final MutableState hideFlag;
  public final MutableState expandedState;
  public final SidebarNavigator callbacks;
  public final List list;
  public final LinkedHashMap statusMap;
  public final ArrayList pendingItems;

  public ListItemsComposable(
      ArrayList items,
      LinkedHashMap statusMap,
      SidebarNavigator callbacks,
      List labels,
      Context context,
      NoteViewModel2 viewModel,
      SnapshotStateList state,
      CoroutineScope scope,
      DeviceInfo selectedItem,
      MutableState expandedState,
      ArrayList pendingItems,
      List list,
      MutableState hideFlag,
      SidebarViewModel listener,
      MutableState editState) {
    this.items = items;
    this.statusMap = statusMap;
    this.callbacks = callbacks;
    this.labels = labels;
    this.context = context;
    this.viewModel = viewModel;
    this.state = state;
    this.scope = scope;
    this.selectedItem = selectedItem;
    this.expandedState = expandedState;
    this.pendingItems = pendingItems;
    this.list = list;
    this.hideFlag = hideFlag;
    this.listener = listener;
    this.editState = editState;
  }

  @Override
  public final Object invoke(Object o, Object o2) {
    Composer composer = (Composer) o;
    int bits = (Integer) o2;
    // Compose passes (bits & 3) == 2 when no input changed; if shouldExecute then reports false,
    // the whole row list is reused through skipToGroupEnd.
    boolean needsGuards = !composer.shouldExecute((bits & 3) != 2, bits & 1);
    if (!needsGuards) {
      Iterable iterable = items;
      Iterator iterator = iterable.iterator();
      while (iterator.hasNext()) {
        FavItem favItem = (FavItem) iterator.next();
        DeviceInfo originalItem = favItem.target;
        DeviceInfo item = favItem.target;
        // The key joins the target's kind key and its id, so a kind key "k" and id "42" give
        // "k:42"; this lets each row keep its remembered values when items reorders.
        composer.startMovableGroup(
            -911463797,
            originalItem.kind.key +
                ":" +
                originalItem.id);

        // A missing title is shown as an empty string instead of passing null to ChatRow.
        String itemTitle = favItem.title;
        if (itemTitle == null) {
          itemTitle = "";
        }
        // The row is active only when resolveItemType classifies this target as FAVORITE; any
        // other type leaves it inactive.
        boolean active =
            NoteDrawerUi.resolveItemType(
                    selectedItem, expandedState, items, pendingItems, list, state, hideFlag, item)
                == ItemType.FAVORITE;
        StatusKind statusKind;
        DeviceInfo unwrapped = item;
        // Only chat targets look up a status by id; other kinds, and chats absent from statusMap,
        // get StatusKind.NONE.
        if (unwrapped.kind == TargetKind.CHAT) {
          String chatId = unwrapped.id;
          statusKind = (StatusKind) statusMap.get(chatId);
          if (statusKind == null) {
            statusKind = StatusKind.NONE;
          }
        } else {
          statusKind = StatusKind.NONE;
        }
        StatusKind status = statusKind;
        Session itemIcon =
            SidebarFavKt.getItemIcon(favItem);
        boolean invalidated = false;
        // Each object the runner captures is checked, so a new instance of any of them rebuilds
        // the click handler; state is checked with changed rather than by instance.
        invalidated |= composer.changedInstance(callbacks);
        invalidated |= composer.changedInstance(labels);
        invalidated |= composer.changedInstance(context);
        invalidated |= composer.changedInstance(viewModel);
        invalidated |= composer.changed(state);
        invalidated |= composer.changedInstance(scope);
        invalidated |= composer.changedInstance(favItem);
        Object updated = composer.rememberedValue();
        // Rebuild the click handler only when one of its inputs changed or nothing is remembered yet
        if (invalidated
            || updated == Composer.Companion.getEmpty()) {
          updated =
              new DeviceActionRunner(
                  favItem, expandedState, callbacks, labels, context, viewModel, state, scope);
          composer.updateRememberedValue(updated);
        }
        Function0 onOpen =
            (Function0) updated;
        SidebarRowsKt.ChatRow(
            itemTitle,
            active,
            status,
            itemIcon,
            onOpen,
            ComposableLambdaKt.rememberComposableLambda(118236783, true, new ItemRowContent(scope, context, listener, favItem, callbacks, editState), composer, 0),
            composer,
            0x30000);
        // Must pair with the startMovableGroup call above for every item, or the composer's group
        // structure is left unbalanced.
        composer.endMovableGroup();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
