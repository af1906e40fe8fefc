package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Parses the content of an input stream into a {@link ParsedValue}.
 */
public interface StreamParser {
    /**
     * Throws ParsingException for unparseable content and IOException when reading the stream
     * fails.
     */
    ParsedValue parse(ParserConfig parserConfig, InputStream inputStream) throws ParsingException, IOException;
}
