/*
 * Starts a chosen app's process-text activity with the currently selected text. It takes the
 * selected range from the text and builds a PROCESS_TEXT intent of type text/plain. The read-only
 * flag is added, and the intent is aimed directly at the resolved activity's package and class
 * name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import kotlin.Unit;

public final class ProcessTextIntentLauncher implements Function5 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Context context = (Context) obj;
        ResolveInfo processTextInfo = (ResolveInfo) obj2;
        boolean readOnly = ((Boolean) obj3).booleanValue();
        CharSequence text = (CharSequence) obj4;
        TextRange currentSelection = (TextRange) obj5;
        // Only the selected part is sent, cut out between the range's start and end.
        String string = text.subSequence(TextRange.getStart(currentSelection.range), TextRange.getEnd(currentSelection.range)).toString();
        Intent type = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain");
        Intent intentPutExtra = type.putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
        ActivityInfo activityInfo = processTextInfo.activityInfo;
        Intent intentClassName = intentPutExtra.setClassName(activityInfo.packageName, activityInfo.name);
        Intent intentPutExtra2 = intentClassName.putExtra("android.intent.extra.PROCESS_TEXT", string);
        // The activity is started from the given Context.
        context.startActivity(intentPutExtra2);
        return Unit.INSTANCE;
    }
}
