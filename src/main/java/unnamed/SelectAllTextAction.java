/*
 * Selects the whole text of a SelectionController's current value. It builds a value whose
 * selection runs from 0 to the text length, reports it through onValueChange, records that range
 * as previousSelection and in lastValue, and then shows the toolbar. For the text "abc", the
 * packed range is 0 to 3.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectAllTextAction implements Function0 {
    public final SelectionController $this_selectAll;

    public SelectAllTextAction(SelectionController selectionController) {
        this.$this_selectAll = selectionController;
    }

    @Override
    public final Object invoke() {
        SelectionController selectionController = this.$this_selectAll;
        EditorValue selectedValue = SelectionController.createValue(selectionController.getValue().annotatedText, TextRangeUtils.packRange(0, selectionController.getValue().annotatedText.text.length()));
        selectionController.onValueChange.invoke(selectedValue);
        long selection = selectedValue.selection;
        selectionController.previousSelection = new SelectionRange(selection);
        selectionController.lastValue = EditorValue.copy(selectionController.lastValue, null, selection, 5);
        selectionController.setShowToolbar(true);
        return Unit.INSTANCE;
    }
}
