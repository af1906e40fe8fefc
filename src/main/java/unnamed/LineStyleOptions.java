/*
 * Holds three fixed margin values next to shared constants: a pattern matching runs of whitespace
 * and small sets of keyword strings.
 */
package unnamed;

import java.util.regex.Pattern;
import com.google.common.collect.ImmutableSet;

public final class LineStyleOptions {

    public static final Pattern WHITESPACE = Pattern.compile("\\s+");

    /**
     * ImmutableSet.copyOf keeps the given element order and yields sets that reject modification.
     */
    public static final ImmutableSet<String> NULL_OR_AUTO = ImmutableSet.copyOf(new String[]{"auto", "none"});
    public static final ImmutableSet<String> ARROW_HEADS = ImmutableSet.copyOf(new String[]{"dot", "sesame", "circle"});
    public static final ImmutableSet<String> FILL_STYLES = ImmutableSet.copyOf(new String[]{"filled", "open"});
    public static final ImmutableSet<String> LABEL_POSITIONS = ImmutableSet.copyOf(new String[]{"after", "before", "outside"});

    public final int marginStart;
    public final int marginTop;
    public final int marginEnd;

    public LineStyleOptions(int marginStart, int marginTop, int marginEnd) {
        this.marginStart = marginStart;
        this.marginTop = marginTop;
        this.marginEnd = marginEnd;
    }

}
