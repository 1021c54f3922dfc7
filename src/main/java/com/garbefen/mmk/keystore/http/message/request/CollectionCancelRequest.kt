/*
 * Carries the ids of collected items to cancel, plus an integer type.
 */
package com.garbefen.mmk.keystore.http.message.request

import java.util.ArrayList

/**
 * description:取消收藏request
 */

class CollectionCancelRequest {
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var collectIds:ArrayList<String>
    var type: Int = 0
}
