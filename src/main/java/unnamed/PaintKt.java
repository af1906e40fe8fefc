/*
 * Reads the platform Paint out of a PaintAttributes wrapper, and holds enum switch tables that
 * turn Paint enum constants into small case numbers. Each table is built once, when PaintSwitchMap
 * first loads.
 */
package unnamed;

import android.graphics.Paint;

import kotlin.jvm.internal.Reflection;

public final class PaintKt {
    public static final Paint getNativePaint(PaintAttributes $this$nativePaint) {
        if (!($this$nativePaint instanceof PaintAttributes)) {
            ArgumentChecks2.fail("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received " + Reflection.getOrCreateKotlinClass($this$nativePaint.getClass()).getQualifiedName());
        }
        // Returns the wrapped android.graphics.Paint held in the paint field itself, so changes
        // made through it show up in the wrapper too.
        return $this$nativePaint.paint;
    }

    /**
     * Each table maps an enum ordinal to a case number; ordinals that are not listed stay 0 and
     * match no numbered case.
     */
    public static final class PaintSwitchMap {
        public static final int[] $SwitchMap$android$graphics$Paint$Style;
        public static final int[] $SwitchMap$android$graphics$Paint$Join;

        static {
            int[] styleMap = new int[Paint.Style.values().length];
            try {
                styleMap[Paint.Style.STROKE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            // Cap constants get 1, 2 and 3 for BUTT, ROUND and SQUARE, so for example the slot at
            // SQUARE's ordinal holds 3.
            int[] capMap = new int[Paint.Cap.values().length];
            // Each store sits in its own try, so a constant missing from the runtime's Paint enum
            // raises NoSuchFieldError only for that entry and the rest of the table is still
            // filled.
            try {
                capMap[Paint.Cap.BUTT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                capMap[Paint.Cap.ROUND.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                capMap[Paint.Cap.SQUARE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$android$graphics$Paint$Style = capMap;
            // Join constants get 1, 2 and 3 for MITER, BEVEL and ROUND; sizing the table from
            // Paint.Join.values() gives every ordinal a slot.
            int[] joinMap = new int[Paint.Join.values().length];
            try {
                joinMap[Paint.Join.MITER.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                joinMap[Paint.Join.BEVEL.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                joinMap[Paint.Join.ROUND.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$android$graphics$Paint$Join = joinMap;
        }
    }
}
