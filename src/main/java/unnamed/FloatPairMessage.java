/*
 * Protobuf-lite message holding two floats. dynamicMethod answers the runtime's requests by
 * MethodToInvoke ordinal, returning a new instance, a FloatPairMessageBuilder or the shared
 * default, and the static block registers that default when the class loads.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class FloatPairMessage extends GeneratedMessageLite implements Stateful 
{
	private float first;

	private float second;
	

	private static final FloatPairMessage DEFAULT_INSTANCE = new FloatPairMessage();

	@Override
	protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object generatedMessageLite, Object arg1) {
        // Adding and then subtracting 1 leaves the ordinal unchanged; ordinals above 5 return
        // null.
        int methodToInvoke = methodToInvoke.ordinal() + 1;
		switch (methodToInvoke - 1) 
		{
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
			{
				Object[] objects;
				objects = new Object[2];
				objects[0] = "";
				objects[1] = "";
			
				return newMessageInfo(DEFAULT_INSTANCE, "", objects);
			}
			case 3:
				return new FloatPairMessage();
			case 4:
				return new FloatPairMessageBuilder(DEFAULT_INSTANCE);

			case 5:
				return DEFAULT_INSTANCE;

			default: return null;
      }
  	}
  
  static 
  {
    GeneratedMessageLite.registerDefaultInstance(FloatPairMessage.class, DEFAULT_INSTANCE);
  }
}
