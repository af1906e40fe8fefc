package unnamed;

import android.content.Context;

public final class ContextMapper5 implements SingleParamCallback {

  @Override
  public final Object invoke(Object object) {
    object = (Context)object;
    return AppStore.alipayLabel((Context)object);
  }
}
