// Stand-in for the screen recorder library's listener, which no registry here serves: the members
// this app implements.
package com.quavevex.hoangviet.cleanarchitecture.record

interface HBRecorderListener {
    fun HBRecorderOnStart()
    fun HBRecorderOnComplete()
    fun HBRecorderOnError(errorCode: Int, reason: String?)
}
