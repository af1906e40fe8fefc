/*
 * Unchecked exception for a failed scan that keeps its reason as both message and field.
 */
package com.prirelia.ring.sdk;

public final class RingScanFailedException extends IllegalStateException {
   public final String reason;

   public final String getReason() {
      return this.reason;
   }

   public RingScanFailedException(String reason) {
      super(reason);
      this.reason = reason;
   }
}
