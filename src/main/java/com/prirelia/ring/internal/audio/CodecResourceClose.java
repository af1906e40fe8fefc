package com.prirelia.ring.internal.audio;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs both codec close actions. Each runs inside its own try/catch, so a throwing first close cannot
 * skip the second. Failures are collected and returned rather than rethrown, so the caller chooses how
 * to surface them.
 */
public final class CodecResourceClose {

    private CodecResourceClose() {}

    /**
     * Closes the [decoder] then the [extractor], recording any failure. Returns the collected
     * throwables (empty when both closed cleanly). Both blocks always run.
     */
    public List<Throwable> close(Function0<Unit> decoder, Function0<Unit> extractor) {
        List<Throwable> failures = new ArrayList<>();
        // Catching Throwable rather than Exception means even an Error from the decoder close
        // still lets the extractor close run, and it is collected like any other failure.
        try { decoder.invoke(); } catch (Throwable t) { failures.add(t); }
        try { extractor.invoke(); } catch (Throwable t) { failures.add(t); }
        // Failures come back in close order: the decoder's first, then the extractor's.
        return failures;
    }

    public static final CodecResourceClose INSTANCE = new CodecResourceClose();
}
