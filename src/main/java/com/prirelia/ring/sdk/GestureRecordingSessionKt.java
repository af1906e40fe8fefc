package com.prirelia.ring.sdk;

import com.prirelia.ring.internal.FfiGestureAudioDisposition;
import com.prirelia.ring.internal.FfiGestureKeyDisposition;
import com.prirelia.ring.internal.FfiGestureRecordingBoundary;
import com.prirelia.ring.internal.FfiGestureRecordingMode;

import unnamed.Assertions;

/**
 * Converts one-to-one, by constant name, between the FFI and public gesture enums. When either
 * side gains a constant, the matching case must be added here.
 */
public final class GestureRecordingSessionKt {
   public static final GestureAudioDisposition _access$toPublic(FfiGestureAudioDisposition disposition) {
      switch (disposition) {
         case IGNORED:
            return GestureAudioDisposition.IGNORED;
         case STARTED:
            return GestureAudioDisposition.STARTED;
         case CONTINUED:
            return GestureAudioDisposition.CONTINUED;
         // An FFI constant with no case reaches Assertions.unreachable instead of being mapped.
         default:
            Assertions.unreachable();
            return null;
      }
   }

   public static final GestureRecordingBoundary _access$toPublic(FfiGestureRecordingBoundary boundary) {
      switch (boundary) {
         case NONE:
            return GestureRecordingBoundary.NONE;
         case START_TIMEOUT:
            return GestureRecordingBoundary.START_TIMEOUT;
         case FINISHED_BY_SIGNAL:
            return GestureRecordingBoundary.FINISHED_BY_SIGNAL;
         case FINISHED_BY_IDLE:
            return GestureRecordingBoundary.FINISHED_BY_IDLE;
         default:
            Assertions.unreachable();
            return null;
      }
   }

   /**
    * This mapper runs public to FFI, the opposite direction of the others in this class.
    */
   public static final FfiGestureRecordingMode _access$toFfi(GestureRecordingMode mode) {
      switch (mode) {
         case TOGGLE:
            return FfiGestureRecordingMode.TOGGLE;
         case PRESS_TO_START:
            return FfiGestureRecordingMode.PRESS_TO_START;
         default:
            Assertions.unreachable();
            return null;
      }
   }

   /**
    * The key and audio dispositions both have an IGNORED constant, but they are separate types
    * with separate mappings.
    */
   public static final GestureKeyDisposition _access$toPublic(FfiGestureKeyDisposition disposition) {
      switch (disposition) {
         case UNTRACKED:
            return GestureKeyDisposition.UNTRACKED;
         case IGNORED:
            return GestureKeyDisposition.IGNORED;
         case ACCEPTED:
            return GestureKeyDisposition.ACCEPTED;
         case DUPLICATE:
            return GestureKeyDisposition.DUPLICATE;
         default:
            Assertions.unreachable();
            return null;
      }
   }
}
