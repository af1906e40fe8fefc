/*
 * Turns a Bundle into the object built by CueKeys.Builder. It restores the text with spans rebuilt
 * from a list of span bundles, two optional alignments, and a bitmap taken either as a parcelable
 * or decoded from bytes. A series of numeric fields is also copied, each only when its key is
 * present. An absent key leaves the matching builder field as the builder set it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.Objects;

public final class SpannableBundleDecoder implements Converter {
    @Override
    public final Object apply(Object obj) {
        Bundle bundle = (Bundle) obj;
        String textKey = CueKeys.r;
        CueKeys.Builder builder = new CueKeys.Builder();
        CharSequence charSequence = bundle.getCharSequence(CueKeys.r);
        // Without text under CueKeys.r the span list is never read, so spans are restored only
        // together with their text.
        if (charSequence != null) {
            builder.a = charSequence;
            ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList(CueKeys.s);
            if (parcelableArrayList != null) {
                Spannable spannable = SpannableString.valueOf(charSequence);
                for (Bundle spanBundle : parcelableArrayList) {
                    int start = spanBundle.getInt(SpanKeys.a);
                    int end = spanBundle.getInt(SpanKeys.b);
                    int flags = spanBundle.getInt(SpanKeys.c);
                    // A missing type defaults to -1, which matches none of 1 to 4, so that entry
                    // adds no span.
                    int spanType = spanBundle.getInt(SpanKeys.d, -1);
                    Bundle spanArgs = spanBundle.getBundle(SpanKeys.e);
                    // Type 1 builds AnnotationSpanCompat, 2 builds ForegroundColorSpanCompat from
                    // three ints, 3 builds StyleSpanCompat with no arguments and 4 builds
                    // UrlSpanCompat. Types 1, 2 and 4 throw NullPointerException when the argument
                    // bundle or a required string is missing.
                    if (spanType != 1) {
                        if (spanType != 2) {
                            if (spanType != 3) {
                                if (spanType == 4) {
                                    spanArgs.getClass();
                                    spannable.setSpan(new UrlSpanCompat(Objects.requireNonNull(spanArgs.getString(UrlSpanCompat.b))), start, end, flags);
                                }
                            } else {
                                spannable.setSpan(new StyleSpanCompat(), start, end, flags);
                            }
                        } else {
                            spanArgs.getClass();
                            spannable.setSpan(new ForegroundColorSpanCompat(spanArgs.getInt(ForegroundColorSpanCompat.d), spanArgs.getInt(ForegroundColorSpanCompat.e), spanArgs.getInt(ForegroundColorSpanCompat.f)), start, end, flags);
                        }
                    } else {
                        spanArgs.getClass();
                        spannable.setSpan(new AnnotationSpanCompat(Objects.requireNonNull(spanArgs.getString(AnnotationSpanCompat.c)), spanArgs.getInt(AnnotationSpanCompat.d)), start, end, flags);
                    }
                }
                // builder.a becomes the Spannable only when a span list exists; otherwise it keeps
                // the plain text set above.
                builder.a = spannable;
            }
        }
        Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(CueKeys.t);
        if (alignment != null) {
            builder.c = alignment;
        }
        Layout.Alignment alignment2 = (Layout.Alignment) bundle.getSerializable(CueKeys.u);
        if (alignment2 != null) {
            builder.d = alignment2;
        }
        Bitmap bitmap = (Bitmap) bundle.getParcelable(CueKeys.v);
        // A parcelable Bitmap wins, and the byte array is decoded only when none is stored.
        // BitmapFactory gives null for bytes it cannot decode.
        if (bitmap != null) {
            builder.b = bitmap;
        } else {
            byte[] byteArray = bundle.getByteArray(CueKeys.w);
            if (byteArray != null) {
                builder.b = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            }
        }
        String lineKey = CueKeys.x;
        if (bundle.containsKey(lineKey)) {
            String lineTypeKey = CueKeys.y;
            // Line value and line type are set only as a pair, so a bundle holding just one of the
            // two keys changes neither.
            if (bundle.containsKey(lineTypeKey)) {
                float line = bundle.getFloat(lineKey);
                int lineType = bundle.getInt(lineTypeKey);
                builder.e = line;
                builder.f = lineType;
            }
        }
        String lineAnchorKey = CueKeys.z;
        if (bundle.containsKey(lineAnchorKey)) {
            builder.g = bundle.getInt(lineAnchorKey);
        }
        String positionKey = CueKeys.A;
        if (bundle.containsKey(positionKey)) {
            builder.h = bundle.getFloat(positionKey);
        }
        String positionAnchorKey = CueKeys.B;
        if (bundle.containsKey(positionAnchorKey)) {
            builder.i = bundle.getInt(positionAnchorKey);
        }
        String textSizeKey = CueKeys.D;
        if (bundle.containsKey(textSizeKey)) {
            String textSizeTypeKey = CueKeys.C;
            // The same pairing holds for text size: both CueKeys.D and CueKeys.C must be present.
            if (bundle.containsKey(textSizeTypeKey)) {
                float textSize = bundle.getFloat(textSizeKey);
                int textSizeType = bundle.getInt(textSizeTypeKey);
                builder.k = textSize;
                builder.j = textSizeType;
            }
        }
        String sizeKey = CueKeys.E;
        if (bundle.containsKey(sizeKey)) {
            builder.l = bundle.getFloat(sizeKey);
        }
        String bitmapHeightKey = CueKeys.F;
        if (bundle.containsKey(bitmapHeightKey)) {
            builder.m = bundle.getFloat(bitmapHeightKey);
        }
        String windowColorKey = CueKeys.G;
        if (bundle.containsKey(windowColorKey)) {
            builder.o = bundle.getInt(windowColorKey);
            builder.n = true;
        }
        // builder.n ends true only when CueKeys.G is present and CueKeys.H is true. For example,
        // with G set and H absent, builder.o gets the value but n is false.
        if (!bundle.getBoolean(CueKeys.H, false)) {
            builder.n = false;
        }
        String verticalTypeKey = CueKeys.I;
        if (bundle.containsKey(verticalTypeKey)) {
            builder.p = bundle.getInt(verticalTypeKey);
        }
        String shearKey = CueKeys.J;
        if (bundle.containsKey(shearKey)) {
            builder.q = bundle.getFloat(shearKey);
        }
        return builder.a();
    }
}
