package com.prirelia.ring.sdk;

import com.prirelia.ring.internal.FfiBatteryChargingState;
import com.prirelia.ring.internal.FfiBatteryStatus;
import com.prirelia.ring.internal.FfiDecodedRingAudio;
import com.prirelia.ring.internal.FfiDownloadResult;
import com.prirelia.ring.internal.FfiDownloadedRingAudio;
import com.prirelia.ring.internal.FfiFileListEntry;
import com.prirelia.ring.internal.FfiLogEntry;
import com.prirelia.ring.internal.FfiSystemControlInfo;

import unnamed.Assertions;

/**
 * Field-by-field converters from FFI records to public types. Argument order must follow each
 * public constructor.
 */
public final class TypesKt {
   public static final FileListEntry toPublic(FfiFileListEntry entry) {
      // Same field order as the FileListItem event in RingEventKt.
      return new FileListEntry(entry.getIndex_pVg5ArA(), entry.getTotal_pVg5ArA(), entry.getSize_pVg5ArA(), entry.getName(), entry.getRaw(), null);
   }

   public static final DownloadResult toPublic(FfiDownloadResult result) {
      return new DownloadResult(result.getName(), result.getData(), result.getFileType(), result.getCodecKind(), result.getSuspicious());
   }

   public static final LogEntry toPublic(FfiLogEntry entry) {
      return new LogEntry(entry.getLevel(), entry.getEvent(), entry.getArgs(), entry.getMessage());
   }

   public static final DecodedRingAudio toPublic(FfiDecodedRingAudio audio) {
      return new DecodedRingAudio(audio.getPcm(), audio.getChannels_pVg5ArA(), audio.getSampleRate_pVg5ArA(), null);
   }

   public static final SystemControlInfo toPublic(FfiSystemControlInfo info) {
      return new SystemControlInfo(info.getFirmwareVersion(), info.getHardwareVersion(), info.getBattery_w2LRezQ(), null);
   }

   public static final BatteryStatus toPublic(FfiBatteryStatus status) {
      // The nested charging state is converted by the toPublic(FfiBatteryChargingState) overload
      // below.
      return new BatteryStatus(status.getPercent_7PGSa80(), toPublic(status.getChargingState()), null);
   }

   public static final BatteryChargingState toPublic(FfiBatteryChargingState state) {
      BatteryChargingState result;
      switch (state) {
         case NOT_CHARGING:
            result = BatteryChargingState.NOT_CHARGING;
            break;
         case CHARGING:
            result = BatteryChargingState.CHARGING;
            break;
         case FULL:
            result = BatteryChargingState.FULL;
            break;
         // A new FFI charging state needs a case here or it reaches Assertions.unreachable.
         default:
            Assertions.unreachable();
            return null;
      }

      return result;
   }

   public static final DownloadedRingAudio toPublic(FfiDownloadedRingAudio audio) {
      // The first five arguments match toPublic(FfiDownloadResult), and the decoded PCM, channels
      // and sample rate follow.
      return new DownloadedRingAudio(audio.getName(), audio.getData(), audio.getFileType(), audio.getCodecKind(), audio.getSuspicious(), audio.getPcm(), audio.getChannels_pVg5ArA(), audio.getSampleRate_pVg5ArA(), null);
   }
}
