/*
 * Base for Dagger-injected dialog fragments whose window is sized from constructor flags.
 * onCreateView sets the background, title feature and cancel behaviour. onStart and
 * onConfigurationChanged both call checkConfiguration, which either fills the screen or scales the
 * display size by the portrait or landscape fractions. Subclasses supply the layout plus initViews
 * and initListeners, which run once the view exists. Rx subscriptions added to compositeDisposable
 * are cleared in onDestroy.
 */
package com.quavevex.hoangviet.cleanarchitecture.base.view.dialogfragment

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.customview.orientation.BaseOrientation
import com.quavevex.hoangviet.cleanarchitecture.customview.orientation.Orientation
import com.quavevex.hoangviet.cleanarchitecture.extensions.put
import com.quavevex.hoangviet.cleanarchitecture.extensions.requireOrientation
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Orientation scales are fractions of the display size used for the non-fullscreen window;
 * isHeightWrap replaces the height fraction with WRAP_CONTENT. isTouchedOutside lets a touch
 * outside close the dialog; lockPressBack keeps it open on back.
 */
abstract class BaseDialogFragment(
    val cancelable: Boolean = true,
    val isStyleFullScreen: Boolean = false,
    var portrait: Orientation = BaseOrientation.Portrait,
    var landscape: Orientation = BaseOrientation.Landscape,
    var isHeightWrap: Boolean = false,
    val hasCloseIcon: Boolean = false,
    val hasHorizontalDivider: Boolean = false,
    val isListenKeyBoard: Boolean = false,
    val isTouchedOutside: Boolean = cancelable,
    val lockPressBack: Boolean = false
) : DialogFragment() {

    /**
     * Filled by AndroidSupportInjection in onAttach; reading it before attach throws.
     */
    @Inject
    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    abstract fun getMLayoutRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getMLayoutRes(), container, false)
        // Fullscreen dialogs skip the framed background here; checkConfiguration later gives them
        // a transparent one.
        if (!isStyleFullScreen)
            dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog);
        // requestFeature must run before the window's content is set, which is why this happens
        // while the view is created rather than in onStart.
        this.dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Sets the dialog's back-press cancel; the next lines cover touches outside and back.
        isCancelable = cancelable
        dialog?.setCanceledOnTouchOutside(isTouchedOutside)
        if (lockPressBack) {
            // Returning true for KEYCODE_BACK consumes the event, so back never reaches the cancel
            // logic; other keys return false and are handled normally.
            dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        checkConfiguration()
    }

    private fun checkConfiguration() {
        if (isStyleFullScreen) {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } else {
            // Orientation comes from the parent fragment. With no parent the subject is null, and
            // no branch matches, so the window keeps its current size.
            when (parentFragment?.requireOrientation()) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    setSizeForDialogFragment(portrait)
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    setSizeForDialogFragment(landscape)
                }
            }
        }
    }


    /**
     * Width is display width times widthScale, truncated: a 1080 px display with widthScale 0.9
     * gives 972. Height is WRAP_CONTENT when isHeightWrap is set, otherwise display height times
     * heightScale. If the display lookup yields null, the point stays 0,0 and scaled dimensions
     * become 0.
     */
    protected fun setSizeForDialogFragment(orientation: Orientation) {
        val size = Point()
        val display = dialog?.window?.windowManager?.defaultDisplay
        display?.getSize(size)
        dialog?.window?.setLayout(
            (size.x * orientation.widthScale).toInt(),
            (if (isHeightWrap) WindowManager.LayoutParams.WRAP_CONTENT else (size.y * orientation.heightScale).toInt())
        )
    }

    /**
     * Re-sizes the window so that the fraction for the new orientation applies.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        checkConfiguration()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLoading()
        initViews()
        initListeners()
    }

    protected open fun showLoading() {

    }

    protected open fun hideLoading() {

    }

    private fun initLoading() {

    }

    abstract fun initViews()
    abstract fun initListeners()
    open fun <U> getObjectResponse(data: U, isRefresh: Boolean, isLoadingMore: Boolean) {

    }

    open fun <U> getObjectResponse(data: U) {

    }

    open fun getListResponse(data: MutableList<*>?, isRefresh: Boolean, isLoadingMore: Boolean) {

    }

    open fun getError(error: String?, code: Int) {

    }

    /**
     * An empty map still replaces arguments with an empty Bundle, dropping earlier ones; otherwise
     * each entry is copied through the put extension.
     */
    open fun setData(data: HashMap<String, Any>) {
        if (data.isEmpty()) {
            arguments = Bundle()
            return
        }
        val bundle = Bundle()
        for (item in data) {
            bundle.put(item.key, item.value)
        }
        arguments = bundle
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the pending subscriptions but leaves the container usable.
        compositeDisposable.clear()
    }

    /**
     * Any parse failure is rethrown as a bare Exception with no message or cause.
     */
    @Throws(Exception::class)
    private fun <T> gsonFromJson(json: String?, classOfT: Class<T>): T {
        try {
            val gson = Gson()
            return gson.fromJson(json, classOfT)
        } catch (ex: Exception) {
            throw Exception()
        }
    }
}
