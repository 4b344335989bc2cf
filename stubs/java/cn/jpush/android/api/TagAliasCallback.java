/*
 * Stand-in for JPush's TagAliasCallback (cn.jpush.android.api), which no registry serves.
 * Written from this app's calls only.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
