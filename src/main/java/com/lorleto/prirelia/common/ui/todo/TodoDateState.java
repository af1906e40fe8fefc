/*
 * Three-way state for a date: cleared, set to a given long value, or unset.
 */
package com.lorleto.prirelia.common.ui.todo;

public abstract class TodoDateState {

    /**
     * Equality is by reference, so checks should compare against INSTANCE.
     */
    public static final class Cleared extends TodoDateState {
        public static final Cleared INSTANCE = new Cleared();
    }

    public static final class SetDate extends TodoDateState {
        public final long date;

        public SetDate(long j) {
            this.date = j;
        }

        /**
         * Two SetDate values are equal when their dates match exactly, so SetDate(5) equals
         * SetDate(5); hashCode stays consistent through Long.hashCode.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetDate)) {
                return false;
            }
            SetDate setDate = (SetDate) obj;
            return this.date == setDate.date;
        }

        public final int hashCode() {
            return Long.hashCode(this.date);
        }

        public final String toString() {
            return "Set(date=" + this.date + ")";
        }
    }

    public static final class Unset extends TodoDateState {
        public static final Unset INSTANCE = new Unset();
    }
}
