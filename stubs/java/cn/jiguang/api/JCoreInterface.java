/* Stand-in for JCore (cn.jiguang.api), which no registry serves: only the member that the
 * checked-in SDK class cn.jiguang.e.l reads, the intent action of JCore services. */
package cn.jiguang.api;

public class JCoreInterface {
    public static final String a_4 = "cn.jpush.android.intent.DaemonService";
}
