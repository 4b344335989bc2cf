/*
 * Stand-in for a short-video recorder SDK's manual focus callback, which no registry serves.
 * Written from this app's record screen only. Called on the main thread.
 */
package shortvideo.sdk;

public interface FocusListener {

    void onFocusResult(boolean focused);
}
