/*
 * Stand-in for a JCore constant holder (cn.jiguang.b), part of the push SDK, which no registry
 * serves. Only the member that the checked-in cn.jiguang.e.l reads: this app's own package.
 */
package cn.jiguang.b;

public class a_2 {
    public static final String c_2 = "cn.zalvetro.android.company";
}
