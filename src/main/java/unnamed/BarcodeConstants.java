/*
 * Maps numeric barcode codes to format and value-type enums, and turns a format bitmask into
 * detector options. FORMATS and VALUE_TYPES translate detector integers to BarcodeFormatType and
 * BarcodeValueType, while FORMAT_MAP links each single-bit flag to a ScanFormat for
 * createFormatFilter. isModuleAvailable probes the barcode dynamite module on its first call and
 * caches the answer in MODULE_AVAILABLE for later calls. logOnDeviceLoad wraps load details in a
 * supplier and logs them under the on-device barcode load event.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class BarcodeConstants {
    public static final SparseArray FORMATS = new SparseArray();
    public static final SparseArray VALUE_TYPES = new SparseArray();
    /**
     * Holds null until the first isModuleAvailable call, then the Boolean result that call cached.
     */
    public static final AtomicReference MODULE_AVAILABLE = new AtomicReference();
    @SuppressLint("UseSparseArrays")
    public static final HashMap FORMAT_MAP;

    /**
     * Builds the list of ScanFormat values that the mask selects. For example, formats 257 has
     * bits 1 and 256 set and yields CODE_128 and QR_CODE, in the HashMap's iteration order.
     */
    public static DetectorOptions createFormatFilter(ScannerOptions scannerOptions) {
        int i = scannerOptions.formats;
        ListBuilder builder = new ListBuilder();
        HashMap hashMap = FORMAT_MAP;

        // 0 selects every format; otherwise only the formats whose bit is set
        fill:
        {
            if (i == 0) {
                Iterable iterable = (Collection) hashMap.values();
                if (iterable instanceof Collection) {
                    Collection collection = (Collection) iterable;
                    int size = builder.size;
                    // Reserves room for the current elements plus every map value before any
                    // copying starts.
                    builder.ensureCapacity(collection.size() + size);
                    if (collection instanceof ArrayBackedCollection) {
                        ArrayBackedCollection source = (ArrayBackedCollection) collection;
                        Object[] contents = builder.contents;
                        // copyInto writes after the current size and returns the new size; the
                        // break then skips the element-by-element loop.
                        builder.size = source.copyInto(builder.size, contents);
                        break fill;
                    }
                }
                for (Object value : iterable) {
                    builder.add(value);
                }
            } else {
                // Each key is a single bit, so any key that overlaps the mask is included, and
                // mask bits with no key are ignored.
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    if ((i & (Integer) entry.getKey()) != 0) {
                        builder.add((ScanFormat) entry.getValue());
                    }
                }
            }
        }

        DetectorOptionsBuilder optionsBuilder = new DetectorOptionsBuilder();
        optionsBuilder.formats = builder.build();
        return new DetectorOptions(optionsBuilder);
    }

    public static void logOnDeviceLoad(EventLogger eventLogger, LoadEventInfo loadEventInfo) {
        eventLogger.log(new LoadEventSupplier(loadEventInfo), EventType.ON_DEVICE_BARCODE_LOAD);
    }


    public static boolean isModuleAvailable() {
        AtomicReference atomicReference = MODULE_AVAILABLE;
        // Once a result is cached, later calls return it without another lookup.
        if (atomicReference.get() != null) {
            return ((Boolean) atomicReference.get()).booleanValue();
        }
        Context context = ComponentKey.getInstance().getApplicationContext();
        LoadPolicy policy = ModuleLoaderConfig.DEFAULT_POLICY;
        int version = DynamiteModule.a(context, "com.google.mlkit.dynamite.barcode");
        boolean available = true;
        // A module version of zero or below marks the module unavailable.
        if (version <= 0) {
            available = false;
        }
        atomicReference.set(available);
        return available;
    }

    static {
        // Every code here is a power of two except the unknown code -1.
        FORMATS.put(-1, BarcodeFormatType.FORMAT_UNKNOWN);
        FORMATS.put(1, BarcodeFormatType.FORMAT_CODE_128);
        FORMATS.put(2, BarcodeFormatType.FORMAT_CODE_39);
        FORMATS.put(4, BarcodeFormatType.FORMAT_CODE_93);
        FORMATS.put(8, BarcodeFormatType.FORMAT_CODABAR);
        FORMATS.put(16, BarcodeFormatType.FORMAT_DATA_MATRIX);
        FORMATS.put(32, BarcodeFormatType.FORMAT_EAN_13);
        FORMATS.put(64, BarcodeFormatType.FORMAT_EAN_8);
        FORMATS.put(128, BarcodeFormatType.FORMAT_ITF);
        FORMATS.put(256, BarcodeFormatType.FORMAT_QR_CODE);
        FORMATS.put(512, BarcodeFormatType.FORMAT_UPC_A);
        FORMATS.put(1024, BarcodeFormatType.FORMAT_UPC_E);
        FORMATS.put(2048, BarcodeFormatType.FORMAT_PDF417);
        FORMATS.put(4096, BarcodeFormatType.FORMAT_AZTEC);


        VALUE_TYPES.put(0, BarcodeValueType.TYPE_UNKNOWN);
        VALUE_TYPES.put(1, BarcodeValueType.TYPE_CONTACT_INFO);
        VALUE_TYPES.put(2, BarcodeValueType.TYPE_EMAIL);
        VALUE_TYPES.put(3, BarcodeValueType.TYPE_ISBN);
        VALUE_TYPES.put(4, BarcodeValueType.TYPE_PHONE);
        VALUE_TYPES.put(5, BarcodeValueType.TYPE_PRODUCT);
        VALUE_TYPES.put(6, BarcodeValueType.TYPE_SMS);
        VALUE_TYPES.put(7, BarcodeValueType.TYPE_TEXT);
        VALUE_TYPES.put(8, BarcodeValueType.TYPE_URL);
        VALUE_TYPES.put(9, BarcodeValueType.TYPE_WIFI);
        VALUE_TYPES.put(10, BarcodeValueType.TYPE_GEO);
        VALUE_TYPES.put(11, BarcodeValueType.TYPE_CALENDAR_EVENT);
        VALUE_TYPES.put(12, BarcodeValueType.TYPE_DRIVER_LICENSE);

        // Holds the same thirteen single-bit codes as FORMATS but not -1, so FORMAT_MAP has no
        // unknown entry.
        HashMap hashMap = new HashMap();
        FORMAT_MAP = hashMap;
        hashMap.put(1, ScanFormat.CODE_128);
        hashMap.put(2, ScanFormat.CODE_39);
        hashMap.put(4, ScanFormat.CODE_93);
        hashMap.put(8, ScanFormat.CODABAR);
        hashMap.put(16, ScanFormat.DATA_MATRIX);
        hashMap.put(32, ScanFormat.EAN_13);
        hashMap.put(64, ScanFormat.EAN_8);
        hashMap.put(128, ScanFormat.ITF);
        hashMap.put(256, ScanFormat.QR_CODE);
        hashMap.put(512, ScanFormat.UPC_A);
        hashMap.put(1024, ScanFormat.UPC_E);
        hashMap.put(2048, ScanFormat.PDF417);
        hashMap.put(4096, ScanFormat.AZTEC);
    }
}
