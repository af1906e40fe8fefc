package unnamed;

import java.util.regex.Pattern;

public final class LineStyleOptions {

    /**
     * Matches runs of whitespace, so splitting "a  b" yields two tokens rather than an empty one
     * between them.
     */
    public static final Pattern WHITESPACE = Pattern.compile("\\s+");

    /**
     * In each call the count equals the array length, e.g. 3 for the three label positions. Keep
     * them in step when editing.
     */
    public static final com.google.common.collect.h<String> NULL_OR_AUTO = com.google.common.collect.h.r(2, new String[]{"auto", "none"});
    public static final com.google.common.collect.h<String> ARROW_HEADS = com.google.common.collect.h.r(3, new String[]{"dot", "sesame", "circle"});
    public static final com.google.common.collect.h<String> FILL_STYLES = com.google.common.collect.h.r(2, new String[]{"filled", "open"});
    public static final com.google.common.collect.h<String> LABEL_POSITIONS = com.google.common.collect.h.r(3, new String[]{"after", "before", "outside"});

    public final int marginStart;
    public final int marginTop;
    public final int marginEnd;

    public LineStyleOptions(int marginStart, int marginTop, int marginEnd) {
        this.marginStart = marginStart;
        this.marginTop = marginTop;
        this.marginEnd = marginEnd;
    }

}
