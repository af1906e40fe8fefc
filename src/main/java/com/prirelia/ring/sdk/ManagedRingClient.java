package com.prirelia.ring.sdk;

import com.prirelia.ring.internal.FfiException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * connect and close report through completion and may throw FfiException. State listeners receive
 * ConnectionState values.
 */
public interface ManagedRingClient {
   Object connect(String deviceId, Continuation<? super Unit> completion) throws FfiException;

   Object close(Continuation<? super Unit> completion) throws FfiException;

   void addStateListener(Function1<? super ConnectionState, Unit> listener);

   void removeStateListener(Function1<? super ConnectionState, Unit> listener);

   ConnectionState getState();
}
