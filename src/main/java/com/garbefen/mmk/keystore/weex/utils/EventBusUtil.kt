/*
 * Wraps the default greenrobot EventBus in a lazily created, synchronized singleton. register and
 * unregister first check isRegistered, so calling them twice does not throw EventBus's
 * already-registered error. postSticky also keeps the latest event of its class so that
 * subscribers who register later still receive it.
 */
package com.garbefen.mmk.keystore.weex.utils

import com.garbefen.mmk.keystore.bean.MessageEvent

import org.greenrobot.eventbus.EventBus

class EventBusUtil {
    private val TAG : String? = "EventBusContorller"

    /**
     * 注册订阅者
     */
    fun register(subscriber: Any?) {
        val eventBus: EventBus = EventBus.getDefault()
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber)
        }
    }

    /**
     * 已注册时取消注册
     */
    fun unregister(subscriber: Any?) {
        val eventBus: EventBus = EventBus.getDefault()
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber)
        }
    }

    /**
     * 发送普通事件
     *
     * @param event 事件
     */
    fun post(event: MessageEvent?) {
        EventBus.getDefault().post(event)
    }

    /**
     * 发送粘性事件
     *
     * @param event 事件
     */
    fun postSticky(event: MessageEvent?) {
        EventBus.getDefault().postSticky(event)
    }

    companion object {
        private var instance: EventBusUtil? = null

        @Synchronized
        fun getInstance(): EventBusUtil {
            // @Synchronized makes the null check and the creation atomic, so threads racing on the
            // first call get one shared instance.
            if (instance == null) {
                instance = EventBusUtil()
            }
            return instance!!
        }
    }
}
