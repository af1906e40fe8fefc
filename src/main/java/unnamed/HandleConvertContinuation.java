/*
 * Coroutine continuation for a suspending conversion in PdfConverter. Its fields keep the context,
 * output file and layout flag across a suspension, and label records where to resume. Resuming
 * stores the delivered value and re-enters converter.printToPdf with this object as the
 * continuation.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.share.PdfConverter", f = "PdfConverter.kt", l = {175, 122}, m = "handleConvert", v = 1)
public final class HandleConvertContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public final PdfConverter converter;
    public int label;
    public File outputFile;
    public boolean preserveLayout;

    public HandleConvertContinuation(PdfConverter pdfConverter, ContinuationImpl continuation2) {
        super(continuation2);
        this.converter = pdfConverter;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so the re-entered
        // function can tell it apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.converter.printToPdf(null, null, null, null, false, this);
    }
}
