/*
 * Maps each incoming binder transaction code to an action on the BarcodeScannerService that this
 * stub is cast to. Codes 1 and 5 initialize it, and code 2 closes and clears its BarhopperV3
 * instance. Codes 3 and 4 read an image, build RecognitionOptions from the stored scanner options
 * and write the recognized results back as a typed list. Every handled code writes the
 * no-exception header to the reply before any payload, and any other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.MultiScaleDecodingOptions;
import com.google.android.libraries.barhopper.MultiScaleDetectionOptions;
import com.google.android.libraries.barhopper.RecognitionOptions;

import java.util.ArrayList;

public abstract class BarhopperStubBase extends BinderBase implements ServiceBinderInterface {
    public BarhopperStubBase(String descriptor) {
        super(descriptor);
    }

    /**
     * Returns true once the reply is written; a subclass that is not a BarcodeScannerService makes
     * the casts below throw ClassCastException.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1 -> {
                ((BarcodeScannerService) this).initialize();
                reply.writeNoException();
                return true;
            }
            case 2 -> {
                BarcodeScannerService stub = (BarcodeScannerService) this;
                BarhopperV3 barhopper = stub.barhopper;
                // Closing before clearing the field means a repeated code 2 finds null and only
                // writes the reply.
                if (barhopper != null) {
                    barhopper.close();
                    stub.barhopper = null;
                }
                reply.writeNoException();
                return true;
            }
            default -> {
                // Codes 4 and 5 sit in this inner switch; any code outside 1 to 5 reaches its
                // default and is reported as unhandled.
                switch (code) {
                    case 4 -> {
                        // The reads must follow the sender's write order: binder, then image
                        // parcel, then options parcel. ensureFullyRead runs only after all three
                        // are consumed.
                        WrappedObject image = WrappedObject.Stub.asInterface(data.readStrongBinder());
                        ImageParcel imageParcel = (ImageParcel) ParcelUtils.readTyped(data, ImageParcel.CREATOR);
                        MultiScaleOptionsParcel multiScaleOptions = (MultiScaleOptionsParcel) ParcelUtils.readTyped(data, MultiScaleOptionsParcel.CREATOR);
                        ParcelUtils.ensureFullyRead(data);
                        BarcodeScannerService scanner = (BarcodeScannerService) this;
                        RecognitionOptions options = new RecognitionOptions();
                        ScannerOptions scannerOptions = scanner.scannerOptions;
                        options.a(scannerOptions.formats);
                        options.f(scannerOptions.mode);
                        options.b();
                        options.c();
                        // The parcel's enabled flag drives both decoding and detection, while only
                        // decoding receives the min and max scale.
                        MultiScaleDecodingOptions decodingOptions = new MultiScaleDecodingOptions();
                        decodingOptions.a(multiScaleOptions.multiScale.enabled);
                        MultiScaleParams multiScale = multiScaleOptions.multiScale;
                        decodingOptions.b(multiScale.minScale);
                        decodingOptions.c(multiScale.maxScale);
                        options.d(decodingOptions);
                        MultiScaleDetectionOptions detectionOptions = new MultiScaleDetectionOptions();
                        detectionOptions.a(multiScale.enabled);
                        options.e(detectionOptions);
                        options.g(multiScaleOptions.modeFlag);
                        ArrayList results = scanner.recognize(image, imageParcel, options);
                        reply.writeNoException();
                        reply.writeTypedList(results);
                        return true;
                    }
                    case 5 -> {
                        // The config parcel is read only to step past it; its contents are dropped
                        // and initialization is the same as for code 1.
                        ParcelUtils.readTyped(data, ConfigParcel.CREATOR);
                        ParcelUtils.ensureFullyRead(data);
                        ((BarcodeScannerService) this).initialize();
                        reply.writeNoException();
                        return true;
                    }
                    default -> {
                        return false;
                    }
                }
            }

            // Works like code 4 but has no options parcel, so no multi-scale settings or mode flag
            // are applied.
            case 3 -> {
                WrappedObject image = WrappedObject.Stub.asInterface(data.readStrongBinder());
                ImageParcel imageParcel = (ImageParcel) ParcelUtils.readTyped(data, ImageParcel.CREATOR);
                ParcelUtils.ensureFullyRead(data);
                BarcodeScannerService scanner = (BarcodeScannerService) this;
                RecognitionOptions options = new RecognitionOptions();
                ScannerOptions scannerOptions = scanner.scannerOptions;
                options.a(scannerOptions.formats);
                options.f(scannerOptions.mode);
                options.b();
                options.c();
                ArrayList results = scanner.recognize(image, imageParcel, options);
                reply.writeNoException();
                reply.writeTypedList(results);
                return true;
            }
        }
    }
}
