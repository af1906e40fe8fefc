package com.prirelia.ring.internal;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The start, stop and cancelConnect operations take a continuation and return an Object.
 * radioSnapshot, cancelToken_VKZWuLQ and bindSink return directly without one.
 */
public interface FfiPlatformRadio {
  Companion COMPANION = Companion.INSTANCE;

  Object startScan_E0BElUM(long p1, FfiScanFilter p2, Continuation<? super Unit> p3);

  Object stopScan(Continuation<? super Unit> p1);

  Object startConnect_TRnc1Vk(long p1, String p2, String p3, List<String> p4, int p5, Continuation<? super Unit> p6);

  Object startDisconnect_z13BHRw(String p1, long p2, Continuation<? super Unit> p3);

  Object startWrite_R4QgNNg(long p1, String p2, byte[] p3, boolean p4, Continuation<? super Unit> p5);

  Object startSetNotify_R4QgNNg(long p1, String p2, String p3, boolean p4, Continuation<? super Unit> p5);

  Object cancelConnect(String p1, Continuation<? super Unit> p2);

  FfiRadioSnapshot radioSnapshot();

  void cancelToken_VKZWuLQ(long p1);

  void bindSink(FfiRadioEventSink p1);

  final class Companion {
    static final Companion INSTANCE = new Companion();
    private Companion() { }
  }
}
