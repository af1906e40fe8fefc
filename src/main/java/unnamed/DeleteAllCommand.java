/*
 * Editing command that clears the whole text buffer.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class DeleteAllCommand implements Command {
   @Override
   public final void execute(CommandContext context) {
      // Replacing the range from 0 to the buffer size with an empty string deletes every
      // character; an empty buffer gives the range 0 to 0.
      context.write(0, context.buffer.size(), "");
   }

   @Override
   public final boolean equals(Object other) {
      // Every instance is equal to every other, and hashCode is derived from the class alone, so
      // the two stay consistent.
      return other instanceof DeleteAllCommand;
   }

   @Override
   public final int hashCode() {
      return Reflection.getOrCreateKotlinClass(DeleteAllCommand.class).hashCode();
   }

   @Override
   public final String toString() {
      return "DeleteAllCommand()";
   }
}
