/*
 * Combines a list of formatted messages into one, forwarding to each part in list order. The text
 * comes from each part's appendTo, the format joins their formats, and the parameters concatenate
 * their arrays. The list is kept as passed in, and iteration runs over it directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * collection of {@link FormattedMessage}s.
 */
public class CompositeMessage implements StringBuilderAppender, MessageCollection<FormattedMessage> {

    private static final long SERIAL_ID = 5725337076388822924L;

    private final List<FormattedMessage> messages;

    public CompositeMessage(final List<FormattedMessage> messages) {
        this.messages = messages;
    }

    @Override
    public final String getMessage() {
        // Reuses appendTo, so getMessage and appendTo always produce the same text; an empty list
        // yields an empty string.
        final StringBuilder sb = new StringBuilder();
        appendTo(sb);
        return sb.toString();
    }

    @Override
    public final void appendTo(final StringBuilder sb) {
        for (final FormattedMessage msg : messages) {
            msg.appendTo(sb);
        }
    }

    @Override
    public final Throwable getThrowable() {
        return null;
    }

    @Override
    public final String getFormat() {
        final StringBuilder sb = new StringBuilder();
        for (final FormattedMessage msg : messages) {
            final String format = msg.getFormat();
            // Null formats are skipped and add no separator: "a", null, "b" gives "a, b", and no
            // formats at all give an empty string.
            if (format != null) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(format);
            }
        }

        return sb.toString();
    }

    @Override
    public final Object[] getParameters() {
        // Two passes: the first collects each part's array and sums the lengths to size the
        // result, and the second copies in order, so [a, b] and [c] give [a, b, c]; each part must
        // return a non-null array.
        int totalSize = 0;
        final ArrayList<Object[]> parameterArrays = new ArrayList<>();
        for (final FormattedMessage msg : messages) {
            final Object[] parameters = msg.getParameters();
            parameterArrays.add(parameters);
            totalSize += parameters.length;
        }
        final Object[] results = new Object[totalSize];
        int index = 0;
        for (final Object[] array : parameterArrays) {
            for (final Object obj : array) {
                results[index++] = obj;
            }
        }
        return results;
    }

    @Override
    public final Iterator<FormattedMessage> iterator() {
        return messages.iterator();
    }
}
