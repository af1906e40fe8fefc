/*
 * Serialization schema for protobuf-lite messages that handles their unknown-field set and, when
 * hasExtensions is set, their extension field set. The constructor sets hasExtensions from the
 * default message's type. Hashing, equality, sizing, writing and merging deal with unknown fields
 * and then with extensions when the flag is set. serializedSizeOf caches the unknown-field size on
 * the field set so later calls reuse it. createInstance builds new messages from the default
 * message held in message.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class ProtoMessageSchema implements SerializationSchema {
  /**
   * True when the message type extends AbstractDefaultHolder, whose defaultValue holds the
   * extension fields.
   */
  public final boolean hasExtensions;
  /**
   * makeImmutable and mergeFromReader call getClass on this handler, which throws if it is null.
   */
  public final UnknownFieldsHandler unknownFieldSchema;
  /**
   * Prototype that createInstance builds new instances from.
   */
  public final Message message;

  @Override
  public final void makeImmutable(Object key) {
    this.unknownFieldSchema.getClass();
    UnknownFieldSetLite unknownFields = ((GeneratedMessage) key).unknownFields;
    // Once mutable is false it stays false, so calling this again changes nothing.
    if (unknownFields.mutable) {
      unknownFields.mutable = false;
    }
    // Next, the extension field set is locked, so both parts of the message stop accepting
    // changes.
    ExtensionSchema extensionSchema = ExtensionSchemas.schema;
    ((AbstractDefaultHolder) key).defaultValue.lockFields();
  }

  @Override
  public final int hashCodeOf(GeneratedMessage message) {
    int hashCode = message.unknownFields.hashCode();
    if (this.hasExtensions) {
      // Gives extensionHash + 53 * unknownHash. For example, an unknown hash of 2 and an extension
      // hash of 5 give 5 + 106 = 111.
      return ((AbstractDefaultHolder) message).defaultValue.fields.hashCode() + (hashCode * 53);
    }
    return hashCode;
  }

  @Override
  public final int serializedSizeOf(GeneratedMessage key) {
    UnknownFieldSetLite unknownFields = key.unknownFields;
    // On the unknown-field set, memoizedHashCode caches the serialized size, and -1 means it has
    // not been computed yet.
    int size = unknownFields.memoizedHashCode;
    if (size == -1) {
      size = 0;
      for (int index = 0; index < unknownFields.count; index++) {
        // The unsigned shift by 3 drops the three wire-type bits of the tag and leaves the field
        // number.
        int typeId = unknownFields.tags[index] >>> 3;
        ByteString value = (ByteString) unknownFields.objects[index];
        int tagSize = CodedOutput.varintSize(8);
        int typeIdTagSize = CodedOutput.varintSize(16);
        int typeIdSize = CodedOutput.varintSize(typeId) + typeIdTagSize;
        int bytesTagSize = CodedOutput.varintSize(24);
        int length = value.size();
        // Each entry adds twice the size of tag 8, the type-id tag and its varint, and the
        // length-delimited size of the bytes, all summed into the running size.
        size = IntSums.add(tagSize + tagSize, typeIdSize, SizeHelpers.lengthDelimitedSize(length, length, bytesTagSize), size);
      }
      // Storing the total lets later calls skip the loop. A set with count 0 caches 0.
      unknownFields.memoizedHashCode = size;
    }
    if (this.hasExtensions) {
      ComparableKeyMap extensions = ((AbstractDefaultHolder) key).defaultValue.fields;
      // Extension entries are checked in the array part first and then among the overflow entries.
      if (extensions.arrayEntryCount > 0) {
        ExtensionSizes.sizeOf(extensions.arrayEntryAt(0));
        throw null;
      }
      Iterator it =
          extensions.overflowEntries().iterator();
      if (it.hasNext()) {
        ExtensionSizes.sizeOf((Map.Entry) it.next());
        throw null;
      }
    }
    // With no extension entries, the result is the unknown-field size alone.
    return size;
  }

  @Override
  public final void mergeFrom(Object firstMessage, Object secondMessage) {
    // Unknown fields are merged through SchemaUtils before any extension work.
    SchemaUtils.mergeUnknownFields(firstMessage, secondMessage);
    if (this.hasExtensions) {
      ExtensionSchema extensionSchema = ExtensionSchemas.schema;
      // An empty extension set in the second message leaves the first message unchanged.
      if (!((AbstractDefaultHolder) secondMessage).defaultValue.fields.isEmpty()) {
        AbstractDefaultHolder holder = (AbstractDefaultHolder) firstMessage;
        throw null;
      }
    }
  }

  @Override
  public final void mergeFromReader(Object key, CodedReader reader, ExtensionRegistry extensionRegistry) throws IOException {
    this.unknownFieldSchema.getClass();
    UnknownFieldsHandler.builderFromMessage(key);
    AbstractDefaultHolder holder = (AbstractDefaultHolder) key;
    throw null;
  }

  @Override
  public final void mergeFromBytes(Object object, byte[] bytes, int offset, int limit, IndexMessages indexMessages) throws IOException {
    GeneratedMessage message = (GeneratedMessage) object;
    // A message still sharing DEFAULT_INSTANCE gets its own new set, so parsed fields never land
    // in the shared default.
    if (message.unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
      message.unknownFields = UnknownFieldSetLite.create();
    }
    AbstractDefaultHolder holder = (AbstractDefaultHolder) object;
    throw null;
  }

  @Override
  public final void writeTo(Object key, MessageWriter messageWriter) throws IOException {
    // Extension entries come before unknown fields in the output.
    Iterator it =
        ((AbstractDefaultHolder) key).defaultValue.entryIterator();
    if (it.hasNext()) {
      ((FieldDescriptorLite) ((Map.Entry) it.next()).getKey()).liteJavaType();
      throw null;
    }
    UnknownFieldSetLite unknownFields = ((GeneratedMessage) key).unknownFields;
    for (int i = 0; i < unknownFields.count; i++) {
      int tag = unknownFields.tags[i];
      Object obj = unknownFields.objects[i];
      CodedOutput codedOutputStream = messageWriter.messageWriter;
      int fieldNumber = (tag >>> 3);
      // ByteString values are written as raw entries. Anything else is cast to Message and written
      // as a message entry.
      if (obj instanceof ByteString) {
        codedOutputStream.writeRawEntry(fieldNumber, (ByteString) obj);
      } else {
        codedOutputStream.writeMessageEntry(fieldNumber, (Message) obj);
      }
    }
  }

  @Override
  public final boolean isEqual(GeneratedMessage first, GeneratedMessage second) {
    // Unknown fields are compared first. The extension sets are compared only if those match and
    // the type has extensions.
    if (!first.unknownFields.equals(second.unknownFields)) {
      return false;
    }
    if (this.hasExtensions) {
      return ((AbstractDefaultHolder) first).defaultValue.equals(
          ((AbstractDefaultHolder) second).defaultValue);
    }
    return true;
  }

  @Override
  public final boolean isInitialized(Object obj) {
    ((AbstractDefaultHolder) obj).defaultValue.checkInitialized();
    // Returns true whenever checkInitialized returns normally.
    return true;
  }

  @Override
  public final GeneratedMessage createInstance() {
    // A GeneratedMessage prototype makes a mutable copy directly. Otherwise a builder for the type
    // supplies its instance.
    if (this.message instanceof GeneratedMessage) {
      return ((GeneratedMessage) this.message).newMutableInstance();
    }
    MessageBuilder messageType = ((MessageBuilder) this.message.newBuilderForType());
    // An instance that is not mutable is returned as it is. Otherwise makeMessageImmutable is
    // called on it before it is returned.
    if (!messageType.instance.isMutable()) {
      return messageType.instance;
    }
    GeneratedMessage instance = messageType.instance;
    instance.makeMessageImmutable();
    return messageType.instance;
  }

  public ProtoMessageSchema(UnknownFieldsHandler unknownFieldsHandler, Message message) {
    ExtensionSchema extensionSchema = ExtensionSchemas.schema;
    this.unknownFieldSchema = unknownFieldsHandler;
    // For example, a message that subclasses AbstractDefaultHolder turns on extension handling in
    // hashing, equality, sizing and merging.
    this.hasExtensions = message instanceof AbstractDefaultHolder;
    this.message = message;
  }
}
