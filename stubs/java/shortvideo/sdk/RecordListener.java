/*
 * Stand-in for a short-video recorder SDK's record callbacks, which no registry serves. Written
 * from this app's record screen only. All calls arrive on the main thread; durations are in ms.
 */
package shortvideo.sdk;

public interface RecordListener {

    /** While a section records: recorded sections plus the running one. */
    void onSectionRecording(long totalMs);

    /** A section has ended and its file is written; totalMs is the sum of all sections. */
    void onSectionRecorded(long totalMs);

    /** The last section was removed; totalMs is the sum of the sections left. */
    void onSectionDeleted(long totalMs);

    /** The sections fill the maximum duration; no further section can begin. */
    void onRecordFull();

    /** ShortVideoRecorder.ERROR_NO_CAMERA or ERROR_IO. */
    void onError(int code);
}
