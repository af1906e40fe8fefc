/*
 * Holds seven public fields of reference type, so each stays null until assigned.
 */
package unnamed;

public final class AlarmRule {
    public Long referenceTimestamp;
    public z230 day;
    public l130 repeat;
    public Integer triggerMode;
    public Integer windowStart;
    public Integer windowEnd;
    public Integer interval;
}
