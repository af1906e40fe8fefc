package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;

public final class NotesMessage extends GeneratedMessageLite<NotesMessage, NotesMessage.Builder>
    implements MessageLiteOrBuilder {

  private Internal.ProtobufList<PendingDelete> notes_ = emptyProtobufList();

  public final Internal.ProtobufList<PendingDelete> getNotesList() {
    return this.notes_;
  }

  public final int getNotesCount() {
    return this.notes_.size();
  }

  public static final class Builder extends GeneratedMessageLite.Builder<NotesMessage, Builder> {

      public Builder(NotesMessage message) {
        super(message);
      }
    }
 
    private static final NotesMessage DEFAULT_INSTANCE;
    private static volatile Parser<NotesMessage> PARSER;
    public static final int NOTES_FIELD_NUMBER = 1;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method.ordinal()) {
        case 0: {
            return (byte) 1;
        }
        case 1: {
            return null;
        }
        case 2: {
            Object[] objArr = {"notes_", PendingDelete.class};
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objArr);
        }
        case 3: {
            return new NotesMessage();
        }
        case 4: {
            return new Builder(DEFAULT_INSTANCE);
        }
        case 5: {
            return DEFAULT_INSTANCE;
        }
        case 6: {
            Parser<NotesMessage> b2 = PARSER;

            if (b2 == null) {
              synchronized (NotesMessage.class) {
                b2 = PARSER;
                if (b2 == null) {
                  b2 = new GeneratedMessageLite.DefaultInstanceBasedParser<NotesMessage>(DEFAULT_INSTANCE);
                  PARSER = b2;
                }
              }
            }
            return b2;
        }
        default: {
            throw new UnsupportedOperationException();
        }
    }
	}
  static {
      DEFAULT_INSTANCE = new NotesMessage();
      GeneratedMessageLite.registerDefaultInstance(NotesMessage.class, DEFAULT_INSTANCE);
  }

  public static NotesMessage parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
}
