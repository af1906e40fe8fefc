/*
 * Message type that can write itself through ProtoMessageWriter and produce a copy via
 * cloneMessage.
 */
package unnamed;

public interface CloneableMessage extends Cloneable, ProtoMessageWriter {
  CloneableMessage cloneMessage();
}
