/*
 * Finds services in other installed packages that answer the JCore service action and pass a
 * per-package check, and can start a background thread after a delay. The static block fills the
 * string table z once, when the class loads. Every log tag and message here comes from z, as do
 * the meta-data key, the permission suffix and the service class name. access$4400 queries the
 * PackageManager, filters each match and calls the private a(PackageManager, String) for each
 * candidate package, returning the survivors as ComponentNames. a(Context, long) passes its
 * arguments to a new thread and returns.
 */
package cn.jiguang.e;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.c.d;

import java.util.ArrayList;
import java.util.List;

public final class l
{
  /**
   * Sixteen decoded strings, indexed 0 to 15, written once by the static block and read by every
   * method here.
   */
  static final String[] z;

  // Builds the string table, undoing a rolling five-key XOR on each entry
  static
  {
    String[] decoded = new String[16];
    int index = 0;
    String encoded = "";
    // state picks the slot for the next decoded value: the initial -1 falls to the default case
    // and fills slot 0, states 0 to 13 fill slots 1 to 14, and state 14 fills slot 15 and
    // publishes the array.
    int state = -1;
    outer:
    while (true)
    {
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int pos = 0;
      // A checkDone of 1 means the position is compared with the length before decoding; strings
      // longer than one char start there, shorter ones start by decoding.
      int checkDone;
      if (length <= 1)
        checkDone = 0;
      else
        checkDone = 1;
      while (true)
      {
        if (checkDone == 0)
        {
          int keyPos = pos;
          char[] buffer = chars;
          while (true)
          {
            char c = buffer[pos];
            int key;
            // The key cycles with the character position: position 7 gives 7 % 5 = 2, the third
            // key, and position 10 gives 0, the first key again.
            switch (keyPos % 5)
            {
            case 0:
              key = 46;
              break;
            case 1:
              key = 87;
              break;
            case 2:
              key = 2;
              break;
            case 3:
              key = 32;
              break;
            default:
              key = 60;
              break;
            }
            buffer[pos] = (char) (key ^ c);
            pos = keyPos + 1;
            // For a non-empty string one character is decoded per pass, then control returns to
            // the length check.
            if (length != 0)
              break;
            buffer = chars;
            keyPos = pos;
            pos = length;
          }
          checkDone = 1;
          continue;
        }
        // Once every character is decoded, the string is interned and stored, and the outer loop
        // restarts with the next entry.
        if (length <= pos)
        {
          String value = new String(chars).intern();
          switch (state)
          {
          case 0:
            decoded[index] = value;
            index = 2;
            encoded = "";
            state = 1;
            continue outer;
          case 1:
            decoded[index] = value;
            index = 3;
            encoded = "";
            state = 2;
            continue outer;
          case 2:
            decoded[index] = value;
            index = 4;
            encoded = "";
            state = 3;
            continue outer;
          case 3:
            decoded[index] = value;
            index = 5;
            encoded = "";
            state = 4;
            continue outer;
          case 4:
            decoded[index] = value;
            index = 6;
            encoded = "";
            state = 5;
            continue outer;
          case 5:
            decoded[index] = value;
            index = 7;
            encoded = "";
            state = 6;
            continue outer;
          case 6:
            decoded[index] = value;
            index = 8;
            encoded = "";
            state = 7;
            continue outer;
          case 7:
            decoded[index] = value;
            index = 9;
            encoded = "";
            state = 8;
            continue outer;
          case 8:
            decoded[index] = value;
            index = 10;
            encoded = "";
            state = 9;
            continue outer;
          case 9:
            decoded[index] = value;
            index = 11;
            encoded = "";
            state = 10;
            continue outer;
          case 10:
            decoded[index] = value;
            index = 12;
            encoded = "";
            state = 11;
            continue outer;
          case 11:
            decoded[index] = value;
            index = 13;
            encoded = "";
            state = 12;
            continue outer;
          case 12:
            decoded[index] = value;
            index = 14;
            encoded = "";
            state = 13;
            continue outer;
          case 13:
            decoded[index] = value;
            index = 15;
            encoded = "";
            state = 14;
            continue outer;
          case 14:
            decoded[index] = value;
            // z is assigned only here, after all sixteen slots are filled.
            z = decoded;
            break outer;
          default:
            decoded[index] = value;
            index = 1;
            encoded = "";
            state = 0;
            continue outer;
          }
        }
        checkDone = 0;
      }
    }
  }

  // Collects exported, enabled services of other packages that answer the JCore service action
  static List access$4400(Context context)
  {
    d.c(z[2], z[13]);
    List list;
    // A null context is logged and yields null, not an empty list.
    if (context == null)
    {
      d.g(z[2], z[11]);
      list = null;
    }
    else
    {
      list = new ArrayList<>();
      PackageManager packageManager = context.getPackageManager();
      Intent intent = new Intent();
      intent.setAction(JCoreInterface.a_4);
      // Flags 0 adds no filtering, so every service matching the action comes back, including any
      // in this app.
      List<ResolveInfo> resolveInfos = packageManager.queryIntentServices(intent, 0);
      // No match also yields null, so callers must check for null and for an empty list; the empty
      // list comes back when services exist but none passes the filter.
      if (resolveInfos != null && resolveInfos.size() != 0)
      {
        for (int i = 0; i < resolveInfos.size(); i++)
        {
          ServiceInfo serviceInfo = resolveInfos.get(i).serviceInfo;
          String name = serviceInfo.name;
          String packageName = serviceInfo.packageName;
          // A match is kept only if it has non-empty class and package names, is exported and
          // enabled, has a package other than cn.jiguang.b.a_2.c_2 and passes the package check; a
          // disabled service is skipped before that check runs.
          if (name != null && packageName != null && !TextUtils.isEmpty(name)
              && !TextUtils.isEmpty(packageName) && serviceInfo.exported && serviceInfo.enabled
              && !cn.jiguang.b.a_2.c_2.equals(packageName) && a(packageManager, packageName))
          {
            d.c(z[2], new StringBuilder(z[12]).append(packageName).append("").append(name).append("").toString());
            // Package plus class name lets callers address the service explicitly.
            list.add(new ComponentName(packageName, name));
          }
        }
      }
      else
      {
        list = null;
      }
    }
    return list;
  }

  /**
   * Returns at once. An OutOfMemoryError thrown while creating or starting the thread is logged,
   * not rethrown.
   */
  public static void a(Context context, long delay)
  {
    try
    {
      d.c(z[2], z[14]);
      new Thread(new m(delay, context)).start();
      return;
    }
    catch (OutOfMemoryError e)
    {
      d.g(z[2], z[15]);
    }
  }

  // Checks the package's permission, its 24-character meta-data value and its service component
  private static boolean a(PackageManager manager, String packageName)
  {
    // result keeps its initial true only on the early return when every check passes; every other
    // path sets it false.
    boolean result = true;
    if (manager != null && !TextUtils.isEmpty(packageName))
    {
      try
      {
        // Asks whether the package holds the permission named by its own package name plus the
        // z[6] suffix; 0 is PackageManager.PERMISSION_GRANTED.
        int permission = manager.checkPermission(packageName + z[6], packageName);
        // 128 is PackageManager.GET_META_DATA, needed for metaData to be filled; an unknown
        // package throws NameNotFoundException, caught below.
        ApplicationInfo applicationInfo = manager.getApplicationInfo(packageName, 128);
        if (applicationInfo != null && applicationInfo.metaData != null)
        {
          String metaValue = applicationInfo.metaData.getString(z[8]);
          Intent intent = new Intent();
          // Explicit intent for the class named by z[4] in that package; a non-empty result shows
          // the package declares that service.
          intent.setClassName(packageName, z[4]);
          List<ResolveInfo> services = manager.queryIntentServices(intent, 0);
          // Logs the permission result, the meta value and the service count, or z[5] when the
          // query returned null.
          d.e(z[2], new StringBuilder(z[7]).append(permission).append(z[9]).append(metaValue)
              .append(z[3])
              .append(services == null ? (Object) z[5] : (Object) Integer.valueOf(services.size())).toString());
          // All four must hold: a granted permission and a found service with a 23-character meta
          // value still fail the length check.
          if (permission == 0 && services != null && services.size() != 0 && !TextUtils.isEmpty(metaValue)
              && metaValue.length() == 24)
          {
            return result;
          }
        }
        // Reached when metaData is missing or any condition above fails.
        result = false;
      }
      catch (PackageManager.NameNotFoundException e)
      {
        d.g(z[2], new StringBuilder(z[0]).append(packageName).toString());
        result = false;
      }
      catch (Exception e)
      {
        // Any other exception is logged and counts as a failed check rather than propagating.
        d.g(z[2], new StringBuilder(z[1]).append(e).toString());
        result = false;
      }
    }
    else
    {
      // A null manager or empty package name fails without a lookup.
      d.c(z[2], z[10]);
      result = false;
    }
    return result;
  }
}
