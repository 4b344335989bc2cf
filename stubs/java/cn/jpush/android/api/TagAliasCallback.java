/* Stand-in for JPush (cn.jpush.android.api), which no registry serves: result callback of
 * JPushInterface.setAlias. Written from this app's calls only. */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
