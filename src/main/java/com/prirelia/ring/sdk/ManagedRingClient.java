package com.prirelia.ring.sdk;

import com.prirelia.ring.internal.FfiException;

import unnamed.Continuation4;
import unnamed.SingleParamCallback;
import unnamed.UnitValue;

/**
 * connect and close report through completion and may throw FfiException. State listeners receive
 * ConnectionState values.
 */
public interface ManagedRingClient {
   Object connect(String deviceId, Continuation4<? super UnitValue> completion) throws FfiException;

   Object close(Continuation4<? super UnitValue> completion) throws FfiException;

   void addStateListener(SingleParamCallback<? super ConnectionState, UnitValue> listener);

   void removeStateListener(SingleParamCallback<? super ConnectionState, UnitValue> listener);

   ConnectionState getState();
}
