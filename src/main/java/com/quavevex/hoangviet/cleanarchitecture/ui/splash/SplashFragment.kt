/*
 * Shows a splash screen: fades in the logo, asks for storage, audio and camera permissions, and
 * once they are granted hands a switch to HomeFragment, made through viewController, to
 * completableTimer with 2000. A denial finishes the hosting activity, so the home screen is never
 * reached without these permissions. The system delivers the permission result to
 * onRequestPermissionsResult, which must pass it to the same PermissionHelper that made the
 * request.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.splash

import android.Manifest
import android.widget.ImageView
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.di.annotation.LayoutId
import com.quavevex.hoangviet.cleanarchitecture.extensions.completableTimer
import com.quavevex.hoangviet.cleanarchitecture.extensions.loadAnimation
import com.quavevex.hoangviet.cleanarchitecture.extensions.visible
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentSplashBinding
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.home.HomeFragment
import com.quavevex.hoangviet.cleanarchitecture.utils.LanguageSharePreference
import com.quavevex.hoangviet.cleanarchitecture.utils.LanguageUtil
import com.quavevex.hoangviet.domain.models.enums.Languages
import ru.alexbykov.nopermission.PermissionHelper

@LayoutId(R.layout.fragment_splash)
class SplashFragment : BaseFragment<FragmentSplashBinding>() {
    /**
     * Built with the fragment itself so the helper can request permissions through it; this same
     * instance must also receive the results below, or the onSuccess and onDenied callbacks never
     * run.
     */
    private val permissionHelper = PermissionHelper(this)

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun initView() {

        // The logo is shown first, then the permission check starts; goToNextScreen runs only from
        // the check's success callback, which may arrive later, after the system dialog.
        showLogo()
        checkPermissions { goToNextScreen() }
        checkUI()
    }

    override fun backFromAddFragment() {

    }

    override fun backPressed(): Boolean {
        return true
    }

    override fun initViewModel() {

    }

    private fun checkUI() {
    }

    private fun goToNextScreen() {

        // Sets English through LanguageUtil before the delayed check below reads the current
        // language from LanguageSharePreference.
        LanguageUtil.setCurrentLanguage(requireActivity(), Languages.ENGLISH.code)
        // The timer's Disposable is kept in compositeDisposable so it can be disposed together
        // with the fragment's other subscriptions.
        compositeDisposable.add(
            completableTimer(
                {
                  if (LanguageSharePreference.getCurrentLanguage() == Languages.DEFAULT.code) {
                      viewController.replaceFragment(
                          HomeFragment::class.java,
                          null
                      )
                  } else {viewController.replaceFragment(
                      HomeFragment::class.java,
                      null
                  )
                  }

                }, 2000
            )
        )
    }


    private fun showLogo() {
        // Uses view!!, so this throws if called before the fragment's view has been created.
        val imgLogo = view!!.findViewById<ImageView>(R.id.imv_hust)

        visible(imgLogo)

        loadAnimation(imgLogo, requireContext(), R.anim.fade_in)
    }

    /**
     * func defaults to null, and then a full grant does nothing; a denial finishes the activity
     * whether or not func was given.
     */
    private fun checkPermissions(func: (() -> Unit)? = null) {
        permissionHelper.check(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        )
                .onSuccess { func?.invoke() }
                .onDenied {
                    requireActivity().finish()
                }.run()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // Passes the result on unchanged so the helper can call the onSuccess or onDenied callback
        // set in checkPermissions.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
