/*
 * Checks the zip parameters, collects the input files, and hands them to zipFiles along with the
 * holder's source. A bad compression value, or encryption requested without a method or password,
 * logs an error and returns without zipping.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ZipTask extends AbstractTask<ZipTask.ZipParams> {
  @Override
  public final void executeTask(BaseHolder holder, ProgressMonitor progressMonitor) throws IOException {
    // The holder must be a ZipParams, or the cast throws ClassCastException.
    ZipParams params = (ZipParams) holder;
    ZipParameters zipParameters = params.zipParameters;

    // Only compression values 1 and 2 pass; any other value, such as 0, stops the task here.
    if (zipParameters.compressionMethod != 1) {
      if (zipParameters.compressionMethod != 2) {
        ZipLogger.error("unsupported compression type");
        return;
      }
    }

    if (zipParameters.encryptFiles) {

      if (zipParameters.encryptionMethod == EncryptionMethod.NONE) {
        ZipLogger.error("Encryption method has to be set, when encrypt files flag is set");
        return;
      }

      // A null or zero-length password is rejected only when encryption is requested.
      if (this.password == null || this.password.length <= 0) {
        ZipLogger.error("input password is empty or null");
        return;
      }
    } else {
      // Without encryption the method is forced to NONE, so zipFiles never sees a method the
      // caller left set.
      zipParameters.encryptionMethod = EncryptionMethod.NONE;
    }

    ArrayList list = new ArrayList();
    // Each input is added before its contents, so a directory precedes the files found in it.
    for (File file : params.files) {
      list.add(file);

      if (ZipUtils.isDirectory(file)) {
        // INCLUDE_LINK_ONLY keeps the directory entry itself but skips expanding it.
        if (!ZipParameters.SymbolicLinkAction.INCLUDE_LINK_ONLY.equals(zipParameters.symbolicLinkAction)) {
          list.addAll(ZipUtils.getFilesInDirectory(file, zipParameters));
        }
      }
    }

    zipFiles(list, progressMonitor, zipParameters, params.source);
  }

  public ZipTask(ZipConfig zipConfig, char[] password, TaskMonitor taskMonitor, ResultHandler.Listener listener) {
    super(zipConfig, password, taskMonitor, listener);
  }

  /**
   * Bundles the input files and zip parameters, with the source passed up to BaseHolder for
   * zipFiles.
   */
  public static final class ZipParams extends BaseHolder {
    public final List<File> files;
    public final ZipParameters zipParameters;

    public ZipParams(List<File> files, ZipParameters zipParameters, SourceHandle source) {
      super(source);
      this.files = files;
      this.zipParameters = zipParameters;
    }
  }
}
