/*
 * A base class for publishers that deliver results as events through the library's default
 * EventBus, obtained at construction.
 */
package com.brisanex.android.frame.publisher;

import org.simple.eventbus.EventBus;

/**
 * 抽象发布者
 */
public abstract class Publisher {

    protected EventBus mEventBus;

    public Publisher() {
        this.mEventBus = EventBus.getDefault();
    }

    public EventBus getEventBus() {
        return this.mEventBus;
    }
}
