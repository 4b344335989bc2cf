/* Stand-in for JCore (cn.jiguang.b), which no registry serves: only the member that the
 * checked-in SDK class cn.jiguang.e.l reads, this app's own package name (set by
 * JPushInterface.init). */
package cn.jiguang.b;

public class a_2 {
    public static String c_2 = "";
}
