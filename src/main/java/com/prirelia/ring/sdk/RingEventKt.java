package com.prirelia.ring.sdk;

import com.prirelia.ring.internal.FfiAudioDiscontinuityReason;
import com.prirelia.ring.internal.FfiConnectionState;
import com.prirelia.ring.internal.FfiRingClientEvent;

import unnamed.Assertions;

public final class RingEventKt {
   /**
    * Maps each FFI event subtype to its public RingEvent counterpart, one branch per subtype.
    */
   public static final RingEvent toPublic(FfiRingClientEvent event) {
      RingEvent result;
      if (event instanceof FfiRingClientEvent.StateChange) {
         // StateChange carries the state as its toString text, not as a ConnectionState.
         // toPublic(FfiConnectionState) below is not used for it.
         result = new RingEvent.StateChange(((FfiRingClientEvent.StateChange) event).getState().toString());
      } else if (event instanceof FfiRingClientEvent.Battery) {
         result = new RingEvent.Battery(((FfiRingClientEvent.Battery) event).getPercent_w2LRezQ(), null);
      } else if (event instanceof FfiRingClientEvent.ChargingState) {
         // ChargingState and BatteryStatus payloads are converted by the TypesKt overloads.
         result = new RingEvent.ChargingState(TypesKt.toPublic(((FfiRingClientEvent.ChargingState) event).getState()));
      } else if (event instanceof FfiRingClientEvent.BatteryStatus) {
         result = new RingEvent.BatteryStatus(TypesKt.toPublic(((FfiRingClientEvent.BatteryStatus) event).getStatus()));
      } else if (event instanceof FfiRingClientEvent.Version) {
         result = new RingEvent.Version(((FfiRingClientEvent.Version) event).getText());
      } else if (event instanceof FfiRingClientEvent.Key) {
         result = new RingEvent.Key(((FfiRingClientEvent.Key) event).getKeyCode_w2LRezQ(), ((FfiRingClientEvent.Key) event).getRaw(), null);
      } else if (event instanceof FfiRingClientEvent.Audio) {
         result = new RingEvent.Audio(((FfiRingClientEvent.Audio) event).getPcm(), ((FfiRingClientEvent.Audio) event).getChannels_w2LRezQ(), null);
      } else if (event instanceof FfiRingClientEvent.AudioDiscontinuity) {
         // The reason goes through toPublic(FfiAudioDiscontinuityReason) below. The expected and
         // observed sequence numbers, skipped count and raw bytes are copied as they are.
         result = new RingEvent.AudioDiscontinuity(toPublic(((FfiRingClientEvent.AudioDiscontinuity) event).getReason()), ((FfiRingClientEvent.AudioDiscontinuity) event).getExpectedSeq_pVg5ArA(), ((FfiRingClientEvent.AudioDiscontinuity) event).getObservedSeq_pVg5ArA(), ((FfiRingClientEvent.AudioDiscontinuity) event).getSkippedPacketCount_0hXNFcg(), ((FfiRingClientEvent.AudioDiscontinuity) event).getRaw(), null);
      } else if (event instanceof FfiRingClientEvent.AudioTakeReopened) {
         result = new RingEvent.AudioTakeReopened(((FfiRingClientEvent.AudioTakeReopened) event).getChannels_w2LRezQ(), ((FfiRingClientEvent.AudioTakeReopened) event).getFirstSeq_pVg5ArA(), ((FfiRingClientEvent.AudioTakeReopened) event).getIdleMs_s_VKNKU(), ((FfiRingClientEvent.AudioTakeReopened) event).getDroppedFrames_s_VKNKU(), ((FfiRingClientEvent.AudioTakeReopened) event).getFirstFrameSamples_pVg5ArA(), null);
      } else if (event instanceof FfiRingClientEvent.FileListItem) {
         // Same fields in the same order as TypesKt.toPublic(FfiFileListEntry), built separately
         // here.
         result = new RingEvent.FileListItem(((FfiRingClientEvent.FileListItem) event).getIndex_pVg5ArA(), ((FfiRingClientEvent.FileListItem) event).getTotal_pVg5ArA(), ((FfiRingClientEvent.FileListItem) event).getSize_pVg5ArA(), ((FfiRingClientEvent.FileListItem) event).getName(), ((FfiRingClientEvent.FileListItem) event).getRaw(), null);
      } else if (event instanceof FfiRingClientEvent.HeartRate) {
         result = new RingEvent.HeartRate(((FfiRingClientEvent.HeartRate) event).getBpm_w2LRezQ(), null);
      } else if (event instanceof FfiRingClientEvent.Spo2) {
         result = new RingEvent.Spo2(((FfiRingClientEvent.Spo2) event).getPercent_w2LRezQ(), null);
      } else if (event instanceof FfiRingClientEvent.Temperature) {
         result = new RingEvent.Temperature(((FfiRingClientEvent.Temperature) event).getCelsius());
      } else if (event instanceof FfiRingClientEvent.BloodPressure) {
         result = new RingEvent.BloodPressure(((FfiRingClientEvent.BloodPressure) event).getSystolic_w2LRezQ(), ((FfiRingClientEvent.BloodPressure) event).getDiastolic_w2LRezQ(), null);
      } else if (event instanceof FfiRingClientEvent.Step) {
         result = new RingEvent.Step(((FfiRingClientEvent.Step) event).getSteps_pVg5ArA(), null);
      } else if (event instanceof FfiRingClientEvent.HistoryRecord) {
         // Flattens the nested history record into separate constructor arguments, ending with its
         // raw bytes.
         result = new RingEvent.HistoryRecord(((FfiRingClientEvent.HistoryRecord) event).getRecord().getTime_s_VKNKU(), ((FfiRingClientEvent.HistoryRecord) event).getRecord().getMeasureType_w2LRezQ(), ((FfiRingClientEvent.HistoryRecord) event).getRecord().getSteps_0hXNFcg(), ((FfiRingClientEvent.HistoryRecord) event).getRecord().getHeartRate_7PGSa80(), ((FfiRingClientEvent.HistoryRecord) event).getRecord().getTemperature(), ((FfiRingClientEvent.HistoryRecord) event).getRecord().getBloodPressureHigh_7PGSa80(), ((FfiRingClientEvent.HistoryRecord) event).getRecord().getBloodPressureLow_7PGSa80(), ((FfiRingClientEvent.HistoryRecord) event).getRecord().getBatteryLevel_7PGSa80(), ((FfiRingClientEvent.HistoryRecord) event).getRecord().getRaw(), null);
      } else if (event instanceof FfiRingClientEvent.OtaProgress) {
         result = new RingEvent.OtaProgress(((FfiRingClientEvent.OtaProgress) event).getPercent(), ((FfiRingClientEvent.OtaProgress) event).getPhase());
      } else if (event instanceof FfiRingClientEvent.Reconnecting) {
         result = new RingEvent.Reconnecting(((FfiRingClientEvent.Reconnecting) event).getAttempt_pVg5ArA(), null);
      } else if (event instanceof FfiRingClientEvent.ReconnectGaveUp) {
         result = new RingEvent.ReconnectGaveUp(((FfiRingClientEvent.ReconnectGaveUp) event).getReason());
      } else if (event instanceof FfiRingClientEvent.Response) {
         result = new RingEvent.Response(((FfiRingClientEvent.Response) event).getKind(), ((FfiRingClientEvent.Response) event).getSub_7PGSa80(), ((FfiRingClientEvent.Response) event).getPayload(), null);
      } else {
         // Error is the last expected subtype. A new FFI event subtype needs its own branch before
         // this point, or it reaches Assertions.unreachable.
         if (!(event instanceof FfiRingClientEvent.Error)) {
            Assertions.unreachable();
            return null;
         }

         result = new RingEvent.Error(((FfiRingClientEvent.Error) event).getReason());
      }

      return result;
   }

   /**
    * Six states map by name, with constant casing changing from IDLE to Idle and so on.
    */
   public static final ConnectionState toPublic(FfiConnectionState state) {
      ConnectionState result;
      switch (state) {
         case IDLE:
            result = ConnectionState.Idle;
            break;
         case SCANNING:
            result = ConnectionState.Scanning;
            break;
         case CONNECTING:
            result = ConnectionState.Connecting;
            break;
         case CONNECTED:
            result = ConnectionState.Connected;
            break;
         case DISCONNECTED:
            result = ConnectionState.Disconnected;
            break;
         case FAILED:
            result = ConnectionState.Failed;
            break;
         default:
            Assertions.unreachable();
            return null;
      }

      return result;
   }

   /**
    * Only two reasons are known. Any other reaches Assertions.unreachable.
    */
   public static final AudioDiscontinuityReason toPublic(FfiAudioDiscontinuityReason reason) {
      AudioDiscontinuityReason result;
      switch (reason) {
         case BUFFERED_GAP_SKIP:
            result = AudioDiscontinuityReason.BufferedGapSkip;
            break;
         case OLD_SEQUENCE_RESTART:
            result = AudioDiscontinuityReason.OldSequenceRestart;
            break;
         default:
            Assertions.unreachable();
            return null;
      }

      return result;
   }
}
