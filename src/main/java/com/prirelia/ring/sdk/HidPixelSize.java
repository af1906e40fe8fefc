package com.prirelia.ring.sdk;

import com.prirelia.ring.internal.FfiException;

import unnamed.Pair;
import unnamed.UnsignedInt;

public final class HidPixelSize {
   public static final HidPixelSize INSTANCE;

   /**
    * Both sizes must be positive, so negative values fail as well as zero. Each accepted value is
    * 1..Integer.MAX_VALUE before it is wrapped as an UnsignedInt.
    */
   public final Pair<UnsignedInt, UnsignedInt> requireNonZero(int hidWidth, int hidHeight) {
      boolean valid = false;
      if (hidWidth > 0 && hidHeight > 0) {
         valid = true;
      }

      if (!valid) {
         String message = "hidWidth/hidHeight must be non-zero pixel sizes";
         throw sneakyThrow(new FfiException.Other(message));
      } else {
         UnsignedInt width = new UnsignedInt(hidWidth);
         UnsignedInt height = new UnsignedInt(hidHeight);
         // The pair order is (width, height).
         Pair<UnsignedInt, UnsignedInt> size = new Pair<>(width, height);
         return size;
      }
   }

   static {
      INSTANCE = new HidPixelSize();
   }

   // Throws a possibly checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
