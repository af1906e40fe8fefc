/*
 * Exception for a failed decoder. Its message names the codec, and it carries a numeric errorCode
 * taken from a MediaCodec.CodecException cause when there is one.
 */
package unnamed;

import android.media.MediaCodec;

public class DecoderException extends CodecBaseException {
    public final int errorCode;

    public DecoderException(IllegalStateException cause, CodecInfo codecInfo) {
        // When codecInfo is null, the message ends in "null".
        super(new StringBuilder("Decoder failed: ").append(codecInfo == null ? null : codecInfo.name).toString(), cause);
        boolean isCodecException = cause instanceof MediaCodec.CodecException;
        String diagnosticInfo = null;
        if (isCodecException) {
            diagnosticInfo = ((MediaCodec.CodecException) cause).getDiagnosticInfo();
        }
        // From API 23, CodecException has getErrorCode(), and any other cause gives 0. Below API
        // 23 the code is parsed from the diagnostic string, which is null when the cause is not a
        // CodecException.
        if (BuildInfo.sdkInt >= 23) {
            this.errorCode = isCodecException ? ((MediaCodec.CodecException) cause).getErrorCode() : 0;
        } else {
            this.errorCode = BuildInfo.parseErrorCode(diagnosticInfo);
        }
    }
}
