/*
 * Keeps one app-wide map from an Activity's simple class name to a weak reference, so the steps of
 * the real-name flow can be closed together. Each activity registers itself on start and
 * unregisters itself by name in its finish override. finishAll closes every registered activity
 * that is still alive. The weak references do not keep a closed activity in memory.
 */
package com.cytavel.userbundle.business.autonym;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 实名认证activity管理
 */
public class AutonymActivityStack {

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AutonymActivityStack instance;
    /**
     * Created lazily on the first register call, so unregister and finishAll must handle it being
     * null.
     */
    private Map<String, WeakReference<Activity>> activityMap;

    private AutonymActivityStack() {

    }

    public static AutonymActivityStack getInstance() {
        if (instance == null) {
            synchronized (AutonymActivityStack.class) {
                if (instance == null) {
                    instance = new AutonymActivityStack();
                }
            }
        }
        return instance;
    }

    public void register(Activity activity) {
        WeakReference wr = new WeakReference<Activity>(activity);
        if (activityMap == null) {
            activityMap = new HashMap<>();
        }
        // Keyed by simple class name, so registering a second instance of the same activity class
        // replaces the first entry.
        activityMap.put(activity.getClass().getSimpleName(), wr);
    }


    public void unregister(String activityName) {
        if (activityMap != null) {
            activityMap.remove(activityName);
        }
    }

    /**
     * Entries whose Activity has already been collected are skipped and stay in the map.
     */
    public void finishAll() {
        if (activityMap != null) {
            Iterator<Map.Entry<String, WeakReference<Activity>>> iterators = activityMap.entrySet().iterator();
            while (iterators.hasNext()) {
                WeakReference<Activity> wr = iterators.next().getValue();
                Activity activity = wr.get();
                if (activity != null) {
                    // The entry is removed through the iterator before finish runs, so the
                    // unregister call made by the activity's finish override finds nothing and the
                    // map is not changed under the iterator.
                    iterators.remove();
                    activity.finish();
                }
            }
        }
    }

}
