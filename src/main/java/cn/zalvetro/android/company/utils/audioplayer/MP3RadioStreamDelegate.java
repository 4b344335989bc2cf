/*
 * Callback interface through which an MP3RadioStreamPlayer reports buffering, playback start,
 * stop, errors and duration, each call receiving that player.
 */
package cn.zalvetro.android.company.utils.audioplayer;

public interface MP3RadioStreamDelegate {
    void onRadioPlayerBuffering(MP3RadioStreamPlayer player);
    void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player);
    void onRadioPlayerStopped(MP3RadioStreamPlayer player);
    void onRadioPlayerError(MP3RadioStreamPlayer player);
    void onRadioPlayerDuration(MP3RadioStreamPlayer player);
}
