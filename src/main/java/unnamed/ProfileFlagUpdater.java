/*
 * Click handler that copies a ToggleEvent's enabled flag into a MutableState and, when it is
 * enabled, stores the attachment's id into the StringState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileFlagUpdater
  implements Function1
{
  public final MutableState flagState;
  public final StringState idState;
  public final ImageAttachment source;
  
  public ProfileFlagUpdater(MutableState paramMutableState, StringState paramStringState, ImageAttachment paramImageAttachment)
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
    // Only enabling writes the id; disabling leaves the previously stored id in idState.
    if (((ToggleEvent)paramObject).getEnabled()) {
      idState.value.setValue(source.getId());
    }
    return Unit.INSTANCE;
  }
}
