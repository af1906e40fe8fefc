/*
 * Coroutine body that returns a cached firmware file for the given FirmwareInfo, downloading it
 * when no valid copy exists. It looks for firmware_<key>.bin in a cache directory and reuses it
 * when FirmwareValidator accepts it. Otherwise it downloads over HTTP into a sibling .part file,
 * reporting (downloaded, total) progress through onProgress, and validates that file before
 * renaming or copying it to the final name. A missing URL, a directory failure or failed
 * validation yields null, while network and I/O errors propagate as exceptions.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;

// Coroutine suspend function: RingRepository#downloadFirmware.
@DebugMetadata(c = "com.lorleto.prirelia.common.repository.RingRepository$downloadFirmware$3", f = "RingRepository.kt", l = {}, m = "invokeSuspend", v = 1)
public final class FirmwareDownloadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FirmwareInfo firmwareInfo;

    public final RingRepository repository;

    public final Function2<Long, Long, Unit> onProgress;

    public FirmwareDownloadContinuation(FirmwareInfo firmwareInfo, RingRepository ringRepository, Function2<? super Long, ? super Long, Unit> function2, Continuation<? super FirmwareDownloadContinuation> continuation) {
        // Arity 2 matches the Function2 invoke, which takes a scope and a continuation.
        super(2, (Continuation) continuation);
        this.firmwareInfo = firmwareInfo;
        this.repository = ringRepository;
        this.onProgress = (Function2<Long, Long, Unit>) function2;
    }

    // Builds a fresh instance with the same firmware, repository and callback; the incoming scope
    // object is ignored.
    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        RingRepository ringRepository = this.repository;
        Function2<Long, Long, Unit> function2 = this.onProgress;
        return (Continuation<Unit>) (Continuation) new FirmwareDownloadContinuation(this.firmwareInfo, ringRepository, function2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each invocation creates a new instance and runs its body at once with Unit as the resume
        // value.
        return ((FirmwareDownloadContinuation) (Object) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            // A failure passed in as the resume value is rethrown before any work starts.
            ResultKt.throwIfFailure(object);
            FirmwareValidator.INSTANCE.getClass();
            FirmwareInfo firmwareInfo = this.firmwareInfo;
            // The key names the cached file, so firmware descriptions with the same key share one
            // cache entry.
            String fileKey = FirmwareValidator.fileKey(firmwareInfo);
            String downloadUrl = firmwareInfo.getDownloadUrl();
            if (downloadUrl == null) {
                Logger2.log("Required value was null.");
                return null;
            }
            // Whitespace around the URL is removed before the request is built.
            String url = StringsKt.trim(downloadUrl).toString();
            RingRepository ringRepository = this.repository;
            File cacheDir = new File(ringRepository.context.getCacheDir(), "");
            // This fails only when the directory is absent and cannot be created; an existing
            // directory is used as it is.
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                Diagnostics.log("Unable to create firmware cache directory");
                return null;
            }
            File firmwareFile = new File(cacheDir, TripleConcat.join("firmware_", fileKey, ".bin"));
            boolean isFile = firmwareFile.isFile();
            Function2<Long, Long, Unit> onProgress = this.onProgress;
            if (isFile && FirmwareValidator.isValid(firmwareFile, firmwareInfo)) {
                // A reused file reports its length as both done and total, so listeners see
                // completion at once.
                onProgress.invoke(new Long(firmwareFile.length()), new Long(firmwareFile.length()));
                return firmwareFile;
            }
            // Reaching here means the cached file is absent or failed validation, so it is removed
            // before downloading.
            firmwareFile.delete();
            File partFile = new File(cacheDir, PairConcat.join(firmwareFile.getName(), ".part"));
            // A part file left by an earlier interrupted download is discarded, so the new
            // download starts from an empty file.
            partFile.delete();
            Request.Builder builder = new Request.Builder();
            builder.f(url);
            builder.d("GET", null);
            Request request = builder.a();
            OkHttpClient.Builder clientBuilder = ringRepository.networkClient.httpClient.b();
            // The builder is derived from the repository's shared client, and its field i is set
            // to false only for the client used in this download.
            clientBuilder.i = false;
            OkHttpClient client = new OkHttpClient(clientBuilder);
            // The call executes synchronously on the coroutine's current thread.
            Response response = new RealCall(client, request, false).execute();
            try {
                // Any unsuccessful response becomes an IOException whose message includes
                // response.d.
                if (!response.e()) {
                    throw new IOException("Firmware download failed: HTTP " + response.d);
                }
                ResponseBody responseBody = response.g;
                if (responseBody == null) {
                    throw new IOException("Firmware response body is empty");
                }
                Long fileSize = firmwareInfo.getFileSize();
                long downloaded = 0L;
                long totalBytes;
                // A missing or non-positive declared size falls back to the response length.
                if (fileSize != null && fileSize.longValue() > 0L) {
                    totalBytes = fileSize.longValue();
                } else {
                    totalBytes = responseBody.d();
                }
                InputStream inputStream = responseBody.source().Q1();
                try {
                    FileOutputStream outputStream = new FileOutputStream(partFile);
                    try {
                        byte[] buffer = new byte[16384];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            outputStream.write(buffer, 0, read);
                            downloaded += read;
                            // Progress is reported after every chunk and uses the bytes actually
                            // read: with totalBytes 40000 and full 16384-byte reads, the callbacks
                            // report 16384, 32768, then 40000.
                            onProgress.invoke(new Long(downloaded), new Long(totalBytes));
                        }
                        outputStream.flush();
                        Unit unitValue = Unit.INSTANCE;
                    } catch (Throwable th) {
                        // Closing with the original throwable attached keeps a close failure from
                        // hiding the write error; the same pattern wraps the input stream and the
                        // response.
                        CloseableUtil.closeWithSuppressed(outputStream, th);
                        throw th;
                    }
                    outputStream.close();
                } catch (Throwable th) {
                    CloseableUtil.closeWithSuppressed(inputStream, th);
                    throw th;
                }
                inputStream.close();
            } catch (Throwable th) {
                CloseableUtil.closeWithSuppressed(response, th);
                throw th;
            }
            // The response closes only after both streams have closed, the reverse of the order
            // they were opened in.
            response.close();
            FirmwareValidator.INSTANCE.getClass();
            if (FirmwareValidator.isValid(partFile, firmwareInfo)) {
                // When the rename does not succeed, the part file is copied over the final name
                // and then removed.
                if (!partFile.renameTo(firmwareFile)) {
                    FileMover.copy(partFile, firmwareFile);
                    partFile.delete();
                }
                return firmwareFile;
            }
            // An invalid download is deleted so the next call starts fresh.
            partFile.delete();
            Diagnostics.log("Firmware file validation failed");
            return null;
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, leaves unchanged; the helper only hides it
            // from Java's checked-exception rules.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at run time, so this cast checks nothing and the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }
}
