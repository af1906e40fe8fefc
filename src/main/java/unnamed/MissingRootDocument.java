/*
 * Represents a document whose root could not be loaded: it is labelled "<missing root>", keeps the
 * exception that caused the failure, and returns it from getFailure. Every child request, through
 * either createChild or createChildNode, yields a MissingRootException node tied to this document.
 * Its kind is always NodeKinds.DEFAULT.
 */
package unnamed;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class MissingRootDocument extends DocumentBase implements FailedDocument {
   public static final RootFactory FACTORY = new RootFactory();
   public final Exception cause;

   public MissingRootDocument(UUID uuid, String label, Exception cause, SchemaLoader schemaLoader) {
      super("<missing root>", uuid, label, schemaLoader);
      this.cause = cause;
   }

   @Override
   public final ChildNode createChild(String name, NodeKind kind, SchemaLoader schemaLoader) {
      AtomicReference current = LogFactory.CURRENT;
      // createChild always passes true as the flag.
      return this.createChildNode(name, kind, true, schemaLoader);
   }

   @Override
   public final MissingRootException createChildNode(String name, NodeKind kind, boolean flag, SchemaLoader schemaLoader) {
      if (flag) {
         AtomicReference current = LogFactory.CURRENT;
      }

      return new MissingRootException(name, this, kind, flag, schemaLoader);
   }

   @Override
   public final Exception getFailure() {
      return this.cause;
   }

   @Override
   public final NodeKind getKind() {
      return NodeKinds.DEFAULT;
   }
}
