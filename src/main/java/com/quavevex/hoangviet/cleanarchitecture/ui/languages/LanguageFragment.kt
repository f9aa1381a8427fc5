/*
 * Shows a language picker with Vietnamese and English flags, and marks the stored language with a
 * tick when the view is set up. Tapping a flag shows that flag's tick with a scale-in animation
 * and hides the other with a scale-out. After a 350 ms timer, it saves the choice, applies it to
 * the activity and replaces the screen with HomeFragment. The skip label goes to HomeFragment at
 * once without changing the stored language. Each flag tap clears compositeDisposable before
 * adding its timer, so only one delayed switch can be pending.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.languages

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.beetech.baseproject.extension.setTextSize
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentNewsBinding
import com.quavevex.hoangviet.cleanarchitecture.di.annotation.LayoutId
import com.quavevex.hoangviet.cleanarchitecture.extensions.avoidDoubleSoundClick
import com.quavevex.hoangviet.cleanarchitecture.extensions.completableTimer
import com.quavevex.hoangviet.cleanarchitecture.extensions.gone
import com.quavevex.hoangviet.cleanarchitecture.extensions.loadAnimation
import com.quavevex.hoangviet.cleanarchitecture.extensions.visible
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.home.HomeFragment
import com.quavevex.hoangviet.cleanarchitecture.utils.Define
import com.quavevex.hoangviet.cleanarchitecture.utils.LanguageSharePreference
import com.quavevex.hoangviet.cleanarchitecture.utils.LanguageUtil
import com.quavevex.hoangviet.domain.models.enums.Languages

@LayoutId(R.layout.fragment_language)
class LanguageFragment : BaseFragment<FragmentNewsBinding>() {

    /**
     * Reads the stored language and sets the ticks before sizing the skip label.
     */
    override fun initView() {
        getCurrentLanguages()
        checkUI()
    }

    private fun checkUI() {
        view!!.findViewById<TextView>(R.id.tv_skip).setTextSize(isTablet, 22f, 16f)
    }

    private fun getCurrentLanguages() {
        // If the stored code matches neither Vietnamese nor English, neither branch runs and both
        // tick layouts keep the visibility set in the layout file.
        when (LanguageSharePreference.getCurrentLanguage()) {
            Languages.VIETNAMESE.code -> {
                view!!.findViewById<View>(R.id.layout_tick_vn).visible()
                view!!.findViewById<View>(R.id.layout_tick_en).gone()
            }
            Languages.ENGLISH.code     -> {
                view!!.findViewById<View>(R.id.layout_tick_vn).gone()
                view!!.findViewById<View>(R.id.layout_tick_en).visible()
            }
        }
    }

    override fun initViewModel() {
    }

    override fun initData() {

    }

    override fun backFromAddFragment() {

    }

    override fun backPressed(): Boolean {
        return true
    }

    override fun initListener() {
        // Skipping navigates without saving, so the stored language stays as it was.
        view!!.findViewById<TextView>(R.id.tv_skip).avoidDoubleSoundClick(requireContext(), Define.Sound.CHOOSE_LANGUAGE) {
            viewController.replaceFragment(HomeFragment::class.java, null)
        }

        view!!.findViewById<ImageView>(R.id.imv_vn).avoidDoubleSoundClick(requireContext(), Define.Sound.CHOOSE_LANGUAGE) {
            view!!.findViewById<View>(R.id.layout_tick_vn).visible()
            view!!.findViewById<View>(R.id.layout_tick_vn).loadAnimation(requireContext(), R.anim.scale_in)
            view!!.findViewById<View>(R.id.layout_tick_en).gone()
            view!!.findViewById<View>(R.id.layout_tick_en).loadAnimation(requireContext(), R.anim.scale_out)
            goToNextScreen(Languages.VIETNAMESE)
        }

        view!!.findViewById<ImageView>(R.id.imv_en).avoidDoubleSoundClick(requireContext(), Define.Sound.CHOOSE_LANGUAGE) {
            view!!.findViewById<View>(R.id.layout_tick_en).visible()
            view!!.findViewById<View>(R.id.layout_tick_en).loadAnimation(requireContext(), R.anim.scale_in)
            view!!.findViewById<View>(R.id.layout_tick_vn).gone()
            view!!.findViewById<View>(R.id.layout_tick_vn).loadAnimation(requireContext(), R.anim.scale_out)
            goToNextScreen(Languages.ENGLISH)
        }
    }

    private fun goToNextScreen(languages: Languages) {
        // Disposes any timer still pending from an earlier tap, so quick taps on both flags save
        // and navigate only once, for the last flag tapped.
        compositeDisposable.clear()
        // Save and apply the chosen language after a short delay so the tick animation can play
        compositeDisposable.add(completableTimer({
            // Runs once when the 350 ms timer fires; it is dropped if a later clear disposes it
            // first.
            LanguageSharePreference.setCurrentLanguage(languages)
            LanguageUtil.setCurrentLanguage(requireActivity(), languages.code)
            viewController.replaceFragment(HomeFragment::class.java, null)
        }, 350))
    }
}
