/*
 * Serves as one Function1 whose behavior is picked by the type number given at construction, with
 * target holding whatever object that case needs. Type 0 writes cursor handle info into a
 * semantics receiver, 1 imports a URI into the main screen, 2 formats a permission check as text,
 * and any other value runs a stored callback. Each case casts target and input to its own types,
 * so a mismatched pair throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionDispatcher4 implements Function1 {
   public final int type;
   public final Object target;

   public ActionDispatcher4(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke(Object input) {
      int type = this.type;
      Object target = this.target;
      // Cases 0, 1 and the default return Unit, while case 2 returns the String it builds.
      switch(type) {
      case 0: {
         CursorPositionProvider provider = (CursorPositionProvider)target;
         SemanticsReceiver receiver = (SemanticsReceiver)input;
         SemanticsKey key = SelectionHandleKeys.HANDLE_INFO;
         // The position is read from the provider on every call, so each invocation reports the
         // cursor as it is at that moment.
         long position = provider.getPosition();
         HandleAnchor anchor = HandleAnchor.Middle;
         HandleType handle = HandleType.Cursor;
         receiver.set(key, new SelectionHandleInfo(handle, position, anchor, true));
         return Unit.INSTANCE;
      }
      case 1: {
         MainActivity activity = (MainActivity)target;
         Uri uri = (Uri)input;
         int initialIndex = MainActivity.INITIAL_INDEX;
         // When the importer is enabled, the URI goes to it as a one-element list. Otherwise a
         // coroutine on the activity's scope runs the single-URI import on IoDispatcher.instance.
         if ((Boolean)activity.getMainViewModel().uriImporter.enabled.getValue()) {
            activity.getMainViewModel().uriImporter.submit(ListFactory.listOf(uri));
         } else {
            CoroutineContextType style = DefaultStyles.primaryStyle;
            BuildersKt.launch(activity, IoDispatcher.instance, CoroutineStart.DEFAULT, new MainActivity.ImportSingleUriLambda(activity, uri, null));
         }
         return Unit.INSTANCE;
      }
      case 2: {
         Context context = (Context)target;
         String permission = (String)input;
         // Produces text such as "android.permission.CAMERA=true(0)". A status of -1 gives
         // "android.permission.CAMERA=false(-1)", because the flag is true only for status 0.
         int status = PermissionHelper.checkPermission(context, permission);
         StringBuilder builder = new StringBuilder();
         builder.append(permission);
         builder.append("=");
         builder.append(status == 0);
         builder.append("(");
         builder.append(status);
         builder.append(")");
         return builder.toString();
      }
      default: {
         // Any type other than 0, 1 or 2 lands here, and the callback runs with no arguments
         // whatever the pointer position is.
         Function0 callback = (Function0)target;
         PointerPosition position = (PointerPosition)input;
         callback.invoke();
         return Unit.INSTANCE;
      }
      }
   }
}
