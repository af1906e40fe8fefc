/*
 * Writes an empty message by ending the output at once; the value is ignored.
 */
package unnamed;

public final class EmptyMessageWriter implements MessageWriter<EmptyMessage> {
   @Override
   public final void write(MessageOutput output, Expression value) {
      output.end();
   }
}
