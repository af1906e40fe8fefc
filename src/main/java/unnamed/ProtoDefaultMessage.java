package unnamed;

public final class ProtoDefaultMessage
  extends hs00
  implements lt00
{
  private static final ProtoDefaultMessage DEFAULT_INSTANCE = new ProtoDefaultMessage();
  private os00 unknownFields = st00.d;
  
  static
  {
    hs00.k(ProtoDefaultMessage.class, DEFAULT_INSTANCE);
  }
  
  // Dispatches on the 1-based method id of the message runtime
  @Override
  public final Object o(int paramInt, hs00 paramMessage)
  {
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
      return new tt00(DEFAULT_INSTANCE, "", arrayOfObject);
    }
    return Byte.valueOf((byte)1);
  }
}
