/*
 * Draws a single row of calendar days into a draw scope, one equal-width cell per entry in days.
 * For each day it may draw a filled circle behind the date when the day is selected, then the
 * day-of-month number in a color picked by the day's state, then a centered row of colored dots,
 * one per event. The shared Paint is recolored for each day, so after drawing it keeps the last
 * day's color.
 */
package unnamed;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CalendarDrawer implements Function1 {
    public final ArrayList days;
    public final float padding;
    public final long selectedColor;
    public final long textColor;
    public final long todayColor;
    public final long eventColor;
    public final long otherColor;
    public final Paint paint;
    public final float dotRadius;
    public final float dotSpacing;
    public final float bottomPadding;

    public CalendarDrawer(ArrayList arrayList, float f, long j, long j2, long j3, long j4, long j5, Paint paint, float f2, float f3, float f4) {
        this.days = arrayList;
        this.padding = f;
        this.selectedColor = j;
        this.textColor = j2;
        this.todayColor = j3;
        this.eventColor = j4;
        this.otherColor = j5;
        this.paint = paint;
        this.dotRadius = f2;
        this.dotSpacing = f3;
        this.bottomPadding = f4;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScopeDefaults drawScopeDefaults2 = (DrawScopeDefaults) obj;
        drawScopeDefaults2.getClass();
        ArrayList arrayList = this.days;
        if (arrayList.isEmpty()) {
            return Unit.INSTANCE;
        }
        // Width of one day cell and the full height of the row.
        float fIntBitsToFloat = Float.intBitsToFloat((int) (drawScopeDefaults2.getSize() >> 32)) / arrayList.size();
        // The draw size is packed into one long: the high 32 bits hold the width as float bits and
        // the low 32 bits hold the height.
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (drawScopeDefaults2.getSize() & 4294967295L));
        Iterator it = arrayList.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            // Guards the running index against int overflow.
            if (i < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            CalendarHeader.DayInfo dayInfo = (CalendarHeader.DayInfo) next;
            // Cell center x; for example, a width of 700 over 7 days gives cells of 100 with
            // centers at 50, 150, 250 and so on.
            float f = (fIntBitsToFloat / 2.0f) + (i * fIntBitsToFloat);
            float f2 = fIntBitsToFloat2 / 2.0f;
            // The circle radius fits the smaller of cell width and row height, less padding on
            // both sides; for example, cell 100, height 60 and padding 5 give (60 - 10) / 2 = 25.
            float fMin = (Math.min(fIntBitsToFloat, fIntBitsToFloat2) - (this.padding * 2.0f)) / 2.0f;
            if (dayInfo.isSelected) {
                // The center is packed the same way as the size, with x in the high 32 bits and y
                // in the low 32 bits.
                DrawScopeDefaults.drawCircle(drawScopeDefaults2, this.selectedColor, fMin, (((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L), null, 120);
            }
            // Selected wins over today, and today wins over having an event; any other day gets
            // otherColor.
            int argb = ComposeUnits.toArgb(dayInfo.isSelected ? this.textColor : dayInfo.isToday ? this.todayColor : dayInfo.hasEvent ? this.eventColor : this.otherColor);
            Paint paint = this.paint;
            paint.setColor(argb);
            float descent = paint.descent();
            // Ascent is negative and descent is positive, so subtracting their mean from the row
            // center puts the middle of the glyphs on that center.
            float textY = f2 - ((paint.ascent() + descent) / 2.0f);
            CanvasBridge.toNativeCanvas(drawScopeDefaults2.getDrawContext().getCanvas()).drawText(String.valueOf(dayInfo.date.getDayOfMonth()), f, textY, paint);
            List<CalendarColor> list = dayInfo.events;
            if (!list.isEmpty()) {
                float size = list.size();
                float f3 = this.dotRadius;
                float gaps = list.size() - 1;
                float spacing = this.dotSpacing;
                // Dots sit on a line one radius plus bottomPadding above the bottom of the row.
                float f4 = (fIntBitsToFloat2 - this.bottomPadding) - f3;
                Iterator<CalendarColor> it2 = list.iterator();
                // First dot center: the whole row, n*2r + (n-1)*spacing wide, is centered on x.
                // For example, 3 dots of radius 2 with spacing 4 span 20, so the first dot sits at
                // x - 10 + 2.
                float f5 = (f - ((gaps * spacing + size * f3 * 2.0f) / 2.0f)) + f3;
                while (it2.hasNext()) {
                    DrawScopeDefaults.drawCircle(drawScopeDefaults2, it2.next().color, f3, (((long) Float.floatToRawIntBits(f5)) << 32) | (Float.floatToRawIntBits(f4) & 4294967295L), null, 120);
                    // Each following dot moves one diameter plus the spacing.
                    f5 = f3 * 2.0f + spacing + f5;
                }
            }
            i = i2;
        }
        return Unit.INSTANCE;
    }
}
