/*
 * Coroutine body that gathers logs for sharing. It dumps the current logcat output to a
 * timestamped text file in an external Logs folder. It then packs that file and the app log into
 * an AES-encrypted, password-protected zip with the same name and a .zip extension. It returns the
 * zip File, or null when the dump fails.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

@DebugMetadata(c = "com.lorleto.prirelia.common.extensions.ContextUiExtensionsKt$shareLogFile$zipFile$1", f = "ContextUiExtensions.kt", l = {}, m = "invokeSuspend", v = 1)
public final class LogZipTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public LogZipTask(Context context, Continuation<? super LogZipTask> continuation) {
        // The arity of 2 matches the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LogZipTask(this.$context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LogZipTask) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        File logcatFile;
        // Rethrows a failure delivered by the coroutine machinery before any work starts.
        ResultKt.throwOnFailure(result);
        Context context = this.$context;
        context.getClass();
        // The app log is read from files/logs/app_log.txt; whether it exists is left to the zip
        // step, where the per-file catch absorbs any failure.
        File appLogFile = new File(new File(context.getFilesDir(), "logs"), "app_log.txt");
        try {
            File logsDir = ExternalStorageDirs.getExternalSubdir(context, "Logs");
            logcatFile = new File(logsDir, "logcat_" + System.currentTimeMillis() + ".txt");
            // logcat -d prints the buffered log and exits, so reading the stream to the end
            // finishes.
            InputStream inputStream = Runtime.getRuntime().exec("logcat -d").getInputStream();
            // try-with-resources closes the reader and the writer even if copying fails; any
            // exception here, or from finding the directory or starting logcat, makes the task
            // return null.
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(logcatFile))) {
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    bufferedWriter.write(line);
                    bufferedWriter.newLine();
                }
                bufferedWriter.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            logcatFile = null;
        }
        if (logcatFile == null) {
            return null;
        }
        String absolutePath = logcatFile.getAbsolutePath();
        absolutePath.getClass();
        // Swaps the .txt text in the path, so logcat_123.txt becomes logcat_123.zip; replace acts
        // on every .txt occurrence in the path.
        File zipTarget = new File(StringsKt.replace(absolutePath, ".txt", ".zip", false));
        List files = CollectionsKt.listOf(new File[]{logcatFile, appLogFile});
        char[] charArray = "ZIP_PASSWORD_PLACEHOLDER".toCharArray();
        charArray.getClass();
        // Packs the logcat dump and the app log into an AES-encrypted zip next to the dump.
        ZipFile zipFile = new ZipFile(zipTarget, charArray);
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setEncryptFiles(true);
        zipParameters.setEncryptionMethod(EncryptionMethod.AES);
        // Files are added one at a time, so a failing file is logged and skipped while the others
        // are still added; zipTarget is returned even if nothing was added.
        for (File file : (List<File>) files) {
            try {
                if (file.isDirectory()) {
                    zipFile.addFolder(file, zipParameters);
                } else {
                    zipFile.addFile(file, zipParameters);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return zipTarget;
    }
}
