/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package cn.zalvetro.android.company;

public final class Manifest {
   public static final class permission {
      public static final String JPUSH_MESSAGE = "cn.zalvetro.android.company.permission.JPUSH_MESSAGE";
   }
}
