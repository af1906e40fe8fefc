package com.prirelia.ring.internal;

import java.util.List;

import unnamed.Continuation4;
import unnamed.UnitValue;

public interface FfiPcmSink {
  Companion COMPANION = Companion.INSTANCE;

  /**
   * openPart is the only method here that declares a checked failure, FfiException.Other.
   */
  void openPart(String wholeWord) throws FfiException.Other;

  void write(List<Short> chunk);

  /**
   * finish and abort take a continuation and return an Object, so their completion is reported
   * through it.
   */
  Object finish(Continuation4<? super UnitValue> p1);

  Object abort(Continuation4<? super UnitValue> p1);

  final class Companion {
    static final Companion INSTANCE = new Companion();
    private Companion() { }
  }
}
