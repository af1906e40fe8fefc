/*
 * Reads a file through AtomicFile, decodes it as UTF-8 JSON and builds a
 * KeyboardHistoryStore.Entry, including an optional HistoryPendingSnapshot from the nested
 * "pending" object. Optional keys fall back to defaults, and nullable strings go through
 * KeyboardHistoryStore.optStringOrNull. The whole read sits inside one try, so any exception makes
 * the function return null instead of throwing. That includes a missing file, malformed JSON, or a
 * missing "id" or pending "revision".
 */
package unnamed;

import android.util.AtomicFile;

import java.io.File;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

public final class DraftFileReader implements Function1 {
  @Override
  public final Object invoke(Object o) {
    File file = (File) o;
    Object result;
    try {
      AtomicFile atomicFile = new AtomicFile(file);
      // Throws if the file cannot be read, which ends in a null result below.
      byte[] bytesRead = atomicFile.readFully();
      bytesRead.getClass();

      String json = new String(bytesRead, Charsets.UTF_8);
      JSONObject source = new JSONObject(json);

      // optBoolean yields false when "uploaded" is absent. That value also decides the "dirty"
      // default further down.
      boolean uploaded = source.optBoolean("uploaded");
      String content = source.optString("content", "");

      JSONObject optJSONObject = source.optJSONObject("pending");
      HistoryPendingSnapshot pending;

      // No "pending" object means the entry has no pending snapshot, not a failure.
      if (optJSONObject == null) {
        pending = null;
      } else {
        // getString throws JSONException when "revision" is missing, so a pending object without
        // it discards the whole entry.
        String revision = optJSONObject.getString("revision");
        revision.getClass();

        String baseVersion = KeyboardHistoryStore.optStringOrNull("base_version", optJSONObject);
        boolean deleted = optJSONObject.optBoolean("deleted");
        // Mode defaults to "transcription" when the key is absent, the same default used for the
        // top-level mode.
        String mode = optJSONObject.optString("mode", "transcription");
        mode.getClass();

        String pendingContent = optJSONObject.optString("content", "");
        pendingContent.getClass();

        String assistantContent = KeyboardHistoryStore.optStringOrNull("assistant_content", optJSONObject);
        String pendingSourceId = optJSONObject.optString("source_id", "");
        pendingSourceId.getClass();

        // optLong yields 0 when "create_at" is missing.
        long pendingCreateTimestamp = optJSONObject.optLong("create_at");
        String platform = KeyboardHistoryStore.optStringOrNull("platform", optJSONObject);
        String deviceId = KeyboardHistoryStore.optStringOrNull("device_id", optJSONObject);
        String deviceName = KeyboardHistoryStore.optStringOrNull("device_name", optJSONObject);
        String appVersion = KeyboardHistoryStore.optStringOrNull("app_version", optJSONObject);

        pending = new HistoryPendingSnapshot(
            revision, baseVersion, deleted, mode, pendingContent, assistantContent,
            pendingSourceId, pendingCreateTimestamp, platform, deviceId, deviceName, appVersion);
      }

      // "id" is required: without it getString throws and the function returns null.
      String entryId = source.getString("id");
      entryId.getClass();

      content.getClass();

      String sourceId = source.optString("source_id", "");
      sourceId.getClass();

      long createTimestamp = source.optLong("create_at");
      long updateTimestamp = source.optLong("update_at");
      String version = KeyboardHistoryStore.optStringOrNull("version", source);
      // When "dirty" is absent it is taken as the opposite of "uploaded". For example, uploaded
      // true gives dirty false, and uploaded absent gives dirty true.
      boolean dirtyFallback = !uploaded;
      boolean dirty = source.optBoolean("dirty", dirtyFallback);

      boolean deleted = source.optBoolean("deleted");
      String baseVersion = KeyboardHistoryStore.optStringOrNull("base_version", source);
      String revisionId = source.optString("revision_id", "");
      revisionId.getClass();

      String syncError = KeyboardHistoryStore.optStringOrNull("sync_error", source);
      String mode = source.optString("mode", "transcription");
      mode.getClass();

      // Falls back to the entry's content, so records written without "original_text" report their
      // current content as the original.
      String originalText = source.optString("original_text", content);
      originalText.getClass();

      String assistantContent = KeyboardHistoryStore.optStringOrNull("assistant_content", source);
      String platform = KeyboardHistoryStore.optStringOrNull("platform", source);
      String deviceId = KeyboardHistoryStore.optStringOrNull("device_id", source);
      String deviceName = KeyboardHistoryStore.optStringOrNull("device_name", source);
      String appVersion = KeyboardHistoryStore.optStringOrNull("app_version", source);

      result = new KeyboardHistoryStore.Entry(
          entryId, content, sourceId, createTimestamp, updateTimestamp, uploaded,
          version, dirty, deleted, baseVersion, revisionId, pending, syncError,
          mode, originalText, assistantContent, platform, deviceId, deviceName, appVersion);
    } catch (Throwable throwable) {
      // Catching Throwable covers I/O, JSON and null-check failures alike.
      result = new Result2.Failure(throwable);
    }

    Object resultValue = result;
    // Any failure is turned into null, so callers only ever get an Entry or null.
    if (resultValue instanceof Result2.Failure) {
      resultValue = null;
    }
    return (KeyboardHistoryStore.Entry) resultValue;
  }
}
