/*
 * A protobuf-lite message with an int flags field and an int count field. A shared default
 * instance is registered when the class loads. The runtime calls dynamicMethod to create instances
 * and builders, get schema info, the default instance and the parser. parseFrom and newBuilder
 * both start from that default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ProtoSettings extends GeneratedMessageLite<ProtoSettings, ProtoSettings.Builder>
    implements
    MessageLiteOrBuilder {

  private int flags;
  private static final ProtoSettings DEFAULT_INSTANCE;
  private static volatile Parser<ProtoSettings> PARSER;

  // Answers the protobuf runtime's requests for instances, builders, schema info and the parser.
  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Adding one and then indexing with method - 1 means the ordinal itself indexes
        // ProtoKindMapping.ordinalMapping. For example, ordinal 0 reads entry 0.
        int method = methodToInvoke.ordinal() + 1;
    return switch (ProtoKindMapping.ordinalMapping[method - 1]) {
      case 1 -> new ProtoSettings();
      case 2 -> new Builder();
      case 3 -> newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
      case 4 -> DEFAULT_INSTANCE;
      case 5 -> {
        // The volatile field and the second check inside the lock make sure only one parser is
        // created, even when threads race on the first call.
        Parser<ProtoSettings> localParser = PARSER;
        if (localParser == null) {
          synchronized (ProtoSettings.class) {
            localParser = PARSER;
            if (localParser == null) {
              PARSER = localParser = new GeneratedMessageLite.c<>();
            }
          }
        }
        yield localParser;
      }
      // Returns the constant byte 1, and any unmapped value throws.
      case 6 -> (byte) 1;
      default -> throw null;
    };
  }

  static {
    // The instance is assigned and registered in the same statement, so getDefaultInstance never
    // returns null after class load.
    GeneratedMessageLite.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE = new ProtoSettings());
  }

  public static ProtoSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoSettings parseFrom(ByteString data, ExtensionRegistryLite extensions)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensions);
  }

  public final int getFlags() {
    return flags;
  }

  private int count;

  public final int getCount() {
    return count;
  }

  /**
   * Writes the field directly on the given message, without a builder.
   */
  public static void setFlags(ProtoSettings settings, int value) {
    settings.flags = value;
  }

  public static Builder newBuilder() {
    return (ProtoSettings.Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder
      extends GeneratedMessageLite.Builder<ProtoSettings, ProtoSettings.Builder> {

    public Builder() {
      super(ProtoSettings.getDefaultInstance());
    }
  }
}
