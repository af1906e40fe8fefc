/*
 * Holds one spreadsheet worksheet as an XML bean, together with row objects keyed by row number,
 * and saves it as worksheet XML. The constructor builds a fresh worksheet with default format,
 * view, dimension, margins and empty sheet data. It then wraps the existing rows and rewrites the
 * column definitions into a single cols element whose ranges do not overlap. writeTo fills in
 * default column widths, syncs hyperlinks, reorders each row's cell XML to follow the row's cell
 * map, sets the dimension to the used range and saves. write opens the activity's output stream
 * and hands it to writeTo.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.Spliterator;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.poi.javax.xml.namespace.QName;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCol;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCols;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTHyperlink;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPageMargins;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRow;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSheetFormatPr;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTWorksheet;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTXf;

public final class WorksheetWriter extends ChartModel implements SheetContent {
    public static final ExtendedLogger logger = (ExtendedLogger) LoggerLookup.forClass(WorksheetWriter.class);

    /**
     * The XML bean that writeTo serialises. The rows and columns held below are built from its
     * parts.
     */
    public final CTWorksheet worksheet;
    /**
     * rows of the worksheet, keyed by row number
     */
    public final TreeMap<Integer, SheetRow> entries = new TreeMap<>();

    /**
     * The ColumnSet made in the constructor, pointing at the same worksheet.
     */
    public final ColumnSet worksheetHolder;

    public final TreeMap<Long, CTCol> columnMap;

    public final HashMap<Integer, Integer> rowIndexMap;

    /**
     * The ranges checked by isCellInArrayFormulaContext. The constructor starts it empty.
     */
    public final ArrayList<CellRange> ranges;
    /**
     * Hyperlinks kept in memory. writeTo decides from this list whether the hyperlinks element is
     * filled or removed.
     */
    public final ArrayList<SheetHyperlink> hyperlinks;

    public WorksheetWriter() {
        // Builds a new worksheet with the parts a sheet needs before rows and columns are read.
        CTWorksheet ctWorksheet = CTWorksheet.Factory.newInstance();
        {
            CTSheetFormatPr ctSheetFormatPr = ctWorksheet.addNewSheetFormatPr();
            ctSheetFormatPr.setDefaultRowHeight(15d);
        }
        ctWorksheet.addNewSheetViews().addNewSheetView().setWorkbookViewId(0L);
        // The dimension starts at A1, and writeTo replaces it once any row has cells.
        ctWorksheet.addNewDimension().setRef("A1");
        // Sheet data must exist because the guard and the row loop below read its row array.
        ctWorksheet.addNewSheetData();

        {
            CTPageMargins ctPageMargins = ctWorksheet.addNewPageMargins();
            ctPageMargins.setBottom(0.75d);
            ctPageMargins.setFooter(0.3d);
            ctPageMargins.setHeader(0.3d);
            ctPageMargins.setLeft(0.7d);
            ctPageMargins.setRight(0.7d);
            ctPageMargins.setTop(0.75d);
        }

        this.worksheet = ctWorksheet;
        // Protects the rule the row loop depends on. The failure report is followed by an explicit
        // throw, so the constructor never goes on without sheet data.
        if (this.worksheet.getSheetData() == null || this.worksheet.getSheetData().getRowArray() == null) {
            ErrorHelper.fail("Had empty sheet data when initializing the sheet");
            throw new NullPointerException();
        }

        entries.clear();

        columnMap = new TreeMap<>();

        rowIndexMap = new HashMap<>();
        ranges = new ArrayList<>();

        // add all rows
        for (CTRow row : this.worksheet.getSheetData().getRowArray()) {
            // Each SheetRow wraps its CTRow and refers back to this writer. Because entries is
            // keyed by the row's own number, a later row with a duplicate number replaces the
            // earlier one.
            SheetRow r = new SheetRow(row, this);
            entries.put(r.getRowNumber(), r);
        }

        // merge the column definitions into one sorted set without overlapping ranges
        ColumnSet columnSet = new ColumnSet();
        columnSet.worksheet = worksheet;
        ColumnComparator comparator = ColumnOrder.BY_RANGE;
        // Sorting by column range lets lower and tailSet find the first stored range that might
        // overlap a new one.
        TreeSet<CTCol> sortedColumns = new TreeSet<>(comparator);
        // Collects fresh copies of the columns. The source cols elements are removed afterwards,
        // so the merged result must not point at them.
        CTCols newCols = CTCols.Factory.newInstance();
        CTCols[] colsArray = worksheet.getColsArray();
        int i;
        for (i = 0; i < colsArray.length; i++) {
            for (CTCol col : colsArray[i].getColList()) {
                // The scan starts at the greatest stored range that sorts before col. That range
                // is included only when it actually overlaps col (overlapType is not -1);
                // otherwise the scan starts after it.
                CTCol lower = sortedColumns.lower(col);
                NavigableSet<CTCol> candidates = lower == null ? sortedColumns
                        : sortedColumns.tailSet(lower,
                        RangeOverlap.overlapType(new long[]{lower.getMin(), lower.getMax()}, new long[]{col.getMin(), col.getMax()}) != -1);
                ArrayList<CTCol> overlapping = new ArrayList<>();
                for (CTCol candidate : candidates) {
                    // Stored ranges are kept disjoint and sorted, so the first candidate that does
                    // not overlap ends the run of overlapping ones.
                    if (RangeOverlap.overlapType(new long[]{col.getMin(), col.getMax()}, new long[]{candidate.getMin(), candidate.getMax()}) == -1) {
                        break;
                    }
                    overlapping.add(candidate);
                }
                // With no overlap, a copy of col is stored unchanged.
                if (overlapping.isEmpty()) {
                    CTCol copy = newCols.addNewCol();
                    copy.setMin(col.getMin());
                    copy.setMax(col.getMax());
                    ColumnSet.copyAttributes(col, copy);
                    sortedColumns.add(copy);
                } else {
                    // The overlapping ranges are taken out and replaced by the split pieces built
                    // below.
                    sortedColumns.removeAll(overlapping);
                    for (CTCol existing : overlapping) {
                        long[] range = {col.getMin(), col.getMax()};
                        long[] existingRange = {existing.getMin(), existing.getMax()};
                        // the shared part of both ranges
                        switch (RangeOverlap.overlapType(range, existingRange)) {
                            case 0:
                                range = new long[]{existingRange[0], range[1]};
                                break;
                            case 1:
                                range = new long[]{range[0], existingRange[1]};
                                break;
                            case 2:
                                range = existingRange;
                                break;
                            case 3:
                                break;
                            default:
                                range = new long[]{-1L, -1L};
                                break;
                        }
                        // The piece for the shared range takes existing's attributes first and
                        // col's on top, so col wins wherever both set a value.
                        CTCol merged = newCols.addNewCol();
                        merged.setMin(existing.getMin());
                        merged.setMax(existing.getMax());
                        ColumnSet.copyAttributes(existing, merged);
                        merged.setMin(range[0]);
                        merged.setMax(range[1]);
                        ColumnSet.copyAttributes(col, merged);
                        sortedColumns.add(merged);
                        // The part before the shared range comes from whichever range starts
                        // first. With col 3..8, existing 5..10 and shared 5..8, that is col,
                        // giving beforeRange {3, 4}.
                        CTCol before = existing.getMin() < col.getMin() ? existing : col;
                        long[] beforeRange = {Math.min(existing.getMin(), col.getMin()), range[0] - 1L};
                        // Skipped when the shared range starts at the smaller minimum, since
                        // nothing then lies before it.
                        if (beforeRange[0] <= beforeRange[1]) {
                            CTCol beforeCol = newCols.addNewCol();
                            beforeCol.setMin(before.getMin());
                            beforeCol.setMax(before.getMax());
                            ColumnSet.copyAttributes(before, beforeCol);
                            beforeCol.setMin(beforeRange[0]);
                            beforeCol.setMax(beforeRange[1]);
                            sortedColumns.add(beforeCol);
                        }
                        // The tail comes from the range that ends last. In the same example
                        // existing supplies afterRange {9, 10}.
                        CTCol after = existing.getMax() > col.getMax() ? existing : col;
                        long[] afterRange = {range[1] + 1L, Math.max(existing.getMax(), col.getMax())};
                        if (afterRange[0] <= afterRange[1]) {
                            CTCol afterCol = newCols.addNewCol();
                            afterCol.setMin(after.getMin());
                            afterCol.setMax(after.getMax());
                            ColumnSet.copyAttributes(after, afterCol);
                            afterCol.setMin(afterRange[0]);
                            afterCol.setMax(afterRange[1]);
                            sortedColumns.add(afterCol);
                        }
                    }
                }
            }
        }
        // After the loop, i equals the number of source cols elements. They are removed from the
        // last index down, so the indexes still to be removed stay valid.
        for (int index = i - 1; index >= 0; index--) {
            worksheet.removeCols(index);
        }
        // The TreeSet's sorted order becomes the column order in the XML.
        newCols.setColArray(sortedColumns.toArray(new CTCol[0]));
        // Adds an empty cols element and then replaces it at index 0 with the merged one, which
        // leaves exactly one cols element.
        worksheet.addNewCols();
        worksheet.setColsArray(0, newCols);

        this.worksheetHolder = columnSet;
        hyperlinks = new ArrayList<>();
    }

    @Override
    public final void write() throws IOException {
        // try-with-resources closes the activity's stream even when writeTo throws.
        try (OutputStream out = activity.getOutputStream()) {
            writeTo(out);
        }
    }

    public final SheetRow getRow(int rownum) {
        // Returns null when no row with that number exists.
        return entries.get(rownum);
    }

    /**
     * Determines whether a cell is inside one of the defined ranges or not.
     *
     * @param cellRef the cell to look for
     * @return true if the cell is in one of the defined ranges
     */
    public final boolean isCellInArrayFormulaContext(SheetCell cellRef) {
        int rowIx = cellRef.row.getRowNumber();
        int colIx = cellRef.columnIndex;
        // A linear scan that stops at the first matching range. An empty ranges list gives false.
        for (CellRange range : ranges) {
            if (range.isInRange(rowIx, colIx)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Write out this worksheet.
     *
     * @param stream The stream to write to.
     */
    public final void writeTo(OutputStream stream) throws IOException {
        CTWorksheet xWorksheet = worksheet;
        if (xWorksheet == null) {
            throw new DocumentException("Cannot write invalid sheet, internal data is missing");
        }

        // prepare columns
        boolean emptyColsRemoved = false;
        // Only a single cols element is adjusted; when there are several, widths are left
        // untouched.
        if (xWorksheet.sizeOfColsArray() == 1) {
            CTCols ctCols = xWorksheet.getColsArray(0);
            long count = ctCols.sizeOfColArray();
            if (count == 0) {
                // An empty cols element is dropped just for saving. The flag makes writeTo add one
                // back after save, so the in-memory model keeps its cols element.
                xWorksheet.setColsArray(null);
                emptyColsRemoved = true;
            } else {
                for (CTCol col : ctCols.getColArray()) {
                    if (!col.isSetWidth()) {
                        // give columns without a width the base column width
                        CTSheetFormatPr ctSheetFormatPr = xWorksheet.getSheetFormatPr();
                        // Falls back to 8 when there are no sheet format properties. toIntExact
                        // throws if the base width does not fit in an int.
                        int w = ctSheetFormatPr == null ? 8 : Math.toIntExact(ctSheetFormatPr.getBaseColWidth());
                        col.setWidth(w);
                        // Marks the width as not user-set.
                        col.setCustomWidth(false);
                    }
                }
            }
        }

        // prepare hyperlinks
        if (!hyperlinks.isEmpty()) {
            // The hyperlinks element is created before anything is stored into it.
            if (xWorksheet.getHyperlinks() == null) {
                xWorksheet.addNewHyperlinks();
            }
            final int count = hyperlinks.size();
            CTHyperlink[] lnks = new CTHyperlink[count];
            if (count > 0) {
                // the hyperlink relation has no target
                String relationType = PartRelation.HYPERLINK.relation;
                ErrorHelper.fail(StringConcat.join("target is null for type ", relationType));
                return;
            }
            xWorksheet.getHyperlinks().setHyperlinkArray(lnks);
        } else if (xWorksheet.getHyperlinks() != null) {
            // With no hyperlinks in memory, any in the XML are cleared from the end, so indexes
            // stay valid, and then the element itself is unset.
            int count = xWorksheet.getHyperlinks().sizeOfHyperlinkArray();
            for (int i = count - 1; i >= 0; --i) {
                xWorksheet.getHyperlinks().removeHyperlink(i);
            }
            xWorksheet.unsetHyperlinks();
        }

        // These are sentinels: minCol stays MAX_VALUE when no row has cells, and then no dimension
        // is written.
        int minCol = Integer.MAX_VALUE;
        int maxCol = Integer.MIN_VALUE;
        for (Map.Entry<Integer, SheetRow> rowEntry : entries.entrySet()) {
            SheetRow row = rowEntry.getValue();

            // A value of -1 means the row has no first cell, and such rows do not change minCol.
            int cellCount = row.getFirstCellNumber();
            if (cellCount != -1) {
                minCol = Math.min(minCol, cellCount);
            }
            cellCount = row.getLastCellNumber();
            if (cellCount != -1) {
                // The last cell number is treated as one past the last used column. A row whose
                // last cell number is 6 gives maxCol 5.
                maxCol = Math.max(maxCol, cellCount - 1);
            }

            CTRow ctRow = row.ctRow;
            CTCell[] cellArray = ctRow.getCArray();

            // sameSequence stays true only when the XML cell array already holds exactly the row's
            // cells, in the map's order and as the same instances.
            boolean sameSequence = false;
            if (cellArray.length == row.cells.size()) {
                sameSequence = true;
                Iterator<SheetCell> cellIterator = row.cells.values().iterator();
                for (CTCell original : cellArray) {
                    // Both sequences have the same length here, so next never runs out.
                    SheetCell cell = cellIterator.next();
                    // apply the default style to cells that have none
                    if (cell.getCellStyle() == null) {
                        CellStyleEntry style = cell.getDefaultStyle();
                        if (style != null) {
                            StyleTable styles = cell.styles;
                            // The style must belong to this cell's style table; otherwise writing
                            // stops after the mismatch is reported.
                            if (style.source != styles) {
                                ErrorHelper.fail("This Style does not belong to the supplied Workbook Styles Source. Are you trying to assign a style from one workbook to the cell of a different workbook?");
                                return;
                            }
                            CTXf xf = style.xf;
                            ArrayList<CTXf> cellFormats = styles.cellFormats;
                            // Reuses the format's existing index, or appends the format and takes
                            // the new last index. With 3 formats, an unseen xf gets index 3.
                            int styleIndex = cellFormats.indexOf(xf);
                            if (styleIndex == -1) {
                                cellFormats.add(xf);
                                styleIndex = cellFormats.size() - 1;
                            }
                            cell.ctCell.setS(styleIndex);
                        }
                    }
                    // This is an identity comparison: any position holding a different bean forces
                    // the rewrite below.
                    if (original != cell.ctCell) {
                        sameSequence = false;
                    }
                }
            }

            if (!sameSequence) {
                // Copies are made first because setCArray overwrites positions whose old beans
                // later cells may still need.
                final CTCell[] xcells = new CTCell[cellArray.length];
                // An identity map is used because cells are matched to beans by instance, not by
                // equal content.
                Map<XmlObject, Integer> cellToIndex = new IdentityHashMap<>(row.cells.size());
                int i = 0;
                for (CTCell cTCell : cellArray) {
                    XmlObject xmlObject = cTCell.copy();
                    xcells[i] = (CTCell) xmlObject;
                    cellToIndex.put(cTCell, i++);
                }

                i = 0;
                for (SheetCell cell : row.cells.values()) {
                    Integer idx = cellToIndex.get(cell.ctCell);
                    // Every cell in the row map must already have its bean somewhere in the XML
                    // array.
                    Objects.requireNonNull(idx, "Should find CTCell in _row");
                    if (idx != i) {
                        // Puts the copy of the cell's bean at position i and points the cell at
                        // the bean now stored there. For example, map order B, A over XML order A,
                        // B puts the copy of B at 0 and the copy of A at 1.
                        ctRow.setCArray(i, xcells[idx]);
                        cell.ctCell = ctRow.getCArray(i);
                    }
                    i++;
                }

                // Drops any trailing XML cells beyond the number the row holds.
                while (ctRow.getCArray().length > row.cells.size()) {
                    ctRow.removeC(row.cells.size());
                }
            }

        }

        /* compute the used range of the sheet */
        CellRange dim = minCol == Integer.MAX_VALUE ? null : new CellRange(entries.isEmpty() ? -1 : entries.firstKey(), entries.isEmpty() ? -1 : entries.lastKey(), minCol, maxCol);

        // Rows span the first to the last key of entries and columns span minCol to maxCol. With
        // no cells anywhere, the existing dimension is left unchanged.
        if (dim != null) {
            if (xWorksheet.isSetDimension()) {
                xWorksheet.getDimension().setRef(dim.toReference());
            } else {
                xWorksheet.addNewDimension().setRef(dim.toReference());
            }
        }

        // now serialize
        XmlOptions xmlOptions = new XmlOptions(SaveOptions.DEFAULT);
        // Wraps the saved content in a synthetic root element named worksheet.
        xmlOptions.setSaveSyntheticDocumentElement(new QName(CTWorksheet.type.getName().a, "worksheet"));
        xWorksheet.save(stream, xmlOptions);
        // restore the cols element removed above
        if (emptyColsRemoved) {
            xWorksheet.addNewCols();
        }
    }


    @Override
    public final int getRowCount() {
        // Counts the rows present in entries, not the highest row number.
        return entries.size();
    }

    // rows are handed out through their interface type
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Iterator<RowModel> getRows() {
        // The raw cast returns the SheetRow values as RowModel without copying them. The iterator
        // walks the map's live values view in row-number order.
        return (Iterator) entries.values().iterator();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Spliterator<RowModel> spliterator() {
        // The same values view as getRows, offered as a spliterator.
        return (Spliterator) entries.values().spliterator();
    }
}
