/*
 * Parcelable wrapper around a list of integers. It is written as one header block that holds an
 * optional field 1: a count followed by each int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class IntListParcelable extends ZeroContentsParcelable {
   public final List values;
   public static final Parcelable.Creator<IntListParcelable> CREATOR = new IntListParcelableCreator();

   public IntListParcelable(ArrayList values) {
      this.values = values;
   }

   /**
    * Builds a one-element list from the first entry's code; an empty argument array throws
    * ArrayIndexOutOfBoundsException.
    */
   public static IntListParcelable of(CodedEntry... entries) {
      ArrayList list = new ArrayList(1);
      list.add(Integer.valueOf(entries[0].code));
      return new IntListParcelable(list);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginHeader(parcel, 20293);
      List values = this.values;
      // A null list writes no field 1 at all, so a reader sees it as absent rather than empty.
      if (values != null) {
         int fieldHeader = ParcelWriter.beginHeader(parcel, 1);
         int size = values.size();
         parcel.writeInt(size);

         for(int i = 0; i < size; ++i) {
            // Each element is unboxed, so a null element throws NullPointerException.
            parcel.writeInt(((Integer)values.get(i)).intValue());
         }

         ParcelWriter.finishHeader(parcel, fieldHeader);
      }

      ParcelWriter.finishHeader(parcel, header);
   }
}
