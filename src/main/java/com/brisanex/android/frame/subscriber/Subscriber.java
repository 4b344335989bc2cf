/*
 * Base class whose instances each hold the default simple-eventbus EventBus, exposed through
 * getEventBus; mClassName is not set here.
 */
package com.brisanex.android.frame.subscriber;

import org.simple.eventbus.EventBus;

public class Subscriber {
    protected EventBus mEventBus;
    protected String mClassName;

    public Subscriber(){
        mEventBus = EventBus.getDefault();
    }

    protected EventBus getEventBus(){
        return mEventBus;
    }
}
