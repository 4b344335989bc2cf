/* Missing from the first commit of this app's framework; written from this app's calls only. */
package com.brisanex.android.frame.utils.system;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 栈管理，页面在 onCreate 时 addActivity，onDestroy 时 removeActivity
 */
public class ActivityStackManager {

    private static ActivityStackManager instance;
    /**
     * Holds activities in order of their first add. contains and remove compare by Activity
     * equality.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static synchronized ActivityStackManager create() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    /**
     * 页面入栈
     */
    public void addActivity(Activity activity) {
        // The contains check makes a repeated add of the same instance do nothing, so each
        // instance appears at most once.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 页面出栈（不 finish）
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束指定类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        // Matches are collected first and removed afterwards, because removing from the Stack
        // while iterating it would throw ConcurrentModificationException. Only the exact class
        // matches, not its subclasses.
        List<Activity> found = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                found.add(activity);
            }
        }
        for (Activity activity : found) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束所有页面
     */
    public void finishAllActivity() {
        // Copying and then clearing empties the stack at once and lets the loop run over a
        // snapshot. Activities that are already finishing are skipped.
        List<Activity> all = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
