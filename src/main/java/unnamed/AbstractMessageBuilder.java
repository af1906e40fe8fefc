/*
 * Reports a null list element by first trimming the list back to its first start entries and then
 * throwing a NullPointerException that names the index.
 */
package unnamed;

import java.util.List;

public abstract class AbstractMessageBuilder<MessageType extends BaseMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageBuilder
{
    public static void throwNullElement(final int start, final List list) {
        // The reported index is the count of entries past start: size 5 with start 3 reports index
        // 2.
        final int offset = list.size() - start;
        final int length = String.valueOf(offset).length();
        // The capacity 26 is the fixed text length (17 + 9) plus the digits of the index.
        final StringBuilder sb = new StringBuilder(length + 26);
        sb.append("Element at index ");
        sb.append(offset);
        sb.append(" is null.");
        final String string = sb.toString();
        // Removing from the end keeps the lower indices valid; with size 5 and start 3 it removes
        // index 4, then index 3.
        for (int i = list.size() - 1; i >= start; --i) {
            list.remove(i);
        }
        throw new NullPointerException(string);
    }
}
