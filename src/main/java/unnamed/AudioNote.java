/*
 * Holds one audio recording's metadata and transcript data as a Gson-mapped record that extends
 * AttachmentRef. Each field is bound to a JSON key, and text payloads such as markers, sentences
 * and speakers stay as raw strings. Markers are parsed into AudioMarker objects only when asked
 * for. The full constructor assigns every field and then calls refresh(). A mask-driven
 * constructor builds a new recording with a generated id and defaults. getLocalFilePath combines
 * name and path into an absolute location under the app's external files folder.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.data.po.MarkerJsonAdapter;

import java.io.File;
import java.util.Date;
import java.util.List;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

public final class AudioNote extends AttachmentRef {

    @SerializedName("audio_content_type")
    private String audioContentType;

    @SerializedName("create_time")
    private Date createTime;

    /**
     * Has no setter in this class, so only a constructor or Gson assigns it; name, size, title,
     * url, id, uid, isLong and isCompressed behave the same way.
     */
    @SerializedName("duration")
    private Double duration;

    /**
     * Unlike the other fields this one is public, so code can change it without going through
     * setFileVersion.
     */
    @SerializedName("file_version")
    public int fileVersion;

    @SerializedName("hash")
    private String hash;

    @SerializedName("id")
    private String id;

    @SerializedName("is_compressed")
    private boolean isCompressed;

    @SerializedName("is_long")
    private boolean isLong;

    /**
     * Stored as the raw marker string; MarkerJsonAdapter handles its JSON form, and getMarkerList
     * parses it on demand.
     */
    @SerializedName("markers")
    @JsonAdapter(MarkerJsonAdapter.class)
    private String markers;

    @SerializedName("modified_sentences")
    private String modifiedSentences;

    @SerializedName("modified_text")
    private String modifiedText;

    @SerializedName("name")
    private String name;

    @SerializedName("note_id")
    private String noteId;

    @SerializedName("path")
    private String path;

    @SerializedName("play_position")
    private Double playPosition;

    @SerializedName("remark")
    private String remark;

    @SerializedName("sentences")
    private String sentences;

    @SerializedName("size")
    private Long size;

    @SerializedName("speakers")
    private String speakers;

    @SerializedName("summary")
    private String summary;

    @SerializedName("summary_prompt_id")
    private String summaryPromptId;

    @SerializedName("text")
    private String text;

    @SerializedName("title")
    private String title;

    @SerializedName("translate_language")
    private String translateLanguage;

    @SerializedName("translate_status")
    private String translateStatus;

    @SerializedName("translated_sentences")
    private String translatedSentences;

    @SerializedName("uid")
    private String uid;

    @SerializedName("update_time")
    private Date updateTime;

    @SerializedName("url")
    private String url;

    @SerializedName("version")
    private int version;

    public final String getName() {
        return this.name;
    }

    public final String getNoteId() {
        return this.noteId;
    }

    public final String getPath() {
        return this.path;
    }

    public final Double getPlayPosition() {
        return this.playPosition;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getSentences() {
        return this.sentences;
    }

    public final Long getSize() {
        return this.size;
    }

    public final String getSpeakers() {
        return this.speakers;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getSummaryPromptId() {
        return this.summaryPromptId;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTranslateLanguage() {
        return this.translateLanguage;
    }

    public final String getTranslateStatus() {
        return this.translateStatus;
    }

    public final String getTranslatedSentences() {
        return this.translatedSentences;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isCompressed() {
        return this.isCompressed;
    }

    public final boolean isLong() {
        return this.isLong;
    }

    /**
     * The mode is decided by AudioModes from the content type and the long flag together; only a
     * result of ChatType.CONVERSATION gives true.
     */
    public final boolean isConversation() {
        return AudioModes.INSTANCE.of(this.audioContentType, this.isLong) == ChatType.CONVERSATION;
    }

    public final void setAudioContentType(String str) {
        this.audioContentType = str;
    }

    public final void setMarkers(String str) {
        this.markers = str;
    }

    public final void setModifiedSentences(String str) {
        this.modifiedSentences = str;
    }

    public final void setModifiedText(String str) {
        this.modifiedText = str;
    }

    public final void setNoteId(String str) {
        this.noteId = str;
    }

    public final void setPath(String str) {
        this.path = str;
    }

    public final void setPlayPosition(Double d) {
        this.playPosition = d;
    }

    public final void setRemark(String str) {
        this.remark = str;
    }

    @Override // unnamed.AttachmentRef
    public final Date getCreateTime() {
        return this.createTime;
    }

    public final void setSentences(String str) {
        this.sentences = str;
    }

    @Override // unnamed.AttachmentRef
    public final String getHash() {
        return this.hash;
    }

    public final void setSpeakers(String str) {
        this.speakers = str;
    }

    @Override // unnamed.AttachmentRef
    public final int getFileVersion() {
        return this.fileVersion;
    }

    public final void setSummary(String str) {
        this.summary = str;
    }

    @Override // unnamed.AttachmentRef
    public final String getId() {
        return this.id;
    }

    public final void setSummaryPromptId(String str) {
        this.summaryPromptId = str;
    }

    public final void setText(String str) {
        this.text = str;
    }

    @Override // unnamed.AttachmentRef
    public final String getUid() {
        return this.uid;
    }

    public final void setTranslateLanguage(String str) {
        this.translateLanguage = str;
    }

    public final void setTranslateStatus(String str) {
        this.translateStatus = str;
    }

    @Override // unnamed.AttachmentRef
    public final Date getUpdateTime() {
        return this.updateTime;
    }

    public final void setTranslatedSentences(String str) {
        this.translatedSentences = str;
    }

    @Override // unnamed.AttachmentRef
    public final int getVersion() {
        return this.version;
    }

    /**
     * Takes one argument per field, thirty in all, in the order whose positions the mask
     * constructor's bits refer to.
     */
    public AudioNote(String id, String uid, int version, String noteId, String name, Double duration, Long size,
            String path, String text, String summary, boolean isLong, String audioContentType, String hash,
            int fileVersion, boolean isCompressed, Date createTime, Date updateTime, String title, String markers,
            String modifiedText, String sentences, String modifiedSentences, String speakers,
            String translatedSentences, String translateLanguage, String translateStatus, Double playPosition,
            String url, String summaryPromptId, String remark) {
        this.id = id;
        this.uid = uid;
        this.version = version;
        this.noteId = noteId;
        this.name = name;
        this.duration = duration;
        this.size = size;
        this.path = path;
        this.text = text;
        this.summary = summary;
        this.isLong = isLong;
        this.audioContentType = audioContentType;
        this.hash = hash;
        this.fileVersion = fileVersion;
        this.isCompressed = isCompressed;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.title = title;
        this.markers = markers;
        this.modifiedText = modifiedText;
        this.sentences = sentences;
        this.modifiedSentences = modifiedSentences;
        this.speakers = speakers;
        this.translatedSentences = translatedSentences;
        this.translateLanguage = translateLanguage;
        this.translateStatus = translateStatus;
        this.playPosition = playPosition;
        this.url = url;
        this.summaryPromptId = summaryPromptId;
        this.remark = remark;
        // Runs after every assignment, so refresh() sees the complete state; any new field must be
        // set above this call.
        refresh();
    }

    @Override // unnamed.AttachmentRef
    public final void setCreateTime(Date date) {
        this.createTime = date;
    }

    @Override // unnamed.AttachmentRef
    public final void setHash(String str) {
        this.hash = str;
    }

    @Override // unnamed.AttachmentRef
    public final void setFileVersion(int i) {
        this.fileVersion = i;
    }

    @Override // unnamed.AttachmentRef
    public final void setUpdateTime(Date date) {
        this.updateTime = date;
    }

    @Override // unnamed.AttachmentRef
    public final void setVersion(int i) {
        this.version = i;
    }

    public final String getAudioContentType() {
        return this.audioContentType;
    }

    /**
     * No cache is kept, so transformMarkers runs again on every call; getRawMarkers returns the
     * unparsed string instead.
     */
    public final List<AudioMarker> getMarkerList() {
        return TranscriptSectionsKt.transformMarkers(this.markers);
    }

    public final Double getDuration() {
        return this.duration;
    }

    /**
     * Returns the same field as getHash.
     */
    public final String getContentHash() {
        return this.hash;
    }

    public final String getRawMarkers() {
        return this.markers;
    }

    public final String getModifiedSentences() {
        return this.modifiedSentences;
    }

    public final String getModifiedText() {
        return this.modifiedText;
    }

    // Bits of the mask pick the default for each optional argument.
    public AudioNote(String str, String str2, Double d, Long l, String str3, boolean z, String str4, Date date, Date date2, int i) {
        // Bit n of the mask matches the full constructor's parameter at index n, for example 16
        // for name (index 4), 4096 for hash (index 12) and 65536 for updateTime (index 16); with
        // mask 4112 (16 + 4096), name becomes null and hash becomes "" while duration, size and
        // path keep the passed values. Version is always 1, fileVersion 0 and isCompressed true,
        // and a new id comes from IdGenerator2.
        this(IdGenerator2.INSTANCE.generate(), str, 1, null, (i & 16) != 0 ? null : str2, (i & 32) != 0 ? null : d, (i & 64) != 0 ? null : l, (i & 128) != 0 ? null : str3, null, null, (i & 1024) != 0 ? false : z, null, (i & 4096) != 0 ? "" : str4, 0, true, (32768 & i) != 0 ? null : date, (i & 65536) != 0 ? null : date2, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Override // unnamed.AttachmentRef
    public final String getLocalFilePath(Context context) {
        String str = this.name;
        // A missing or empty name or path gives null instead of a path to a directory.
        if (str == null || str.length() == 0) {
            return null;
        }
        String str2 = this.path;
        if (str2 == null || str2.length() == 0) {
            return null;
        }
        // The path field is resolved as a child of the app's external files folder, and only that
        // folder is created here, never the file.
        File file = new File(context.getExternalFilesDir(null), str2);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Example: path "audio" and name "a.m4a" give "<external files dir>/audio/a.m4a".
        return file.getAbsolutePath() + "/" + str;
    }
}
