package unnamed;

public final class StateValueSetter
  implements zah
{
  public final s1c target;
  public final Object value;
  
  public StateValueSetter(s1c paramTarget, Object paramObject)
  {
    target = paramTarget;
    value = paramObject;
  }
  
  @Override
  public final Object invoke()
  {
    target.l(value);
    return jvx.a;
  }
}
