/*
 * Recognises heading lines while commonmark parses blocks. The Factory looks at the current line
 * for a run of 1 to 6 '#' markers followed by a space, a tab or the end of the line, or for a line
 * starting with '=' or '-' under content from the matched block parser. When either form matches,
 * it wraps a new HeadingBlockParser holding the level and the extracted text in a BlockStartImpl.
 * The parser itself only holds a Heading with that level and hands the text to the visitor given
 * to b.
 */
package unnamed;

import org.commonmark.internal.BlockStartImpl;
import org.commonmark.node.Block;
import org.commonmark.node.Heading;
import org.commonmark.parser.block.AbstractBlockParser;
import org.commonmark.parser.block.AbstractBlockParserFactory;
import org.commonmark.parser.block.BlockContinue;
import org.commonmark.parser.block.BlockParser;

public final class HeadingBlockParser extends AbstractBlockParser {
    public final Heading block = new Heading();
    public final String headingText;

    public HeadingBlockParser(int level, String headingText) {
        block.f = level;
        this.headingText = headingText;
    }

    @Override
    public final void b(x4j visitor) {
        visitor.f(headingText, block);
    }

    @Override
    public final Block getBlock() {
        return block;
    }

    /**
     * Returns null for any state, offering no BlockContinue.
     */
    @Override
    public final BlockContinue e(cze state) {
        return null;
    }

    public static final class Factory extends AbstractBlockParserFactory {
        @Override
        public final BlockStartImpl a(final cze state, cze.a matchedBlockParser) {
            // When state.g is 4 or more, neither heading form is tried and null is returned.
            if (state.g >= 4) {
                return null;
            }
            final CharSequence line = state.a;
            final int nextNonSpace = state.e;
            HeadingBlockParser newBlock = null;
            int level = uru.n('#', nextNonSpace, line.length(), line) - nextNonSpace;
            // A run of 0 markers, or of more than 6, leaves newBlock null and falls through to the
            // '=' and '-' checks below.
            if (level != 0 && level <= 6) {
                int afterHeading = nextNonSpace + level;
                if (afterHeading >= line.length()) {
                    // End of line after markers is an empty heading
                    newBlock = new HeadingBlockParser(level, "");
                } else {
                    char next = line.charAt(afterHeading);
                    // Markers followed by anything other than a space or tab, as in "#5", start no
                    // heading here; line.charAt(nextNonSpace) is then '#', so the checks below
                    // also give 0 and null is returned.
                    if (next == ' ' || next == '\t') {
                        int start = afterHeading;
                        int end = line.length() - 1;
                        while (end >= start && (line.charAt(end) == '\t' || line.charAt(end) == ' ')) {
                            end--;
                        }
                        // Example "## Title ##" with nextNonSpace 0: level 2, start 2, end 10;
                        // hashCount steps back over indexes 10 and 9 to 8, then textEnd skips the
                        // space to 7, so the text is subSequence(2, 8), " Title", with its leading
                        // space kept.
                        int hashCount = end;
                        while (hashCount >= start && line.charAt(hashCount) == '#') {
                            hashCount--;
                        }
                        int textEnd = hashCount;
                        // Skip the whitespace before the closing hashes
                        while (textEnd >= start && (line.charAt(textEnd) == '\t' || line.charAt(textEnd) == ' ')) {
                            textEnd--;
                        }
                        // Example "# foo#": hashCount stops at 4 and textEnd stays 4, so the whole
                        // " foo#" is kept; example "# ###": textEnd falls below start to 0, so the
                        // text is subSequence(1, 1), the empty string.
                        if (textEnd != hashCount) {
                            // Closing hashes preceded by whitespace are dropped
                            newBlock = new HeadingBlockParser(level, line.subSequence(start, textEnd + 1).toString());
                        } else {
                            // Hashes not preceded by whitespace belong to the text
                            newBlock = new HeadingBlockParser(level, line.subSequence(start, end + 1).toString());
                        }
                    }
                }
            }

            if (newBlock != null) {
                BlockStartImpl blockStart = new BlockStartImpl(new BlockParser[]{newBlock});
                blockStart.b = line.length();
                return blockStart;
            } else {
                int level2;
                char marker = line.charAt(nextNonSpace);
                if( marker == '=' &&
                    uru.o(uru.n('=', nextNonSpace + 1, line.length(), line),
                            line.length(), line) >= line.length()) {
                    level2 = 1;
                }
                else if(marker == '-' &&
                        uru.o(uru.n('-', nextNonSpace + 1, line.length(), line),
                            line.length(), line) >= line.length()) {
                    level2 = 2;
                }
                else
                    level2 = 0;
                // A '=' marker gives level 1 and '-' gives level 2, but only when
                // matchedBlockParser.a() returns content, which becomes the heading text; null
                // content returns null.
                if (level2 > 0) {
                    CharSequence content = matchedBlockParser.a();
                    if (content != null) {
                        BlockStartImpl blockStart = new BlockStartImpl(new BlockParser[]{new HeadingBlockParser(level2, content.toString())});
                        blockStart.b = line.length();
                        blockStart.d = true;
                        return blockStart;
                    }
                }
            }

            return null;
        }
    }
}
