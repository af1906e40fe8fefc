package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PromptTemplate extends GeneratedMessageLite<PromptTemplate, PromptTemplate.Builder> implements MessageLiteOrBuilder {

  public static final int CONTENT_FIELD_NUMBER = 3;

  public static final int EMOJI_FIELD_NUMBER = 2;

  public static final int ID_FIELD_NUMBER = 4;

  public static final int LANGUAGE_FIELD_NUMBER = 5;

  public static final int NAME_FIELD_NUMBER = 1;

  private static final PromptTemplate DEFAULT_INSTANCE = new PromptTemplate();

  private static volatile Parser<PromptTemplate> PARSER;

  private String content_ = "";

  private String emoji_ = "";

  private String id_ = "";

  private String language_ = "";

  private String name_ = "";

  static {
    GeneratedMessageLite.registerDefaultInstance(PromptTemplate.class, DEFAULT_INSTANCE);
  }

  public PromptTemplate() {}

  public final String getContent() {
    return this.content_;
  }

  public final String getEmoji() {
    return this.emoji_;
  }

  public final String getId() {
    return this.id_;
  }

  public final String getLanguage() {
    return this.language_;
  }

  public final String getName() {
    return this.name_;
  }

  @Override
  public final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke operation, final Object arg0, final Object arg1) {
    switch (operation.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return newMessageInfo(
            PromptTemplate.DEFAULT_INSTANCE,
            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208",
            new Object[]{"name_", "emoji_", "content_", "id_", "language_"});
      case 3:
        return new PromptTemplate();
      case 4:
        return new Builder(PromptTemplate.DEFAULT_INSTANCE);
      case 5:
        return PromptTemplate.DEFAULT_INSTANCE;
      case 6:
        Parser<PromptTemplate> parser = PARSER;
        if (parser == null) {
          synchronized (PromptTemplate.class) {
            parser = PromptTemplate.PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(PromptTemplate.DEFAULT_INSTANCE);
              PromptTemplate.PARSER = parser;
            }
          }
        }
        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<PromptTemplate, Builder> {
    public Builder(final PromptTemplate updateRequest) {
      super(updateRequest);
    }
  }

}
