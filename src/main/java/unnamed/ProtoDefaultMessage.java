/*
 * Empty protobuf-lite message with a shared default instance registered with the runtime at class
 * load; dynamicMethod supplies message info, instances and a builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoDefaultMessage
  extends GeneratedMessageLite
  implements MessageLiteOrBuilder
{
  private static final ProtoDefaultMessage DEFAULT_INSTANCE = new ProtoDefaultMessage();
  private os00 unknownFields = st00.d;
  
  static
  {
    GeneratedMessageLite.registerDefaultInstance(ProtoDefaultMessage.class, DEFAULT_INSTANCE);
  }
  
  // Dispatches on the 1-based method id of the message runtime
  @Override
  protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object paramMessage, Object arg1) {
        // After the +1 and -1, paramInt equals the ordinal: 0 returns the memoized initialized
        // byte 1, 2 builds message info with wt00, 3 a new instance, 4 an fq00 over the default, 5
        // the default; 1 and others give null.
        int paramInt = methodToInvoke.ordinal() + 1;
    paramInt -= 1;
    if (paramInt != 0)
    {
      if (paramInt != 2)
      {
        if (paramInt != 3)
        {
          if (paramInt != 4)
          {
            if (paramInt != 5) {
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new fq00(DEFAULT_INSTANCE);
        }
        return new ProtoDefaultMessage();
      }
      Object[] arrayOfObject = new Object[] { "", wt00.class };
      return newMessageInfo(DEFAULT_INSTANCE, "", arrayOfObject);
    }
    return Byte.valueOf((byte)1);
  }
}
