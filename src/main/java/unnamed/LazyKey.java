/*
 * Parcelable key wrapping a single int index with value equality, so two keys with the same index
 * compare equal and hash alike. It travels through a Parcel as that one int.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class LazyKey implements Parcelable {
   /**
    * createFromParcel reads back the single int that writeToParcel writes; both sides must keep
    * this layout.
    */
   public static final Parcelable.Creator<LazyKey> CREATOR = new Parcelable.Creator() {
      @Override
      public LazyKey createFromParcel(Parcel parcel) {
         return new LazyKey(parcel.readInt());
      }

      @Override
      public LazyKey[] newArray(int size) {
         return new LazyKey[size];
      }
   };
   public final int index;

   public LazyKey(int index) {
      this.index = index;
   }

   @Override
   public int describeContents() {
      // Zero declares that the parcel contents hold no file descriptors.
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LazyKey)) {
         return false;
      }
      return this.index == ((LazyKey)other).index;
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the index itself, which agrees with equals comparing only the
      // index.
      return Integer.hashCode(this.index);
   }

   @Override
   public String toString() {
      return StringBuilders.appendAndClose(new StringBuilder("DefaultLazyKey(index="), this.index, ')');
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.index);
   }
}
