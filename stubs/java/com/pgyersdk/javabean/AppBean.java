/* Stand-in for the Pgyer SDK (com.pgyersdk.javabean), which no registry serves: the update
 * information handed to UpdateManagerListener. Written from this app's calls only. */
package com.pgyersdk.javabean;

public class AppBean {
    private String downloadURL;

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }
}
