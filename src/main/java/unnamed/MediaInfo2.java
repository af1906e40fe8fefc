/*
 * Immutable metadata record for a media item, built from a mutable Builder and turned back into
 * one by buildUpon. The constructor copies the builder's fields but reconciles three linked ones,
 * isPlayable, folderType and mediaType, deriving whichever are missing from the others. equals and
 * hashCode compare the stored fields by value, using array comparison for the artwork bytes. A
 * static DEFAULT instance is built once from a builder with only labels set.
 */
package unnamed;

import com.google.common.collect.f;
import com.google.common.collect.k;

import java.util.Arrays;
import java.util.Objects;

public final class MediaInfo2 {
    public static final MediaInfo2 DEFAULT;
    public final CharSequence title;
    public final CharSequence artist;
    public final CharSequence albumTitle;
    public final CharSequence albumArtist;
    public final CharSequence displayTitle;
    public final byte[] artworkData;
    public final Integer artworkDataType;
    public final Integer trackNumber;
    public final Integer totalTrackCount;
    /**
     * -1 marks an item that is not playable; the constructor keeps this field and isPlayable
     * consistent whenever either one is given.
     */
    @Deprecated
    public final Integer folderType;
    public final Boolean isPlayable;
    /**
     * Always holds the same value as recordingYear, since both are set from the builder's year.
     */
    @Deprecated
    public final Integer year;
    public final Integer recordingYear;
    public final Integer releaseYear;
    public final Integer writer;
    public final Integer composer;
    public final Integer conductor;
    public final Integer discNumber;
    public final CharSequence genre;
    public final CharSequence compilation;
    public final CharSequence station;
    public final Integer userRating;
    public final Integer overallRating;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final Integer mediaType;
    public final f<String> labels;

    public MediaInfo2(Builder builder) {
        Boolean isPlayable = builder.isPlayable;
        Integer folderType = builder.folderType;
        Integer mediaType = builder.mediaType;
        // When isPlayable is given it wins: false forces folderType to -1, and true keeps a given
        // folderType unless it is null or -1, in which case one is derived from mediaType.
        if (isPlayable != null) {
            if (!isPlayable.booleanValue()) {
                folderType = -1;
            } else if (folderType == null || folderType == -1) {
                // With no mediaType the derived folderType is 0; otherwise the switch maps it, so
                // mediaType 7 gives 1, 21 gives 2, 25 gives 6, and an unlisted value such as 20
                // gives 0.
                if (mediaType != null) {
                    int mappedFolderType;
                    switch(mediaType) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                            mappedFolderType = 1;
                            break;
                        case 21:
                            mappedFolderType = 2;
                            break;
                        case 22:
                            mappedFolderType = 3;
                            break;
                        case 23:
                            mappedFolderType = 4;
                            break;
                        case 24:
                            mappedFolderType = 5;
                            break;
                        case 25:
                            mappedFolderType = 6;
                            break;
                        default:
                            mappedFolderType = 0;
                    }

                    folderType = mappedFolderType;
                } else {
                    folderType = 0;
                }
            }
        } else if (folderType != null) {
            // With isPlayable missing but folderType given, playability is inferred as folderType
            // != -1. A playable item without a mediaType gets one derived in reverse: folderType 3
            // gives 22, 1 gives 0, and an unlisted value such as 0 gives 20. If isPlayable and
            // folderType are both null, all three fields stay as given.
            isPlayable = folderType != -1;
            if (isPlayable && mediaType == null) {
                switch(folderType) {
                    case 1:
                        mediaType = 0;
                        break;
                    case 2:
                        mediaType = 21;
                        break;
                    case 3:
                        mediaType = 22;
                        break;
                    case 4:
                        mediaType = 23;
                        break;
                    case 5:
                        mediaType = 24;
                        break;
                    case 6:
                        mediaType = 25;
                        break;
                    default:
                        mediaType = 20;
                }
            }
        }

        this.title = builder.title;
        this.artist = builder.artist;
        this.albumTitle = builder.albumTitle;
        this.albumArtist = builder.albumArtist;
        this.displayTitle = builder.displayTitle;
        this.artworkData = builder.artworkData;
        this.artworkDataType = builder.artworkDataType;
        this.trackNumber = builder.trackNumber;
        this.totalTrackCount = builder.totalTrackCount;
        this.folderType = folderType;
        this.isPlayable = isPlayable;
        // The builder's single year feeds both year and recordingYear, and buildUpon reads it back
        // from recordingYear.
        Integer year = builder.year;
        this.year = year;
        this.recordingYear = year;
        this.releaseYear = builder.releaseYear;
        this.writer = builder.writer;
        this.composer = builder.composer;
        this.conductor = builder.conductor;
        this.discNumber = builder.discNumber;
        this.genre = builder.genre;
        this.compilation = builder.compilation;
        this.station = builder.station;
        this.userRating = builder.userRating;
        this.overallRating = builder.overallRating;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.mediaType = mediaType;
        this.labels = builder.labels;
    }

    /**
     * Copies every stored field into a new Builder, including the already reconciled folderType,
     * isPlayable and mediaType. Building from it again gives an equal object: isPlayable is now
     * non-null, so the constructor only reapplies the -1 rule or keeps the given folderType.
     */
    public final MediaInfo2.Builder buildUpon() {
        MediaInfo2.Builder builder = new MediaInfo2.Builder();
        builder.title = this.title;
        builder.artist = this.artist;
        builder.albumTitle = this.albumTitle;
        builder.albumArtist = this.albumArtist;
        builder.displayTitle = this.displayTitle;
        // The artwork array is handed over without cloning, so the new builder and this object
        // share it.
        builder.artworkData = this.artworkData;
        builder.artworkDataType = this.artworkDataType;
        builder.trackNumber = this.trackNumber;
        builder.totalTrackCount = this.totalTrackCount;
        builder.folderType = this.folderType;
        builder.isPlayable = this.isPlayable;
        builder.year = this.recordingYear;
        builder.releaseYear = this.releaseYear;
        builder.writer = this.writer;
        builder.composer = this.composer;
        builder.conductor = this.conductor;
        builder.discNumber = this.discNumber;
        builder.genre = this.genre;
        builder.compilation = this.compilation;
        builder.station = this.station;
        builder.userRating = this.userRating;
        builder.overallRating = this.overallRating;
        builder.subtitle = this.subtitle;
        builder.description = this.description;
        builder.mediaType = this.mediaType;
        builder.labels = this.labels;
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        // Artwork bytes are compared with Arrays.equals, so two instances whose distinct arrays
        // hold equal content are equal; year is not compared on its own because it always equals
        // recordingYear.
        if (this == other) {
            return true;
        } else if (other != null && MediaInfo2.class == other.getClass()) {
            MediaInfo2 that = (MediaInfo2)other;
            return Objects.equals(this.title, that.title) && Objects.equals(this.artist, that.artist) && Objects.equals(this.albumTitle, that.albumTitle) && Objects.equals(this.albumArtist, that.albumArtist) && Objects.equals(this.displayTitle, that.displayTitle) && Arrays.equals(this.artworkData, that.artworkData) && Objects.equals(this.artworkDataType, that.artworkDataType) && Objects.equals(this.trackNumber, that.trackNumber) && Objects.equals(this.totalTrackCount, that.totalTrackCount) && Objects.equals(this.folderType, that.folderType) && Objects.equals(this.isPlayable, that.isPlayable) && Objects.equals(this.recordingYear, that.recordingYear) && Objects.equals(this.releaseYear, that.releaseYear) && Objects.equals(this.writer, that.writer) && Objects.equals(this.composer, that.composer) && Objects.equals(this.conductor, that.conductor) && Objects.equals(this.discNumber, that.discNumber) && Objects.equals(this.genre, that.genre) && Objects.equals(this.compilation, that.compilation) && Objects.equals(this.station, that.station) && Objects.equals(this.userRating, that.userRating) && Objects.equals(this.overallRating, that.overallRating) && Objects.equals(this.subtitle, that.subtitle) && Objects.equals(this.description, that.description) && Objects.equals(this.mediaType, that.mediaType) && Objects.equals(this.labels, that.labels);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, using Arrays.hashCode for the artwork so it
        // agrees with Arrays.equals; the fixed null and true entries are the same for every
        // instance, so they keep that agreement intact.
        return Objects.hash(new Object[]{this.title, this.artist, this.albumTitle, this.albumArtist, null, null, this.displayTitle, null, null, null, Arrays.hashCode(this.artworkData), this.artworkDataType, null, this.trackNumber, this.totalTrackCount, this.folderType, this.isPlayable, null, this.recordingYear, this.releaseYear, this.writer, this.composer, this.conductor, this.discNumber, this.genre, this.compilation, this.station, this.userRating, this.overallRating, this.subtitle, null, this.description, this.mediaType, true, this.labels});
    }

    static {
        // Runs once at class load. DEFAULT gets every field null except labels, and because
        // isPlayable and folderType are both null, the constructor derives nothing.
        MediaInfo2.Builder builder = new MediaInfo2.Builder();
        builder.labels = k.e;
        DEFAULT = new MediaInfo2(builder);
        IntChecks.checkAll(0, 1, 2, 3, 4);
        IntChecks.checkAll(5, 6, 8, 9, 10);
        IntChecks.checkAll(11, 12, 13, 14, 15);
        IntChecks.checkAll(16, 17, 18, 19, 20);
        IntChecks.checkAll(21, 22, 23, 24, 25);
        IntChecks.checkAll(26, 27, 28, 29, 30);
        IntChecks.checkAll(31, 32, 33, 34, 1000);
    }


    /**
     * Mutable holder whose fields the MediaInfo2 constructor reads directly; fields left null stay
     * null in the result unless the playability rules derive them.
     */
    public static final class Builder {
        public CharSequence title;
        public CharSequence artist;
        public CharSequence albumTitle;
        public CharSequence albumArtist;
        public CharSequence displayTitle;
        public byte[] artworkData;
        public Integer artworkDataType;
        public Integer trackNumber;
        public Integer totalTrackCount;
        public Integer folderType;
        public Boolean isPlayable;
        public Integer year;
        public Integer releaseYear;
        public Integer writer;
        public Integer composer;
        public Integer conductor;
        public Integer discNumber;
        public CharSequence genre;
        public CharSequence compilation;
        public CharSequence station;
        public Integer userRating;
        public Integer overallRating;
        public CharSequence subtitle;
        public CharSequence description;
        public Integer mediaType;
        public f<String> labels;

        public final void setArtworkData(int artworkDataType, byte[] artworkData) {
            // Replaces the artwork unless the current artwork has type 3 and the new one does not.
            // For example, current type 3 with new type 1 leaves it unchanged, while the first
            // artwork is always taken. The array is cloned, so later changes to the caller's array
            // do not leak in, and artworkData must not be null.
            if (this.artworkData == null || artworkDataType == 3 || !Objects.equals(this.artworkDataType, Integer.valueOf(3))) {
                this.artworkData = (byte[])artworkData.clone();
                this.artworkDataType = artworkDataType;
            }

        }
    }
}
