/*
 * Forwards a Uri result to the owner's onAudioSelected callback, reading the field on every call;
 * a null Uri or an unset callback makes the call do nothing.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.functions.Function1;

public final class UriResultListener implements ResultCallback3 {
  public final MediaSelector owner;

  public UriResultListener(MediaSelector owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Object obj) {
    Uri uri = (Uri) obj;
    if (uri != null) {
      Function1 callback = owner.onAudioSelected;
      if (callback != null) {
        callback.invoke(uri);
      }
    }
  }
}
