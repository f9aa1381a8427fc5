/*
 * Hosts every screen in one container and implements ViewController on the support
 * FragmentManager. The current screen is whatever fragment findFragmentById returns for
 * R.id.container: back presses, data returned by backFromAddFragment and showMyFile all go to it.
 * Navigation data is copied from a HashMap into the fragment's argument Bundle. The first start
 * shows SplashFragment; after a recreation the FragmentManager restores the stack on its own.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.main

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.extensions.put
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseActivity
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.base.ViewController
import com.quavevex.hoangviet.cleanarchitecture.ui.smartboard.SmartBoardFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.splash.SplashFragment
import com.quavevex.hoangviet.cleanarchitecture.utils.SoundUtils
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * The only activity: hosts every screen in R.id.container and shows R.id.loading while a screen
 * asks for it.
 */
class MainActivity : BaseActivity(), ViewController {

    /**
     * Its loadingLiveData drives the visibility of R.id.loading.
     */
    private lateinit var mainViewModel: MainViewModel

    /**
     * With added fragments stacked in one container, this gives the one most recently added, which
     * is the top screen.
     */
    private val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Wraps the context so ViewPump can intercept view inflation for every screen.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mainViewModel = ViewModelProviders.of(this, viewModelFactory)[MainViewModel::class.java]
        // A null value counts as false and hides the loader.
        mainViewModel.loadingLiveData.observe(this, Observer {
            findViewById<View>(R.id.loading).visibility = if (it == true) View.VISIBLE else View.GONE
        })
        // Only on first creation; after recreation the restored stack must not be replaced.
        if (savedInstanceState == null) {
            replaceFragment(SplashFragment::class.java, null)
        }
    }

    fun playSound(soundType: Int) {
        SoundUtils.playSound(soundType)
    }

    override fun onBackPressed() {
        val fragment = currentFragment
        // Fragments that are not BaseFragment always get the default handling. A BaseFragment that
        // returns false consumes the press.
        if (fragment !is BaseFragment<*> || fragment.backPressed()) {
            super.onBackPressed()
        }
    }

    override fun replaceFragment(type: Class<out Fragment>, data: HashMap<String, Any?>?) {
        // A null name with INCLUSIVE pops every entry. Doing it immediately empties the stack
        // before the replace, so the new fragment ends up alone.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().replace(R.id.container, newFragment(type, data)).commit()
    }

    /**
     * Unlike replace, add keeps the fragment below alive. The entry is named after the class's
     * simple name.
     */
    override fun addFragment(type: Class<out Fragment>, data: HashMap<String, Any?>?) {
        supportFragmentManager.beginTransaction()
            .add(R.id.container, newFragment(type, data))
            .addToBackStack(type.simpleName)
            .commit()
    }

    override fun backFromAddFragment(data: HashMap<String, Any?>?) {
        // A false result means the stack was already empty, so there is no screen to go back to
        // and the activity closes.
        if (!supportFragmentManager.popBackStackImmediate()) {
            finish()
            return
        }
        // A screen that is not a BaseFragment gets neither the data nor the callback.
        val fragment = currentFragment as? BaseFragment<*> ?: return
        if (data != null) {
            // Existing arguments are kept and data's entries are written over them. For example,
            // {a=1} merged with {a=2, b=3} gives {a=2, b=3}.
            fragment.arguments = (fragment.arguments ?: Bundle()).putData(data)
        }
        fragment.backFromAddFragment()
    }

    /**
     * "My file" on the smart board imports a PDF through its file chooser.
     */
    override fun showMyFile() {
        (currentFragment as? SmartBoardFragment)?.showFileChooser()
    }

    /**
     * Turns the screen half a turn, which keeps the activity and its screens as they are.
     */
    override fun rotateScreen() {
        // Flips between normal and reversed in the current orientation. In landscape with
        // LANDSCAPE requested, the result is REVERSE_LANDSCAPE, and the next call goes back to
        // LANDSCAPE. Any other requested value, such as unspecified, counts as not reversed.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val isReversed = requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ||
                requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
        requestedOrientation = when {
            isLandscape && isReversed -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            isLandscape -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            isReversed -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
        }
    }

    /**
     * newInstance needs a public no-argument constructor. Arguments stay unset when data is null.
     */
    private fun newFragment(type: Class<out Fragment>, data: HashMap<String, Any?>?): Fragment =
        type.newInstance().apply {
            if (data != null) arguments = Bundle().putData(data)
        }

    /**
     * Returns the same Bundle so it can be assigned in one expression.
     */
    private fun Bundle.putData(data: HashMap<String, Any?>): Bundle = apply {
        for ((key, value) in data) put(key, value)
    }
}
