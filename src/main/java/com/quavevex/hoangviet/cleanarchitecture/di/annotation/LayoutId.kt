/*
 * Runtime-retained annotation for classes or files that carries one Int value, readable through
 * reflection.
 */
package com.quavevex.hoangviet.cleanarchitecture.di.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS, AnnotationTarget.FILE)
@Retention(AnnotationRetention.RUNTIME)
annotation class LayoutId(val value: Int)
