/*
 * Names the two kinds of ask task, normal and scheduled. Each is a stateless singleton. Equality
 * is by type, each type returns its own fixed hash code, and toString gives "Normal" or
 * "ScheduledTask".
 */
package com.lorleto.prirelia.common.ui.ask;

public interface AskTaskType {

    final class NormalTask implements AskTaskType {

        public static final NormalTask INSTANCE = new NormalTask();

        @Override
        public final boolean equals(Object obj) {
            // Any NormalTask counts as equal, so a second instance still matches INSTANCE.
            return this == obj || (obj instanceof NormalTask);
        }

        @Override
        public final int hashCode() {
            return -773307997;
        }

        @Override
        public final String toString() {
            return "Normal";
        }
    }

    final class ScheduledTask implements AskTaskType {

        public static final ScheduledTask INSTANCE = new ScheduledTask();

        @Override
        public final boolean equals(Object obj) {
            // Any ScheduledTask counts as equal to INSTANCE, whichever instance it is.
            return this == obj || (obj instanceof ScheduledTask);
        }

        @Override
        public final int hashCode() {
            return 1236810646;
        }

        @Override
        public final String toString() {
            return "ScheduledTask";
        }
    }
}
