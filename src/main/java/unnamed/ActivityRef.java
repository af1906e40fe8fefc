/*
 * Immutable parcelable snapshot of an activity: its hashCode, its canonical class name and the
 * intent that launched it. Equality compares all three fields, hashing uses only the id, and
 * writeToParcel stores them as numbered fields 1 to 3.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActivityRef extends c9 {
    public static final Parcelable.Creator<ActivityRef> CREATOR = new IntentHolderCreator();

    public final int activityId;

    public final String activityClassName;

    public final Intent intent;

    public ActivityRef(int activityId, String str, Intent intent) {
        this.activityId = activityId;
        this.activityClassName = str;
        this.intent = intent;
    }

    public static ActivityRef fromActivity(Activity activity) {
        // getCanonicalName returns null for anonymous and local classes, and equals tolerates that
        // through Objects.equals.
        return new ActivityRef(activity.hashCode(), activity.getClass().getCanonicalName(), activity.getIntent());
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityRef)) {
            return false;
        }
        ActivityRef that = (ActivityRef) obj;
        return this.activityId == that.activityId && Objects.equals(this.activityClassName, that.activityClassName) && Objects.equals(this.intent, that.intent);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // This stays consistent with equals because equal refs always share activityId.
        return this.activityId;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by p must be handed to q after the last field, and a reader must
        // expect the same field numbers.
        int beginObjectHeader = tw3.p(parcel, 20293);
        tw3.o(parcel, 1, 4);
        parcel.writeInt(this.activityId);
        tw3.j(parcel, 2, this.activityClassName);
        tw3.i(parcel, 3, this.intent, flags);
        tw3.q(parcel, beginObjectHeader);
    }
}
