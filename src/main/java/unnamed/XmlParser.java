/*
 * Parses a string into a Document2 by feeding a StringReader and a ParserHandler to
 * XmlDocumentParser. It then finishes the parse, closes the reader and nulls the parser's working
 * fields.
 */
package unnamed;

import java.io.StringReader;

public final class XmlParser {
    public static final Document2 parse(String text) {
        XmlDocumentParser parser = new XmlDocumentParser();
        StringReader reader = new StringReader(text);
        ParserHandler handler = new ParserHandler(parser);
        parser.parse(reader, handler);
        // finish runs before any state is released, since the reader and tokeniser are cleared
        // right after.
        parser.finish();
        // release the parsing state once the document is built
        parser.reader.close();
        parser.reader = null;
        parser.tokeniser = null;
        parser.openElements = null;
        parser.tagCache = null;
        // Only the reader, tokeniser, open-element and tag-cache fields are nulled, so the
        // document is still returned intact.
        return parser.document;
    }
}
