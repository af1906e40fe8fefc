/*
 * Formats one DeviceConnectionEvent as an HTML table row with three cells: the formatted time, the
 * connection-state text inside a tag span, and a detail cell. The detail cell joins, with a
 * separator literal, an optional status text and at most one signal-strength text. That signal
 * text is chosen by the connection kind, the RSSI source and, for disconnected or failed
 * connections, how old a scanned reading is. Only the joined detail text goes through escapeHtml.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * Renders a connection event as one HTML table row. (Kind 0, resolving a MAC address to a copy of
 * the card's bound book, waits for the card subsystem's CardBoundBook and BookDevice.)
 */
public final class PairStateMapper implements Function1<Object, CharSequence> {

    /**
     * Every kind value reaches the same default branch, and the constructor does not check it.
     */
    public final int kind;
    /**
     * Must be a CardChartHtml.ChartFormatter, which formats the time shown in the first cell.
     */
    public final Object arg;
    public PairStateMapper(final Object obj, final int kind) {
        this.kind = kind;
        this.arg = obj;
    }

    @Override
    public final CharSequence invoke(final Object obj) {
        final int kind = this.kind;
        final Object obj2 = this.arg;
        final String obj4;
        switch (kind) {
            default: {
                final CardChartHtml.ChartFormatter formatter = (CardChartHtml.ChartFormatter) obj2;
                final DeviceConnectionEvent deviceConnectionEvent = (DeviceConnectionEvent) obj;
                // Null check: a null event throws before any formatting.
                deviceConnectionEvent.getClass();
                final String formatTime = formatter.formatTime(deviceConnectionEvent.getAtMillis());
                final ConnectionKind kind2 = deviceConnectionEvent.getKind();
                final String connectionStateText = FormatUtils.INSTANCE.connectionStateText(kind2);
                final ArrayList<String> list = new ArrayList<>();
                final String statusText = CardChartHtml.INSTANCE.statusText(deviceConnectionEvent);
                final RssiSource rssiSource = deviceConnectionEvent.getRssiSource();
                final Integer rssi = deviceConnectionEvent.getRssi();
                // A null status text adds nothing, so the detail cell may hold only the signal
                // text or be empty.
                if (statusText != null) {
                    list.add(statusText);
                }
                // Disconnected and failed connections get the age-aware signal text below. SIGNAL
                // events that carry a reading use the simpler form.
                final boolean b = kind2 == ConnectionKind.DISCONNECTED || kind2 == ConnectionKind.CONNECTION_FAILED;
                final ConnectionKind signal = ConnectionKind.SIGNAL;
                final RssiSource scan = RssiSource.SCAN;
                // A SIGNAL event with a null rssi is not in b, and it also fails the last else-if,
                // so it adds no signal text.
                if (kind2 == signal && rssi != null) {
                    final StringBuilder sb = new StringBuilder();
                    String s;
                    // Only scan-sourced readings get the prefix literal. For example, a scan
                    // reading of -70 gives the prefix followed by "-70 dBm".
                    if (rssiSource == scan) {
                        s = "\u626b\u63cf\u4fe1\u53f7 ";
                    }
                    else {
                        s = "";
                    }
                    sb.append(s);
                    sb.append(rssi);
                    sb.append(" dBm");
                    list.add(sb.toString());
                }
                else if (b) {
                    String s2;
                    // With no reading at all, a fixed literal takes the place of the dBm value.
                    if (rssi != null) {
                        final int intValue = (int) rssi;
                        final Long rssiAgeMillis = deviceConnectionEvent.getRssiAgeMillis();
                        String s3;
                        // Readings that were not scanned never show their age.
                        if (rssiSource != scan) {
                            s3 = intValue + " dBm";
                        }
                        else if (rssiAgeMillis == null) {
                            s3 = "\u626b\u63cf\u4fe1\u53f7 " + intValue + " dBm";
                        }
                        else if (rssiAgeMillis > 1800000L) {
                            s3 = "\u626b\u63cf\u4fe1\u53f7\u5df2\u8fc7\u671f\uff08"
                                    + FormatUtils.INSTANCE.formatDuration(rssiAgeMillis) + "\u524d\uff09";
                        }
                        else {
                            // Fresh scanned reading: the prefix, the value and " dBm", then the
                            // formatted age between the two closing literals.
                            final StringBuilder sb3 = new StringBuilder("\u626b\u63cf\u4fe1\u53f7 ");
                            sb3.append(intValue);
                            sb3.append(" dBm\uff08");
                            sb3.append(FormatUtils.INSTANCE.formatDuration(rssiAgeMillis));
                            sb3.append("\u524d\uff09");
                            s3 = sb3.toString();
                        }
                        s2 = s3;
                    }
                    else {
                        s2 = "\u4fe1\u53f7\u672a\u77e5";
                    }
                    list.add(s2);
                }
                else if (rssi != null) {
                    final StringBuilder sb4 = new StringBuilder();
                    sb4.append(rssi);
                    sb4.append(" dBm");
                    list.add(sb4.toString());
                }
                // An empty list joins to an empty string, giving an empty detail cell.
                obj4 = "<tr><td>" + formatTime + "</td><td><span class='tag'>" + connectionStateText + "</span></td><td>"
                        + FormatUtils.INSTANCE.escapeHtml(String.join(" \u00b7 ", list)) + "</td></tr>";
                return obj4;
            }
        }
    }
}
