/*
 * A value wrapper for a transform origin stored as one packed long. Equality, hashing and the
 * string form depend only on that long. Center packs 0.5 on both axes.
 */
package unnamed;

@ApiAnnotation
public final class TransformOrigin {
   public static final int Unspecified = 0;
   public static final long Center = TransformOriginPacking.pack(0.5F, 0.5F);
   public final long packedValue;

   public TransformOrigin(long packedValue) {
      this.packedValue = packedValue;
   }

   /**
    * This is a plain long comparison, so two origins are equal exactly when their packed bits
    * match.
    */
   public static final boolean packedEquals(long first, long second) {
      boolean equal;
      if (first == second) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   public static String toPackedString(long packedValue) {
      StringBuilder builder = new StringBuilder("TransformOrigin(packedValue=");
      // The raw long is printed, for example TransformOrigin(packedValue=42).
      builder.append(packedValue);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (other instanceof TransformOrigin) {
         long otherValue = ((TransformOrigin)other).packedValue;
         equal = packedEquals(this.packedValue, otherValue);
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // This agrees with equals because both depend only on packedValue.
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return toPackedString(this.packedValue);
   }
}
