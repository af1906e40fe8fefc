package unnamed;

public final class ProfileFlagUpdater
  implements bbh
{
  public final f4m flagState;
  public final StringState idState;
  public final ImageAttachment source;
  
  public ProfileFlagUpdater(f4m paramMutableState, StringState paramStringState, ImageAttachment paramImageAttachment)
  {
    flagState = paramMutableState;
    idState = paramStringState;
    source = paramImageAttachment;
  }
  
  @Override
  public final Object invoke(Object paramObject)
  {
    Object localObject = (ToggleEvent)paramObject;
    localObject.getClass();
    localObject = ((ToggleEvent)localObject).getEnabled();
    flagState.setValue(localObject);
    if (((ToggleEvent)paramObject).getEnabled()) {
      idState.value.setValue(source.getId());
    }
    return jvx.a;
  }
}
