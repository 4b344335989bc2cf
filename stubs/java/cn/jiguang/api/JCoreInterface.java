/*
 * Stand-in for JCore's JCoreInterface (cn.jiguang.api), part of the push SDK, which no registry
 * serves. Only the member that the checked-in cn.jiguang.e.l reads: the intent action of the
 * push service.
 */
package cn.jiguang.api;

public class JCoreInterface {
    public static final String a_4 = "cn.jpush.android.intent.DaemonService";
}
