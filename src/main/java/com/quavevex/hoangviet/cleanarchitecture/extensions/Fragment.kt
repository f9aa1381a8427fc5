/*
 * Extension functions that let a fragment reach its host activity's helpers and build dialogs and
 * popups. The toast variants tolerate a null fragment, and hideSoftKeyboard tolerates a missing
 * activity. The call, SMS, rate and orientation helpers use requireActivity, which throws
 * IllegalStateException when the fragment is not attached.
 */
package com.quavevex.hoangviet.cleanarchitecture.extensions

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.widget.PopupWindow
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.beetech.baseproject.extension.hideSoftKeyboard
import com.quavevex.hoangviet.baseproject.extension.makeCall
import com.quavevex.hoangviet.baseproject.extension.rate
import com.quavevex.hoangviet.baseproject.extension.sendSms
import com.quavevex.hoangviet.baseproject.extension.toast
import com.quavevex.hoangviet.cleanarchitecture.adapter.TextSizeAdapter
import com.quavevex.hoangviet.cleanarchitecture.base.view.dialogfragment.BaseDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.delegation.FragmentBundleDataDelegate
import com.quavevex.hoangviet.cleanarchitecture.ui.popupwindow.TextSizePopupWindow
import kotlin.properties.ReadWriteProperty

/**
 * A null fragment makes this return null and show nothing; otherwise the activity, which may still
 * be null, goes straight to the activity-level toast.
 */
fun Fragment?.toast(text: CharSequence, duration: Int = Toast.LENGTH_LONG) = this?.run { activity.toast(text, duration) }

fun Fragment?.toast(textId: Int, duration: Int = Toast.LENGTH_LONG) = this?.run { activity.toast(textId, duration) }

fun Fragment.makeCall(number: String) = requireActivity().makeCall(number)

fun Fragment.sendSms(number: String, text: String = "") = requireActivity().sendSms(number, text)

fun Fragment.rate() = requireActivity().rate()

/**
 * Unlike makeCall or rate, this does nothing when the fragment has no activity.
 */
fun Fragment.hideSoftKeyboard() {
    activity?.hideSoftKeyboard()
}

fun Fragment.requireOrientation() = requireActivity().resources.configuration.orientation

fun Fragment.isLandscapeScreen() = requireOrientation() == ORIENTATION_LANDSCAPE

/**
 * A fragment property kept in its arguments under the property's name.
 */
fun <T : Any> argument(): ReadWriteProperty<Fragment, T> = FragmentBundleDataDelegate()

/**
 * Hands this fragment as the host to the top-level showDialogFragment, which creates and shows the
 * dialog.
 */
fun <T : BaseDialogFragment> Fragment.showDialogFragment(
    clazz: Class<T>,
    data: HashMap<String, Any>? = null,
    func: T.(T) -> Unit = {}
): T = showDialogFragment(this, clazz, data, func)

/**
 * func runs on the builder before create(), so all settings must be applied inside the lambda.
 */
fun Fragment.createTextSizePopupWindow(adapter: TextSizeAdapter, func: TextSizePopupWindow.() -> Unit): PopupWindow =
    TextSizePopupWindow(requireContext(), adapter).apply(func).create()
