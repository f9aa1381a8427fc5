package com.quavevex.hoangviet.baseproject.extension

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the dialer with the number filled in; the user places the call.
 */
fun Activity.makeCall(number: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}

fun Activity.sendSms(number: String, text: String) {
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")).putExtra("sms_body", text))
}

/**
 * Opens this app's store page.
 */
fun Activity.rate() {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
}
