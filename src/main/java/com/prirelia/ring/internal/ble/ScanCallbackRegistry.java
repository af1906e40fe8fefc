package com.prirelia.ring.internal.ble;

import unnamed.UnsignedLong;

/** Tracks the single active scan session and its callback under one lock. */
public final class ScanCallbackRegistry<Callback> {
    private final Object lock = new Object();
    private ScanSession<Callback> current;

    public void register_2TYgG_w(Callback callback, long id) {
        synchronized (lock) {
            // Overwrites any current session without checking, so an earlier callback loses its
            // claim.
            current = new ScanSession<>(id, callback, null);
        }
    }

    public boolean rollback(Callback callback) {
        synchronized (lock) {
            ScanSession<Callback> active = current;
            // Identity comparison: only the exact registered callback instance clears the session.
            if ((active != null ? active.getCallback() : null) == callback) {
                current = null;
                return true;
            }
        }
        return false;
    }

    public UnsignedLong currentId_6VbMDqA() {
        synchronized (lock) {
            ScanSession<Callback> active = current;
            // The id is wrapped each call; null means no scan session is active.
            return active != null ? new UnsignedLong(active.getId_s_VKNKU()) : null;
        }
    }

    public boolean isIdle() {
        synchronized (lock) {
            return current == null;
        }
    }

    public UnsignedLong claimFailure_JlBESG8(Callback callback) {
        synchronized (lock) {
            ScanSession<Callback> active = current;
            if (active == null) return null;
            if (active.getCallback() != callback) return null;
            // Clearing before returning means only the first claim for a session gets its id;
            // later ones get null.
            current = null;
            return new UnsignedLong(active.getId_s_VKNKU());
        }
    }

    public ScanSession<Callback> takeCurrent() {
        synchronized (lock) {
            ScanSession<Callback> active = current;
            // Leaves the registry idle; returns null when it already was.
            current = null;
            return active;
        }
    }

}
