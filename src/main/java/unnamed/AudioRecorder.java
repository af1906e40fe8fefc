/*
 * Captures microphone audio through AudioRecord and encodes 16-bit PCM with MediaCodec into a
 * MediaMuxer. openRecord picks an input source and an optional noise suppressor, then publishes
 * the started record in audioRecord. It does this under lock, and stopRecording and releaseRecord
 * take the same lock, so none of them can interleave with an open in progress. queueInput feeds
 * samples to the encoder and drainEncoder moves encoded output into the muxer, starting the muxer
 * when the encoder first reports its format. The caller-supplied function objects carry the muxer
 * track index and started state from one call to the next.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.media.audiofx.NoiseSuppressor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AudioRecorder {
    /**
     * Set from the constructor's withOpus argument, not from initiallyWhispering; openRecord
     * chooses sources from its own whisperMode parameter, which shadows this field.
     */
    public final boolean whisperMode;
    public final DataCallback dataCallback;
    public final ErrorCallback3 errorCallback;
    public final FormatCallback formatCallback;
    public final StopCallback stopCallback;

    /**
     * Can be null when the system service is not available; openRecord then treats unprocessed
     * capture as unsupported.
     */
    public final AudioManager audioManager;

    /**
     * Guards opening, stopping and releasing records; noiseSuppressor is only read or written
     * while this lock is held.
     */
    public final Object lock = new Object();

    /**
     * Starts as ModeRequest(0, initiallyWhispering); volatile so a replacement written on one
     * thread is seen by readers on others.
     */
    public volatile ModeRequest modeRequest;
    /**
     * In this class only stopRecording writes it, and only by OR, so once true it stays true.
     */
    public volatile boolean stopRequested;
    /**
     * Must be true for openRecord to create anything; stopRecording clears it, so later opens
     * return null.
     */
    public volatile boolean active;
    public volatile SessionHolder3 pendingSession;
    /**
     * The record most recently published by openRecord, or null once releaseRecord has released
     * that same record.
     */
    public volatile AudioRecord audioRecord;
    /**
     * Created for audioRecord's session and released together with it in releaseRecord.
     */
    public NoiseSuppressor noiseSuppressor;

    public AudioRecorder(
            final Context context,
            final boolean initiallyWhispering,
            final boolean withOpus,
            final DataCallback dataCallback,
            final ErrorCallback3 errorCallback,
            final FormatCallback formatCallback,
            final StopCallback stopCallback
    ) {
        this.modeRequest = new ModeRequest(0L, initiallyWhispering);
        this.whisperMode = withOpus;
        this.dataCallback = dataCallback;
        this.errorCallback = errorCallback;
        this.formatCallback = formatCallback;
        this.stopCallback = stopCallback;
        this.audioManager = context.getApplicationContext().getSystemService(AudioManager.class);
    }

    /**
     * Waits for a free encoder input buffer, fills it with the first size samples of chunk, queues
     * it at presentationTimeUs and drains once. The last four arguments go to drainEncoder as
     * writeFrame, vararg, beginWriting and writeWavFile, in that order.
     */
    public static void queueInput(
            final MediaCodec codec,
            final MediaMuxer muxer,
            final MediaCodec.BufferInfo bufferInfo,
            final short[] chunk,
            final int size,
            final long presentationTimeUs,
            final FrameSink frameOutput,
            final ContactVersionQuery clock,
            final BooleanRefGetter muxerStarted,
            final StopSink startDrainer
    ) {
        // Each dequeue waits up to 10 ms; while no input buffer is free, output is drained in
        // between so undrained encoder output cannot keep input blocked.
        int inputIdx = codec.dequeueInputBuffer(10_000L);
        while (inputIdx < 0) {
            AudioRecorder.drainEncoder(
                    codec, muxer, bufferInfo, /* endOfStream= */ false,
                    frameOutput, clock, muxerStarted, startDrainer
            );
            inputIdx = codec.dequeueInputBuffer(10_000L);
        }

        ByteBuffer buf = codec.getInputBuffer(inputIdx);
        if (buf == null) {
            Logger2.log("Required value was null.");
            return;
        }
        // clear resets position to 0 so writing starts at the buffer's start; the order is set on
        // each buffer because a ByteBuffer is big-endian by default.
        buf.clear();
        buf.order(ByteOrder.LITTLE_ENDIAN);

        // Writes size * 2 bytes, e.g. 1024 samples leave position 2048, which becomes the queued
        // length; a size beyond chunk.length or beyond the buffer's room throws.
        for (int i = 0; i < size; i++) buf.putShort(chunk[i]);
        codec.queueInputBuffer(inputIdx, 0, buf.position(), presentationTimeUs, /* flags= */ 0);

        // Drain right after queuing, so the encoder's output (and any format-changed
        // event for the muxer setup) is processed as soon as it's available.
        AudioRecorder.drainEncoder(
                codec, muxer, bufferInfo, /* endOfStream= */ false,
                frameOutput, clock, muxerStarted, startDrainer
        );
    }

    /**
     * Moves encoded output from codec into muxer. writeFrame returns the muxer track index, vararg
     * receives the index from addTrack, beginWriting reports whether the muxer has started, and
     * writeWavFile runs once right after muxer.start(). beginWriting must turn true after that
     * start, or every later sample is rejected as "Muxer is not ready".
     */
    public static void drainEncoder(
            final MediaCodec codec,
            final MediaMuxer muxer,
            final MediaCodec.BufferInfo bufferInfo,
            final boolean endOfStream,
            final Function0 writeFrame,
            final Function1 vararg,
            final Function0 beginWriting,
            final Function0 writeWavFile
    ) {
        // Counts consecutive empty 10 ms polls; it is reset whenever an output buffer is handled.
        int idleCount = 0;
        boolean endOfStreamSeen = false;

        // Without endOfStream a single dequeue attempt is made; while flushing, draining
        // goes on until the end-of-stream flag shows up on an output buffer.
        do {
            final int index = codec.dequeueOutputBuffer(bufferInfo, 10_000L);

            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // A second format change is refused, because a started MediaMuxer cannot take new
                // tracks.
                if ((Boolean) beginWriting.invoke()) {
                    CoroutineErrors.log("Audio format changed twice");
                    return;
                }

                // The encoder reported its output format. Add the output audio track
                // to the muxer and start writing.
                final MediaFormat outputFormat = codec.getOutputFormat();
                // Order matters: MediaMuxer only accepts addTrack before start.
                final int trackIndex = muxer.addTrack(outputFormat);
                vararg.invoke(trackIndex);
                muxer.start();
                writeWavFile.invoke();

            } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // When flushing, give the encoder up to ~2 seconds to finish
                // producing its tail samples.
                if (endOfStream && ++idleCount >= 200) {
                    CoroutineErrors.log("Timed out while finalizing audio encoder");
                    return;
                }
            } else if (index >= 0) {
                ByteBuffer outputBuffer = codec.getOutputBuffer(index);
                if (outputBuffer == null) {
                    Logger2.log("Required value was null.");
                    return;
                }

                // Codec-config buffers and empty buffers are not written as samples, but they are
                // still released and checked for end of stream below.
                final boolean isCodecConfig = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (!isCodecConfig && bufferInfo.size > 0) {
                    // A sample that arrives before the muxer has started, or while the track index
                    // is negative, ends the drain.
                    if (!(Boolean) beginWriting.invoke() || ((Number) writeFrame.invoke()).intValue() < 0) {
                        CoroutineErrors.log("Muxer is not ready");
                        return;
                    }
                    // Narrows the buffer to the bytes bufferInfo describes, e.g. offset 0 and size
                    // 371 give position 0 and limit 371.
                    outputBuffer.position(bufferInfo.offset);
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                    muxer.writeSampleData(((Number) writeFrame.invoke()).intValue(), outputBuffer, bufferInfo);
                }

                // Checked on every released buffer, including config and empty ones, so a bare
                // end-of-stream buffer still ends the flush loop.
                endOfStreamSeen = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                codec.releaseOutputBuffer(index, /* render= */ false);
                idleCount = 0;
            }
        } while (endOfStream && !endOfStreamSeen);
    }

    /**
     * Tries a fixed sequence of source and noise-suppression pairs and returns the first record
     * that actually starts recording, storing it and its suppressor in the fields. Returns null
     * when inactive or when every attempt fails, and the fields then keep their previous values.
     */
    public AudioRecord openRecord(final int targetBufferBytes, final boolean whisperMode) {
        synchronized (lock) {
            // Checked under the lock, so a racing stopRecording either runs first and makes this
            // return null, or waits and then stops the record published here.
            if (!active) return null;

            final boolean unprocessedSupported;
            {
                // The property comes back as text; only a case-insensitive "true" counts as
                // support, so null or any other value rules UNPROCESSED out.
                if (audioManager == null) unprocessedSupported = false;
                else {
                    final String s = audioManager.getProperty(
                            AudioManager.PROPERTY_SUPPORT_AUDIO_SOURCE_UNPROCESSED
                    );
                    unprocessedSupported = (s != null && s.equalsIgnoreCase("true"));
                }
            }

            final List<Integer> listOfNonMicrophoneSources;
            {
                // The parameter, not the field, picks the list: whisper gives UNPROCESSED (when
                // supported), VOICE_RECOGNITION, MIC; otherwise MIC alone.
                if (whisperMode) {
                    IntList list = ListFactory.newList();
                    if (unprocessedSupported) list.add(MediaRecorder.AudioSource.UNPROCESSED);
                    list.add(MediaRecorder.AudioSource.VOICE_RECOGNITION);
                    list.add(MediaRecorder.AudioSource.MIC);
                    listOfNonMicrophoneSources = ListFactory.build(list);
                } else {
                    listOfNonMicrophoneSources = ListFactory.singletonList(MediaRecorder.AudioSource.MIC);
                }
            }

            // In whisper mode each source is tried once without noise suppression;
            // otherwise first with noise suppression, then without.
            final List<ValuePair<Integer, Boolean>> listOfMicAndNArrowBand = new ArrayList<>();
            // Example: whisper with UNPROCESSED supported yields three attempts, none with
            // suppression; non-whisper yields (MIC, true) then (MIC, false).
            for (Integer source : listOfNonMicrophoneSources) {
                final List<ValuePair<Integer, Boolean>> tmp;
                if (whisperMode) {
                    tmp = ListFactory.singletonList(new ValuePair<>(source, false));
                } else {
                    tmp = ListFactory.listOf(
                            new ValuePair<>(source, true),
                            new ValuePair<>(source, false)
                    );
                }
                CollectionHelpers.addAll(listOfMicAndNArrowBand, tmp);
            }

            AudioRecord record = null;
            for (ValuePair<Integer, Boolean> pair : listOfMicAndNArrowBand) {
                final int audioSource = pair.first;
                final boolean requestNoiseSuppresor = pair.second;

                AudioRecord tmp = null;
                NoiseSuppressor ns = null;
                try {
                    // Every attempt asks for 44.1 kHz mono 16-bit PCM with the caller's buffer
                    // size; build() can throw for settings the device rejects, and the catch below
                    // then moves to the next pair.
                    tmp = new AudioRecord.Builder()
                            .setAudioSource(audioSource)
                            .setAudioFormat(
                                    new AudioFormat.Builder()
                                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                            .setSampleRate(44100)
                                            .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                                            .build()
                            )
                            .setBufferSizeInBytes(targetBufferBytes)
                            .build();

                    // An uninitialized record is turned into an exception so the shared catch
                    // releases it and moves on.
                    if (tmp.getState() != AudioRecord.STATE_INITIALIZED) throw new RuntimeException();

                    // Suppressor trouble never fails the attempt: on any problem ns ends up null
                    // and capture goes on without it.
                    if (requestNoiseSuppresor) {
                        final int sessionId = tmp.getAudioSessionId();
                        try {
                            if (NoiseSuppressor.isAvailable()) {
                                ns = NoiseSuppressor.create(sessionId);
                            }
                        } catch (Exception ignored) {
                            // no suppressor; keep raw audio
                        }
                        if (ns != null) {
                            try {
                                ns.setEnabled(true);
                                // The enabled state is read back instead of relying on
                                // setEnabled's return code.
                                if (!ns.getEnabled()) throw new RuntimeException();
                            } catch (Exception e) {
                                try {
                                    ns.release();
                                } catch (Exception ignored) {
                                }
                                ns = null; // discard; keep raw audio
                            }
                        }
                    }

                    // Recording is confirmed through getRecordingState rather than assumed from
                    // startRecording returning.
                    tmp.startRecording();

                    if (tmp.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                        throw new RuntimeException();
                    }

                    // Published only after recording has started, so audioRecord never holds a
                    // record from a failed attempt.
                    audioRecord = tmp;
                    noiseSuppressor = ns;
                    record = tmp;
                    break;

                } catch (Exception e) {
                    /* Source not usable - try the next one */
                    if (ns != null) try {
                        // Both are released before the next pair is tried, so a failed attempt
                        // keeps neither the suppressor nor the record's resources.
                        ns.release();
                    } catch (Exception ignored) {
                    }
                    if (tmp != null) try {
                        tmp.release();
                    } catch (Exception ignored) {
                    }
                }
            }

            return record;
        }
    }

    /**
     * Stops capture without freeing anything: clears active so later openRecord calls return null
     * and stops the current record; releaseRecord is still needed to release it.
     */
    public void stopRecording(final boolean sendRemaining) {
        synchronized (lock) {
            // OR keeps an earlier request: stopRecording(true) followed by stopRecording(false)
            // leaves stopRequested true.
            stopRequested = stopRequested || sendRemaining;
            active = false;
            try {
                // Exceptions from stop, such as on a record that was never started or is already
                // released, are ignored.
                if (audioRecord != null) audioRecord.stop();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Stops and releases the given record, which need not be the published one; null is a no-op.
     * The suppressor is released and cleared only when record is audioRecord, since it was created
     * for that record's session.
     */
    public void releaseRecord(final AudioRecord record) {
        if (record == null) return;

        synchronized (lock) {
            try {
                record.stop();
            } catch (Exception ignored) {
            }
            if (audioRecord == record) {
                try {
                    if (noiseSuppressor != null) noiseSuppressor.release();
                } catch (Exception ignored) {
                }
                noiseSuppressor = null;
            }
            try {
                record.release();
            } catch (Exception ignored) {
            }
            // Compared by identity, so releasing an older record leaves the currently published
            // one in place.
            if (audioRecord == record) audioRecord = null;
        }
    }

    /**
     * Immutable pair of a whisper flag and a change time with value equality; both fields take
     * part in equals and hashCode.
     */
    public static final class ModeRequest {
        public final boolean whisper;
        public final long changedAtMillis;

        public ModeRequest(final long changedAtMillis, final boolean whisper) {
            this.whisper = whisper;
            this.changedAtMillis = changedAtMillis;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ModeRequest)) return false;
            ModeRequest that = (ModeRequest) obj;
            return this.whisper == that.whisper && this.changedAtMillis == that.changedAtMillis;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Example: whisper true and time 0 give 31 * 1231 + 0 = 38161.
            result = 31 * result + Boolean.hashCode(this.whisper);
            result = 31 * result + Long.hashCode(this.changedAtMillis);
            return result;
        }

        @Override
        public String toString() {
            return "ModeRequest(whisper=" + this.whisper + ", changedAtMillis=" + this.changedAtMillis + ")";
        }
    }
}
