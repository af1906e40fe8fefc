package unnamed;

import android.content.Context;

public final class StringContextAction implements ThunkCallback {
    public final Context context;
    public final String tag;

    public StringContextAction(Context context, String str) {
        this.context = context;
        this.tag = str;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        String str = this.tag;
        ShareUtilsKt.sendEmail(this.context, "", str);
        return UnitValue.UNIT;
    }
}
