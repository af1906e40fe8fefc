package unnamed;

public final class FloatPairMessage extends hs00 implements Stateful 
{
	private float first;

	private float second;
	

	private static final FloatPairMessage DEFAULT_INSTANCE = new FloatPairMessage();

	@Override
	public final Object o(int methodToInvoke, hs00 generatedMessageLite) 
	{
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
			
				return new tt00(DEFAULT_INSTANCE, "", objects);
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
    hs00.k(FloatPairMessage.class, DEFAULT_INSTANCE);
  }
}
