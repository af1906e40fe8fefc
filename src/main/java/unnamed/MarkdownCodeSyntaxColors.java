/*
 * An immutable value of five packed colors for highlighting code in markdown. It is compared,
 * hashed and printed field by field, using PackedColor helpers for the color logic.
 */
package unnamed;

public final class MarkdownCodeSyntaxColors {
    public final long comment;
    public final long keyword;
    public final long number;
    public final long string;
    public final long typeOrCall;

    /**
     * The parameter order is keyword, string, typeOrCall, number, comment, which differs from the
     * field declarations, so positional callers must follow this order.
     */
    public MarkdownCodeSyntaxColors(long keyword, long string, long typeOrCall, long number, long comment) {
        this.keyword = keyword;
        this.string = string;
        this.typeOrCall = typeOrCall;
        this.number = number;
        this.comment = comment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkdownCodeSyntaxColors)) {
            return false;
        }
        MarkdownCodeSyntaxColors markdownCodeSyntaxColors = (MarkdownCodeSyntaxColors) obj;
        // Colors are compared with PackedColor.equalsColor, not with ==, and the first mismatch
        // returns false.
        if (!PackedColor.equalsColor(this.keyword, markdownCodeSyntaxColors.keyword) || !PackedColor.equalsColor(this.string, markdownCodeSyntaxColors.string) || !PackedColor.equalsColor(this.typeOrCall, markdownCodeSyntaxColors.typeOrCall) || !PackedColor.equalsColor(this.number, markdownCodeSyntaxColors.number) || !PackedColor.equalsColor(this.comment, markdownCodeSyntaxColors.comment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int seed = PackedColor.sentinel;
        // The hash starts at Long.hashCode(keyword) times 31. It folds in string, typeOrCall and
        // number through HashMixer.mix, passing 31 each time, then adds Long.hashCode(comment)
        // without mixing.
        return Long.hashCode(this.comment) + HashMixer.mix(HashMixer.mix(HashMixer.mix(Long.hashCode(this.keyword) * 31, 31, this.string), 31, this.typeOrCall), 31, this.number);
    }

    @Override
    public final String toString() {
        // Each color is rendered through PackedColor.describe, not as its raw long.
        String keywordText = PackedColor.describe(this.keyword);
        String stringText = PackedColor.describe(this.string);
        String typeOrCallText = PackedColor.describe(this.typeOrCall);
        String numberText = PackedColor.describe(this.number);
        String commentText = PackedColor.describe(this.comment);
        // The text is assembled across three helper calls into MarkdownCodeSyntaxColors(keyword=…,
        // string=…, typeOrCall=…, number=…, comment=…).
        StringBuilder builder = StringBuilderFactory.create("MarkdownCodeSyntaxColors(keyword=", keywordText, ", string=", stringText, ", typeOrCall=");
        StringBuilderAppender.append(builder, typeOrCallText, ", number=", numberText, ", comment=");
        return StringBuilderFinisher.finish(builder, commentText, ")");
    }
}
