package com.prirelia.ring.sdk;

import com.prirelia.ring.internal.FfiException;

import unnamed.SingleParamCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * connect and close report through completion and may throw FfiException. State listeners receive
 * ConnectionState values.
 */
public interface ManagedRingClient {
   Object connect(String deviceId, Continuation<? super Unit> completion) throws FfiException;

   Object close(Continuation<? super Unit> completion) throws FfiException;

   void addStateListener(SingleParamCallback<? super ConnectionState, Unit> listener);

   void removeStateListener(SingleParamCallback<? super ConnectionState, Unit> listener);

   ConnectionState getState();
}
