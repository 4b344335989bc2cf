/* Stand-in for JCore (cn.jiguang.e.m), which no registry serves: the task that the checked-in
 * SDK class cn.jiguang.e.l starts on a thread. There are no JCore services here, so it does
 * nothing. */
package cn.jiguang.e;

import android.content.Context;

class m implements Runnable {
    m(long delay, Context context) {
    }

    @Override
    public void run() {
    }
}
