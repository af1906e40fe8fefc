/*
 * Value with an optional tag. Its toString wraps the output of appendTo as the class name followed
 * by that text in brackets. Subclasses can override appendTo to change the inner part.
 */
package unnamed;

public class TaggedValue2 {
    public final String tag;
    public final TagValue value;

    public TaggedValue2(final String str, final TagValue obj) {
        this.tag = str;
        this.value = obj;
    }

    public void appendTo(final StringBuilder sb) {
        final String tag = this.tag;
        final TagValue value = this.value;
        if (tag != null) {
            sb.append(" [");
            sb.append(value.text);
            sb.append("]");
        }
        final boolean quoted = value.quoted;
        final String text = value.text;
        // Quoted values are wrapped in single quotes. For example, quoted text abc with a null tag
        // yields 'abc', and toString then gives unnamed.TaggedValue2 ['abc'].
        if (quoted) {
            sb.append('\'');
            sb.append(text);
            sb.append("'");
            return;
        }
        sb.append(text);
    }

    @Override
    public final String toString() {
        final String name = this.getClass().getName();
        final StringBuilder sb = new StringBuilder(32);
        this.appendTo(sb);
        final StringBuilder sb2 = new StringBuilder();
        sb2.append(name);
        sb2.append(" [");
        sb2.append(sb.toString());
        sb2.append("]");
        return sb2.toString();
    }
}
