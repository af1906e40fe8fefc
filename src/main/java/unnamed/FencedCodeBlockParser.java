/*
 * Recognises and collects fenced code blocks for the commonmark parser. The nested factory accepts
 * a line that starts with at least three backticks or tildes and is indented less than four
 * columns. It creates a parser whose block records the fence character, length and indent. For
 * each following line, tryContinue decides whether it is the closing fence or content. addLine
 * keeps the first line as the info string and appends the rest with newlines, and closeBlock
 * writes the unescaped info and the joined content into the block.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import org.commonmark.internal.BlockStartImpl;
import org.commonmark.node.Block;
import org.commonmark.parser.block.BlockContinue;

public final class FencedCodeBlockParser extends DefaultNodeVisitor {
    /**
     * Stays null until the first addLine call; closeBlock trims it, so at least one line must be
     * added before the block closes.
     */
    public String info;
    public final FencedBlockData block = new FencedBlockData();
    public final StringBuilder contentBuilder = new StringBuilder();

    public FencedCodeBlockParser(char fenceChar, int fenceLength, int fenceIndent) {
        block.fenceChar = fenceChar;
        block.fenceLength = fenceLength;
        block.fenceIndent = fenceIndent;
    }

    @Override
    public void addLine(CharSequence line) {
        // The first line holds the info string, the rest is content
        if (info == null) {
            info = line.toString();
        } else {
            contentBuilder.append(line).append('\n');
        }
    }

    @Override
    public BlockContinue tryContinue(cze state) {
        int nextNonSpace = state.e;
        int index = state.b;
        CharSequence line = state.a;
        int indent = state.g;
        FencedBlockData fencedBlockData = block;
        // A line indented four or more columns can never close the fence, so it falls through to
        // be treated as content.
        if (indent < 4) {
            char fenceChar = fencedBlockData.fenceChar;
            int fenceLength = fencedBlockData.fenceLength;
            // The run length is the returned position minus nextNonSpace; with a fence of length
            // 3, a line of five backticks followed only by spaces or tabs closes the block, while
            // two backticks do not.
            int fences = SnapshotStateKt.skipChar(fenceChar, nextNonSpace, line.length(), line) - nextNonSpace;
            if (fences >= fenceLength && SnapshotStateKt.skipSpaceTab(nextNonSpace + fences, line.length(), line) == line.length()) {
                // Closing fence found
                return new BlockContinue(-1, -1, true);
            }
        }
        int remainingIndent = fencedBlockData.fenceIndent;
        int length = line.length();
        // Strips at most fenceIndent leading spaces from a content line, so with fenceIndent 2 the
        // line "   x" keeps one space; a tab or any other character stops the stripping.
        for (; remainingIndent > 0 && index < length && line.charAt(index) == ' '; index++) {
            remainingIndent--;
        }
        return BlockContinue.a(index);
    }

    @Override
    public void closeBlock() {
        String unescaped = Unescaper.unescape(info.trim());
        FencedBlockData fencedBlockData = block;
        fencedBlockData.info = unescaped;
        fencedBlockData.content = contentBuilder.toString();
    }

    @Override
    public Block getBlock() {
        return block;
    }

    public static final class FencedCodeBlockParserFactory extends Factory {
        @Override
        public BlockStartImpl tryStart(cze state, cze.a matched) {
            FencedCodeBlockParser fencedCodeBlockParser;
            int indent = state.g;
            if (indent >= 4) {
                return null;
            }
            int nextNonSpace = state.e;
            CharSequence line = state.a;
            int length = line.length();
            int backtickCount = 0;
            int tildeCount = 0;
            int position = nextNonSpace;
            // Backticks and tildes are counted together until the first other character, so a
            // mixed run such as two backticks and a tilde counts both kinds and is rejected by the
            // branches below.
            while (true) {
                if (position >= length) {
                    break;
                }
                char current = line.charAt(position);
                if (current != '`') {
                    if (current != '~') {
                        break;
                    }
                    tildeCount++;
                } else {
                    backtickCount++;
                }
                position++;
            }
            if (backtickCount >= 3 && tildeCount == 0) {
                int lineLength = line.length();
                int searchIndex = nextNonSpace + backtickCount;
                while (true) {
                    if (searchIndex >= lineLength) {
                        searchIndex = -1;
                        break;
                    }
                    if (line.charAt(searchIndex) == '`') {
                        break;
                    }
                    searchIndex++;
                }
                // A backtick fence must not be followed by another backtick on the line
                if (searchIndex == -1) {
                    fencedCodeBlockParser = new FencedCodeBlockParser('`', backtickCount, indent);
                } else {
                    fencedCodeBlockParser = null;
                }
            } else {
                // Tilde fences skip the backtick search, so their info string may contain
                // backticks.
                if (tildeCount < 3 || backtickCount != 0) {
                    return null;
                }
                fencedCodeBlockParser = new FencedCodeBlockParser('~', tildeCount, indent);
            }
            if (fencedCodeBlockParser != null) {
                ContentParser[] parsers = {fencedCodeBlockParser};
                BlockStartImpl blockStart = new BlockStartImpl(parsers);
                // Stores the offset just past the opening fence; with nextNonSpace 2 and a
                // four-character fence it is 6.
                blockStart.b = fencedCodeBlockParser.block.fenceLength + nextNonSpace;
                return blockStart;
            }
            return null;
        }
    }
}
