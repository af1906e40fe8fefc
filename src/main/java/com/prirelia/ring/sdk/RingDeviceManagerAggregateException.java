/*
 * Unchecked exception grouping several failures under one message; each one also becomes a
 * suppressed exception, so stack traces print them all.
 */
package com.prirelia.ring.sdk;

import java.util.List;

public final class RingDeviceManagerAggregateException extends IllegalStateException {
   public final List<Throwable> errors;

   public final List<Throwable> getErrors() {
      return this.errors;
   }

   @SuppressWarnings("unchecked")
   public RingDeviceManagerAggregateException(String message, List<? extends Throwable> errors) {
      super(message);
      // Keeps the caller's list itself, not a copy.
      this.errors = (List<Throwable>) errors;
      for (Throwable error : errors) {
         this.addSuppressed(error);
      }

   }
}
