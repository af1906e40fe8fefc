/*
 * Protobuf-lite message with four optional fields: an int level, TimeValue start and end times,
 * and a boolean enabled flag. Each setter records presence in bits, where 1 is level, 2 is start,
 * 4 is end and 8 is enabled; the matching has-methods test those bits. Message-typed getters fall
 * back to the TimeValue default instance when the field is unset. dynamicMethod answers the lite
 * runtime's requests for instances, builders and the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ScheduleSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final ScheduleSettings DEFAULT_INSTANCE = new ScheduleSettings();
   private static volatile KeyParser PARSER;
   /**
    * Presence bitmask. For example, after setLevel and setEnabled it holds 1 | 8 = 9.
    */
   private int bits;
   private boolean enabled_;
   private TimeValue endTime_;
   private int level_;
   private TimeValue startTime_;

   static {
      // Registers the default instance so the protobuf runtime can find it by class.
      GeneratedMessageLite.registerDefaultInstance(ScheduleSettings.class, DEFAULT_INSTANCE);
   }

   public static ScheduleSettingsBuilder newBuilder() {
      return (ScheduleSettingsBuilder)DEFAULT_INSTANCE.o();
   }

   public final boolean hasEndTime() {
      return (this.bits & 4) != 0;
   }

   public final TimeValue getEndTime() {
      TimeValue endTime = this.endTime_;
      // Returns the default instance instead of null, so callers must use hasEndTime to tell an
      // unset field from a default one.
      return endTime == null ? TimeValue.getDefaultInstance() : endTime;
   }

   public final boolean hasEnabled() {
      return (this.bits & 8) != 0;
   }

   public final boolean getEnabled() {
      return this.enabled_;
   }

   public final void setLevel(int level) {
      this.bits |= 1;
      this.level_ = level;
   }

   public final void setStartTime(TimeValue startTime) {
      this.startTime_ = startTime;
      this.bits |= 2;
   }

   public final void setEndTime(TimeValue endTime) {
      this.endTime_ = endTime;
      this.bits |= 4;
   }

   public final void setEnabled(boolean enabled) {
      this.bits |= 8;
      this.enabled_ = enabled;
   }

   @Override
   protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // The index is the MethodToInvoke ordinal. It maps as follows: 0 is the memoized
        // is-initialized byte, 2 builds the message info, 3 is a new mutable instance, 4 a new
        // builder, 5 the default instance, and 6 the parser.
        int method = methodToInvoke.ordinal() + 1;
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     if (index != 6) {
                        throw null;
                     }

                     // Double-checked locking on the volatile PARSER, so that concurrent callers
                     // share a single parser instance.
                     KeyParser parser = PARSER;
                     if (parser == null) {
                        synchronized (ScheduleSettings.class) {
                           parser = PARSER;
                           if (parser == null) {
                              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                              PARSER = parser;
                           }
                        }
                     }

                     return parser;
                  }

                  return DEFAULT_INSTANCE;
               }

               return new ScheduleSettingsBuilder(DEFAULT_INSTANCE);
            }

            return new ScheduleSettings();
         }

         return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
      }

      // Reports the message as initialized, with the byte 1.
      return (byte)1;
   }

   public final boolean hasLevel() {
      return (this.bits & 1) != 0;
   }

   public final int getLevel() {
      return this.level_;
   }

   public final TimeValue getStartTime() {
      TimeValue startTime = this.startTime_;
      // Like getEndTime, this falls back to the default instance; hasStartTime reads bit 2.
      return startTime == null ? TimeValue.getDefaultInstance() : startTime;
   }
}
