/*
 * Drives the drag of one selection handle, chosen by isStart. onSuccess records which handle is
 * held and where the drag begins, and onProgress moves the drag position and updates the
 * selection. onStart and onStop clear the handle and the position.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

public final class SelectionDragListener implements SelectionDragCallbacks {
   public final TextSelectionManager viewModel;
   public final boolean isStart;

   public SelectionDragListener(TextSelectionManager viewModel, boolean isStart) {
      this.viewModel = viewModel;
      this.isStart = isStart;
   }

   public void onStart() {
      TextSelectionManager viewModel = this.viewModel;
      viewModel.handle.setValue(null);
      viewModel.dragPosition.setValue(null);
      viewModel.updateState(true);
   }

   public void onCancel() {
   }

   public void onSuccess() {
      boolean isStart = this.isStart;
      SelectionHandle handle = isStart ? SelectionHandle.SelectionStart : SelectionHandle.SelectionEnd;
      TextSelectionManager viewModel = this.viewModel;
      viewModel.handle.setValue(handle);
      long current = TextRangeUtils.packed(viewModel.selectionOffset(isStart));
      FieldLayoutState layoutData = viewModel.session;
      // Without a layout session or a pending slot, only the handle is set and no drag start is
      // recorded.
      if (layoutData != null) {
         PendingSlot slot = layoutData.getPendingSlot();
         if (slot != null) {
            // The handle's resolved position becomes dragStart, and the running delta and last
            // index are reset so a new drag does not carry over the previous one.
            long start = viewModel.dragStart = slot.resolveOffset(current);
            viewModel.dragPosition.setValue(new Offset(start));
            viewModel.dragDelta = 0L;
            viewModel.lastDragIndex = -1;
            FieldLayoutState textManager = viewModel.session;
            if (textManager != null) {
               textManager.selectionActive.setValue(Boolean.TRUE);
            }

            viewModel.updateState(false);
         }
      }

   }

   public void onProgress(long delta) {
      TextSelectionManager viewModel = this.viewModel;
      // The delta is folded into dragDelta first, and the shown position is derived from dragStart
      // and that running total, not from the last position.
      long totalDelta = viewModel.dragDelta = Offset.i(viewModel.dragDelta, delta);
      long position = Offset.i(viewModel.dragStart, totalDelta);
      viewModel.dragPosition.setValue(new Offset(position));
      EditingValue value = viewModel.currentValue();
      Offset anchor = viewModel.anchorOffset();
      long dragAnchor = anchor.a;
      SelectionLambda callback = new SelectionLambda(9);
      // Updates the selection in handle-drag mode for the dragged end only.
      TextSelectionManager.updateSelection(viewModel, value, dragAnchor, false, this.isStart, AdjustmentMode.Presets.HANDLE_DRAG, true, callback);
      viewModel.updateState(false);
   }

   public void onChunk(long records, AdjustmentMode error) {
   }

   public void onStop() {
      TextSelectionManager viewModel = this.viewModel;
      viewModel.handle.setValue(null);
      viewModel.dragPosition.setValue(null);
      viewModel.updateState(true);
   }
}
