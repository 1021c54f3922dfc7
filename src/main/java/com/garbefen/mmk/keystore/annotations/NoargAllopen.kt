/*
 * Declares a marker annotation with no members, kept until runtime.
 */
package com.garbefen.mmk.keystore.annotations

@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class NoargAllopen
