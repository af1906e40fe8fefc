/*
 * Turns one DeviceConnectionEvent into an SVG rect for a chart, placing it horizontally by time
 * within the captured span and sizing it vertically by rssi. An rssi below -75 picks the other
 * pair of fill strings, and only events with a non-null rssi get a rect.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class RectSvgMapper implements Function1 {
    public final long startMillis;
    public final double timeSpan;
    public final double minRssi;
    public final double rssiRange;
    public final String markup;
    public final CardChartHtml.ChartFormatter formatter;

    public RectSvgMapper(long startMillis, double timeSpan, double minRssi, double rssiRange, String markup,
            CardChartHtml.ChartFormatter chartFormatter) {
        this.startMillis = startMillis;
        this.timeSpan = timeSpan;
        this.minRssi = minRssi;
        this.rssiRange = rssiRange;
        this.markup = markup;
        this.formatter = chartFormatter;
    }

    @Override
    public final Object invoke(Object event) {
        DeviceConnectionEvent deviceConnectionEvent = (DeviceConnectionEvent) event;
        deviceConnectionEvent.getClass();
        Integer rssi = deviceConnectionEvent.rssi;
        long atMillis = deviceConnectionEvent.atMillis;
        if (rssi != null) {
            int intValue = rssi.intValue();
            // x scales elapsed time to 0..1000 for events inside the span; for example,
            // startMillis 0, timeSpan 10000 and atMillis 2500 give 250.0. Neither divisor is
            // checked, and a zero divisor yields an infinite or NaN double instead of an
            // exception.
            double x = ((double) (atMillis - this.startMillis)) / this.timeSpan * 1000.0d;
            // Bar height, never below 2 units
            double barHeight = Math.max((intValue - this.minRssi) / this.rssiRange * 120.0d, 2.0d);
            boolean weak = intValue < -75;
            String xText = FormatUtils.formatTwoDecimals(x);
            // y is 120 minus the height, so each bar's bottom sits at 120. For example, rssi -60,
            // minRssi -100 and rssiRange 50 give a height of 96.0 and a y of 24.0.
            String yText = FormatUtils.formatOneDecimal(120.0d - barHeight);
            String heightText = FormatUtils.formatOneDecimal(barHeight);
            String fillStart = weak ? "" : "";
            String fillEnd = weak ? "" : "";
            String time = this.formatter.formatTime(atMillis);
            // The parts go to the helpers in this order: x, y, width 1.2, height and fill, then
            // markup, the rssi value and the fill end, and last the formatted time and the closing
            // tag.
            StringBuilder builder = StringBuilderStarter.start("<rect x='", xText, "", yText, "' width='1.2' height='");
            StringAppender.appendAll(builder, heightText, "' fill='", fillStart, "");
            return StringFinisher.finish("", time, "'/>",
                    builder.append(this.markup).append(intValue).append("").append(fillEnd));
        }
        return "";
    }
}
