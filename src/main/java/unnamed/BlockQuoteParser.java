/*
 * Parses list blocks in a line-by-line block parser. The factory recognises a bullet or ordered
 * list marker and works out where the item content starts. It then returns parsers for a new list
 * and its first item, or only a new item when the open list has the same marker. The list parser
 * accepts only list items as children and counts lines after a blank line. An item arriving when
 * exactly one line has been counted clears the cancelled flag that the factory set on the list
 * block.
 */
package unnamed;

public final class BlockQuoteParser extends DefaultNodeVisitor {
    /**
     * Set by a blank line and cleared again once an item clears the cancelled flag.
     */
    public boolean open;
    /**
     * Non-blank lines seen since the last blank line while open is set.
     */
    public int linesSinceOpen;
    public final ProgressStateBase block;

    public BlockQuoteParser(ProgressStateBase block) {
        this.block = block;
    }

    @Override
    public final boolean canContain(Block block) {
        if (!(block instanceof ListItemNode)) {
            return false;
        }
        // Only when exactly one non-blank line has been counted since the blank line are the flag
        // and open cleared; with more lines nothing changes.
        if (this.open && this.linesSinceOpen == 1) {
            this.block.cancelled = false;
            this.open = false;
        }
        return true;
    }

    @Override
    public final BlockContinue tryContinue(ParserState state) {
        if (state.blank) {
            this.open = true;
            this.linesSinceOpen = 0;
        } else {
            if (this.open) {
                this.linesSinceOpen++;
            }
        }
        // Every line continues the list, blank or not, without consuming any characters.
        return BlockContinue.atIndex(state.index);
    }

    @Override
    public final Block getBlock() {
        return this.block;
    }

    @Override
    public final boolean isContainer() {
        return true;
    }

    /**
     * Result of marker parsing: the new list block and the index just past the marker.
     */
    public static final class MarkerMatch {
        public final ProgressStateBase block;
        public final int offset;

        public MarkerMatch(ProgressStateBase block, int offset) {
            this.block = block;
            this.offset = offset;
        }
    }

    /**
     * Result of the content scan: the list block and the column where the item content begins.
     */
    public static final class ContentStart {
        public final ProgressStateBase block;
        public final int offset;

        public ContentStart(ProgressStateBase block, int offset) {
            this.block = block;
            this.offset = offset;
        }
    }

    public static final class BlockQuoteParserFactory extends BlockParserFactory {
        @Override
        public final BlockStart tryStart(ParserState state, ParserStateCursor cursor) {
            BlockBase matched = cursor.matchedBlockParser;
            int indent = state.indent;
            // Four or more columns of indent cannot start a list.
            if (indent < 4) {
                int markerIndex = state.nextNonSpace;
                // Column of the marker, used to turn indexes after the marker back into columns.
                int markerColumn = state.column + indent;
                // Whether a paragraph is open; a list that interrupts it has extra conditions
                // below.
                boolean inParagraph = cursor.getParagraphContent() != null;
                CharSequence line = state.line;
                char marker = line.charAt(markerIndex);
                MarkerMatch markerMatch;
                parseMarker:
                {
                    // A bullet must be followed by a space, a tab or the end of the line, so
                    // "-foo" gives no match.
                    if (marker == '*' || marker == '+' || marker == '-') {
                        int afterMarker = markerIndex + 1;
                        char next;
                        if (afterMarker < line.length() && (next = line.charAt(afterMarker)) != '\t' && next != ' ') {
                            markerMatch = null;
                        } else {
                            BulletListNode bulletList = new BulletListNode();
                            bulletList.bulletMarker = marker;
                            markerMatch = new MarkerMatch(bulletList, afterMarker);
                        }
                    } else {
                        // Ordered marker: digits, then '.' or ')', then a space, a tab or the end
                        // of the line. Any other character, no digits, or a line ending in digits
                        // gives no match. For "12. foo" the number is 12, the delimiter is '.',
                        // and the offset is the index after '.'.
                        int length = line.length();
                        int index = markerIndex;
                        int digits = 0;
                        while (index < length) {
                            char ch = line.charAt(index);
                            if (ch != ')' && ch != '.') {
                                switch (ch) {
                                    case '0':
                                    case '1':
                                    case '2':
                                    case '3':
                                    case '4':
                                    case '5':
                                    case '6':
                                    case '7':
                                    case '8':
                                    case '9':
                                        // At most nine digits are allowed in an ordered list marker
                                        if (++digits > 9) {
                                            break;
                                        }
                                        index++;
                                        continue;
                                    default:
                                        break;
                                }
                                break;
                            }
                            if (digits >= 1) {
                                int afterDelimiter = index + 1;
                                if (afterDelimiter < line.length()) {
                                    char next = line.charAt(afterDelimiter);
                                    if (next != '\t' && next != ' ') {
                                        break;
                                    }
                                }
                                String number = line.subSequence(markerIndex, index).toString();
                                OrderedListNode orderedList = new OrderedListNode();
                                // With nine digits at most, the value stays below 1,000,000,000,
                                // inside int range for parseInt.
                                orderedList.startNumber = Integer.parseInt(number);
                                orderedList.delimiter = ch;
                                markerMatch = new MarkerMatch(orderedList, afterDelimiter);
                                break parseMarker;
                            }
                            break;
                        }
                        markerMatch = null;
                    }
                }
                ContentStart contentStart;
                findContent:
                {
                    if (markerMatch != null) {
                        ProgressStateBase listBlock = markerMatch.block;
                        int index = markerMatch.offset;
                        // markerEndColumn is the column just past the marker; the scan below
                        // counts columns from there.
                        int markerEndColumn = index - markerIndex + markerColumn;
                        int length = line.length();
                        int column = markerEndColumn;
                        while (true) {
                            boolean hasContent;
                            if (index < length) {
                                char ch = line.charAt(index);
                                if (ch == '\t') {
                                    // A tab advances to the next multiple of 4, so a tab at column
                                    // 1 moves to 4; a space adds one.
                                    column = 4 - column % 4 + column;
                                    index++;
                                    continue;
                                }
                                if (ch == ' ') {
                                    column++;
                                    index++;
                                    continue;
                                }
                                hasContent = true;
                            } else {
                                hasContent = false;
                            }
                            // A list may only interrupt a paragraph when it has content and, if ordered, starts at 1
                            if (inParagraph && (listBlock instanceof OrderedListNode && ((OrderedListNode) listBlock).startNumber != 1 || !hasContent)) {
                                break;
                            }
                            // Content normally starts at the first non-blank character. If there
                            // is none, or more than four columns follow the marker, it starts one
                            // column past the marker. For "-   foo" at column 0 the marker ends at
                            // 1 and 'f' is at 4; the gap is 3, so content starts at 4. With six
                            // spaces the gap is 6, so content starts at 2.
                            int contentColumn = !hasContent || column - markerEndColumn > 4 ? markerEndColumn + 1 : column;
                            contentStart = new ContentStart(listBlock, contentColumn);
                            break findContent;
                        }
                    }
                    contentStart = null;
                }
                if (contentStart != null) {
                    ProgressStateBase listBlock = contentStart.block;
                    int newColumn = contentStart.offset;
                    // The item parser gets the content offset relative to the current column.
                    ListItemBlockParser itemParser = new ListItemBlockParser(newColumn - state.column);
                    // A matched parser of this class means a list is already open at this point.
                    if (matched instanceof BlockQuoteParser) {
                        ProgressStateBase current = ((BlockQuoteParser) matched).block;
                        // Same kind of list with the same marker: only a new item is started
                        if (current instanceof BulletListNode && listBlock instanceof BulletListNode
                                ? Character.valueOf(((BulletListNode) current).bulletMarker).equals(Character.valueOf(((BulletListNode) listBlock).bulletMarker))
                                : current instanceof OrderedListNode && listBlock instanceof OrderedListNode
                                ? Character.valueOf(((OrderedListNode) current).delimiter).equals(Character.valueOf(((OrderedListNode) listBlock).delimiter)) : false) {
                            BlockBase[] parsers = {itemParser};
                            BlockStart blockStart = new BlockStart(parsers);
                            blockStart.newColumn = newColumn;
                            return blockStart;
                        }
                    }
                    // Otherwise a new list is opened with its cancelled flag set, and the list
                    // parser and the first item parser are returned in that order.
                    BlockQuoteParser blockQuoteParser = new BlockQuoteParser(listBlock);
                    listBlock.cancelled = true;
                    BlockBase[] parsers = {blockQuoteParser, itemParser};
                    BlockStart blockStart = new BlockStart(parsers);
                    blockStart.newColumn = newColumn;
                    return blockStart;
                }
            }
            return null;
        }
    }
}
