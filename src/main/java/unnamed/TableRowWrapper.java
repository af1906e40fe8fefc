/*
 * Wraps one table row of a Word document and keeps a list of cell wrappers in step with it. The
 * constructor fills the list from the row's existing cells; addCell appends a new cell to both the
 * XML row and the list, giving it a paragraph when it has none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;

public final class TableRowWrapper {
    public ArrayList cells;
    public final TableWrapper table;
    public final CTRow row;

    public TableRowWrapper(CTRow row, TableWrapper table) {
        this.table = table;
        this.row = row;
        // Filling the list here leaves cells non-null, which addCell relies on.
        getCells();
    }

    public final void addCell() {
        TableCellWrapper cell = new TableCellWrapper(this.row.addNewTc(), this, this.table.part);
        if (Collections.unmodifiableList(cell.paragraphs).isEmpty()) {
            cell.addParagraph();
        }
        this.cells.add(cell);
    }

    /**
     * Built once from the row's cells; later calls return the same list, so cells added to the XML
     * row some other way do not show up in it.
     */
    public final List<TableCellWrapper> getCells() {
        if (this.cells == null) {
            ArrayList arrayList = new ArrayList<>();
            for (CTTc tc : this.row.getTcArray()) {
                arrayList.add(new TableCellWrapper(tc, this, this.table.part));
            }
            this.cells = arrayList;
        }

        return this.cells;
    }
}
