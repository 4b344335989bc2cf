/*
 * Stand-in for the push SDK's delayed wake-up task (cn.jiguang.e.m), which no registry serves.
 * The checked-in cn.jiguang.e.l starts it on a thread; with no push service here it only waits.
 */
package cn.jiguang.e;

import android.content.Context;

class m implements Runnable {

    private final long delay;

    m(long delay, Context context) {
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
