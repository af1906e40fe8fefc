package com.prirelia.ring.internal;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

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
  Object finish(Continuation<? super Unit> p1);

  Object abort(Continuation<? super Unit> p1);

  final class Companion {
    static final Companion INSTANCE = new Companion();
    private Companion() { }
  }
}
