/*
 * Builds the entries of a note's menu as composable content inside a column scope. Each invocation
 * first asks the composer whether it may skip, then walks a fixed sequence of menu items. Some
 * items appear only for notes that are not trashed, one only for trashed notes, and others depend
 * on the device, the outline entries or the text state. For every item a click handler is kept in
 * the composer's remembered slots and rebuilt only when one of its compared inputs changes. Each
 * item is drawn through SurfaceHelper.MenuItem with content that receives the timestamp or the
 * note.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * The composer calls invoke on each composition of the column; the constructor values are what the
 * handlers and item content capture.
 */
class DeviceListContent(
    private val viewModel: NoteRecord,
    private val context: Context,
    private val state: NoteDetailViewModel,
    private val compact: Boolean,
    private val device: CardBindingSource?,
    private val selected: Boolean?,
    private val scope: CoroutineScope,
    private val ringInfo: DeviceInfo,
    items: OutlineEntryList,
    private val onSelect: Function0,
    private val onDismiss: Function0,
    onBack: MutableState,
    private val onConfirm: Function0,
    private val navController: MutableState,
    private val timestamp: Long
) : ListStateListener2<ColumnScope> {
  /**
   * Read only by the count of non-overview entries, which decides whether the reset item appears.
   */
  private val items: List<AskConversationOutlineEntry> = items
  /**
   * Compared with changed and passed to both the item click and feedback handlers.
   */
  private val onBack: MutableState = onBack

  override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
    // Runs the menu content unless the composer may skip it
    if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
      // rememberedValue returns Empty for a slot never written, so each check below also builds
      // its handler on first composition.
      val empty = Composer.Empty
      // Each click handler is created again only when one of its inputs changed
      if (!viewModel.isTrashed) {
        // Every conditional branch opens a replace group, and a single endReplaceGroup after the
        // if/else closes it, so start and end calls stay paired whichever branch runs. For a
        // trashed note only the else branch's group is opened, and it is closed below.
        p2.startReplaceGroup(-282933456)
        // Uses or rather than || so every changed call runs and records its value, which keeps the
        // slot sequence the same on each composition.
        val showDatePickerChanged = p2.changedInstance(context) or p2.changedInstance(state)
        var showDatePicker = p2.rememberedValue()
        if (showDatePickerChanged || showDatePicker === empty) {
          // navController is captured by every handler here but compared by none, so only the
          // listed inputs decide whether a handler is rebuilt.
          showDatePicker = CreateFolderNoteAction(navController, state, context)
          p2.updateRememberedValue(showDatePicker)
        }
        SurfaceHelper.MenuItem(showDatePicker as Function0, null, false, null,
            kic.c(409453877, true, NoteHeaderContent(viewModel, timestamp), p2), p2, 196608, 30)
        val showDayChanged = p2.changed(compact) or p2.changedInstance(context) or p2.changedInstance(viewModel)
        var showDay = p2.rememberedValue()
        if (showDayChanged || showDay === empty) {
          showDay = ModeSwitchAction(compact, navController, context, viewModel)
          p2.updateRememberedValue(showDay)
        }
        SurfaceHelper.MenuItem(showDay as Function0, null, false, null,
            kic.c(1275341790, true, ThemedLabel(timestamp, compact), p2), p2, 196608, 30)
        // The device item needs a type other than askAI and a non-null device and selected flag.
        // Every other case opens and closes an empty nested group, so the outer group still holds
        // one matched pair.
        if (viewModel.type2 != "askAI") {
          val timer = device
          if (timer != null) {
            val hasPermission = selected
            if (hasPermission != null) {
              p2.startReplaceGroup(-280580897)
              // selected is already known to be non-null here, so this only unwraps it to a plain
              // Boolean for changed and the handler.
              val timer2 = hasPermission == true
              val resumeChanged = p2.changedInstance(scope) or p2.changedInstance(timer) or p2.changedInstance(ringInfo) or p2.changed(timer2) or
                  p2.changedInstance(context)
              var resume = p2.rememberedValue()
              if (resumeChanged || resume === empty) {
                resume = DeviceStatusAction(navController, scope, timer, ringInfo, timer2, context)
                p2.updateRememberedValue(resume)
              }
              SurfaceHelper.MenuItem(resume as Function0, null, false, null,
                  kic.c(-1053552070, true, SelectedStateContent(timestamp, timer2), p2), p2, 196608, 30)
              p2.endReplaceGroup()
            } else {
              p2.startReplaceGroup(-367048267)
              p2.endReplaceGroup()
            }
          } else {
            p2.startReplaceGroup(-367048267)
            p2.endReplaceGroup()
          }
        } else {
          p2.startReplaceGroup(-367048267)
          p2.endReplaceGroup()
        }
      } else {
        p2.startReplaceGroup(-367048267)
      }
      // Closes whichever group the trashed check opened: the one that holds the first two items,
      // or the empty one.
      p2.endReplaceGroup()
      if (!viewModel.isTrashed) {
        p2.startReplaceGroup(-278466976)
        val onClickChanged = p2.changedInstance(context) or p2.changedInstance(scope) or p2.changedInstance(viewModel) or p2.changedInstance(state)
        var onClick = p2.rememberedValue()
        if (onClickChanged || onClick === empty) {
          onClick = ConfirmDeleteAction(scope, navController, state, viewModel, context)
          p2.updateRememberedValue(onClick)
        }
        SurfaceHelper.MenuItem(onClick as Function0, null, false, null,
            kic.c(-950993442, true, TodoContent(timestamp), p2), p2, 196608, 30)
      } else {
        p2.startReplaceGroup(-367048267)
      }
      p2.endReplaceGroup()
      // Counts entries that are not overview entries. Five entries with one overview give 4, which
      // is above 3, so the reset item is shown; three or fewer such entries hide it.
      if (!viewModel.isTrashed) {
        var count = 0
        for (entry in items) {
          if (!entry.isOverview) {
            count++
            if (count < 0) {
              ListFactory.throwCountOverflow()
              throw NullPointerException()
            }
          }
        }
        if (count > 3) {
          p2.startReplaceGroup(-275992990)
          // Only onSelect is compared, so the reset handler survives changes to every other input.
          val timer5Changed = p2.changed(onSelect)
          var timer5 = p2.rememberedValue()
          if (timer5Changed || timer5 === empty) {
            timer5 = ResetStateAction5(onSelect, navController)
            p2.updateRememberedValue(timer5)
          }
          SurfaceHelper.MenuItem(timer5 as Function0, null, false, null,
              kic.c(-1165671235, true, TimestampComposable(timestamp), p2), p2, 196608, 30)
        } else {
          p2.startReplaceGroup(-367048267)
        }
      } else {
        p2.startReplaceGroup(-367048267)
      }
      p2.endReplaceGroup()
      // This is the only item shown just for trashed notes.
      if (viewModel.isTrashed) {
        p2.startReplaceGroup(-275318647)
        val timer6Changed = p2.changedInstance(scope) or p2.changedInstance(state)
        var timer6 = p2.rememberedValue()
        if (timer6Changed || timer6 === empty) {
          timer6 = BackAction(scope, navController, state)
          p2.updateRememberedValue(timer6)
        }
        SurfaceHelper.MenuItem(timer6 as Function0, null, false, null,
            kic.c(-1380349028, true, BackContent(timestamp), p2), p2, 196608, 30)
      } else {
        p2.startReplaceGroup(-367048267)
      }
      p2.endReplaceGroup()
      // The dismiss item sits outside any replace group because it appears for every note.
      val timer7Changed = p2.changed(onDismiss)
      var timer7 = p2.rememberedValue()
      if (timer7Changed || timer7 === empty) {
        timer7 = DismissAction(onDismiss, navController)
        p2.updateRememberedValue(timer7)
      }
      SurfaceHelper.MenuItem(timer7 as Function0, null, false, null,
          kic.c(-2106268176, true, DismissContent(timestamp), p2), p2, 196608, 30)
      if (!viewModel.isTrashed) {
        // The sync item appears only when the text state holds a non-blank string; null or a value
        // of only spaces hides it.
        val startDesktopPicker = state.askViewModel.textState.value as String?
        if (startDesktopPicker != null && !startDesktopPicker.isBlank()) {
          p2.startReplaceGroup(-273762292)
          val onBackCallbackChanged = p2.changedInstance(context) or p2.changedInstance(scope) or p2.changedInstance(state)
          var onBackCallback = p2.rememberedValue()
          if (onBackCallbackChanged || onBackCallback === empty) {
            onBackCallback = SyncAction(context, navController, scope, state)
            p2.updateRememberedValue(onBackCallback)
          }
          SurfaceHelper.MenuItem(onBackCallback as Function0, null, false, null,
              kic.c(-1595026821, true, SyncContent(timestamp), p2), p2, 196608, 30)
        } else {
          p2.startReplaceGroup(-367048267)
        }
      } else {
        p2.startReplaceGroup(-367048267)
      }
      p2.endReplaceGroup()
      if (!viewModel.isTrashed) {
        p2.startReplaceGroup(-270987451)
        val onDoubleClickChanged = p2.changedInstance(viewModel) or p2.changedInstance(context) or p2.changedInstance(scope) or p2.changedInstance(state)
        var onDoubleClick = p2.rememberedValue()
        if (onDoubleClickChanged || onDoubleClick === empty) {
          onDoubleClick = TodoAction(scope, navController, state, viewModel, context)
          p2.updateRememberedValue(onDoubleClick)
        }
        SurfaceHelper.MenuItem(onDoubleClick as Function0, null, false, null,
            kic.c(-1809704614, true, TodoContent2(viewModel, timestamp), p2), p2, 196608, 30)
      } else {
        p2.startReplaceGroup(-367048267)
      }
      p2.endReplaceGroup()
      if (!viewModel.isTrashed) {
        p2.startReplaceGroup(-269627760)
        val scrollStateChanged = p2.changedInstance(context) or p2.changedInstance(scope) or p2.changedInstance(state) or p2.changedInstance(viewModel)
        var scrollState = p2.rememberedValue()
        if (scrollStateChanged || scrollState === empty) {
          scrollState = DateEditClickHandler(scope, navController, state, viewModel, context)
          p2.updateRememberedValue(scrollState)
        }
        SurfaceHelper.MenuItem(scrollState as Function0, null, false, null,
            kic.c(-2024382407, true, DateEditContent(timestamp), p2), p2, 196608, 30)
      } else {
        p2.startReplaceGroup(-367048267)
      }
      p2.endReplaceGroup()
      // The item click and feedback entries are shown for every note. Both capture onBack, so a
      // change to it rebuilds both handlers.
      val noteDetailItemsChanged = p2.changedInstance(context) or p2.changed(onBack) or p2.changedInstance(scope) or p2.changedInstance(state) or
          p2.changed(onConfirm)
      var noteDetailItemsContent = p2.rememberedValue()
      if (noteDetailItemsChanged || noteDetailItemsContent === empty) {
        noteDetailItemsContent = ItemClickAction(navController, context, onBack, scope, state, onConfirm)
        p2.updateRememberedValue(noteDetailItemsContent)
      }
      SurfaceHelper.MenuItem(noteDetailItemsContent as Function0, null, false, null,
          kic.c(-493298727, true, ItemContent(viewModel), p2), p2, 196608, 30)
      val healthPermissionChanged = p2.changed(onBack) or p2.changedInstance(context)
      var healthPermissionHandler = p2.rememberedValue()
      if (healthPermissionChanged || healthPermissionHandler === empty) {
        healthPermissionHandler = OpenFeedbackAction2(navController, onBack, context)
        p2.updateRememberedValue(healthPermissionHandler)
      }
      SurfaceHelper.MenuItem(healthPermissionHandler as Function0, null, false, null,
          kic.c(-707976520, true, FeedbackContent(timestamp), p2), p2, 196608, 30)
    } else {
      // Reached when the composer allows skipping, which keeps the previous output of this group
      // unchanged.
      p2.skipToGroupEnd()
    }
  }
}
