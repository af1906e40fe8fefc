package unnamed;

/**
 * Every subclass triggers the registry setup once, when this class first loads.
 */
public abstract class AbstractMessageParser<MessageType extends ByteWriter>
    implements MessageParser<MessageType> {
  static {
    // Initializes the registry when this class is loaded.
    ProtoRegistry.initialize();
  }
}
