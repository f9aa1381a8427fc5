/*
 * Runs the home screen: a vertical pager of home items that advances on its own, plus a
 * live-stream toggle driven by DisplayService. The stream starts after LoginFragment returns
 * through backFromAddFragment with a login type and token in the arguments, and the view model
 * then fetches a stream URL. The streamUrlLiveData observer asks for screen-capture permission,
 * and onActivityResult then posts the notification and starts the service with that URL as its
 * endpoint. The service callback and endStreamLiveData switch the UI between streaming and idle,
 * and homeViewModel must be set before any listener or data call uses it.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.home

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.adapter.HomeAdapter
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentHomeBinding
import com.quavevex.hoangviet.cleanarchitecture.di.annotation.LayoutId
import com.quavevex.hoangviet.cleanarchitecture.extensions.avoidDoubleSoundClick
import com.quavevex.hoangviet.cleanarchitecture.extensions.backgroundThreadProcess
import com.quavevex.hoangviet.cleanarchitecture.extensions.gone
import com.quavevex.hoangviet.cleanarchitecture.extensions.loadAnimation
import com.quavevex.hoangviet.cleanarchitecture.extensions.mainThread
import com.quavevex.hoangviet.cleanarchitecture.extensions.removeAnimation
import com.quavevex.hoangviet.cleanarchitecture.extensions.toast
import com.quavevex.hoangviet.cleanarchitecture.extensions.visible
import com.quavevex.hoangviet.cleanarchitecture.service.DisplayService
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.listlesson.ListLessonFragment
import com.quavevex.hoangviet.cleanarchitecture.ui.login.LoginFragment
import com.quavevex.hoangviet.domain.models.enums.LiveStreamType
import com.quavevex.hoangviet.domain.models.enums.LoginType

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_home.view.*

@LayoutId(R.layout.fragment_home)
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    // Assigned in initViewModel; every observer and stream call reads it, so touching it earlier
    // throws UninitializedPropertyAccessException.
    private lateinit var homeViewModel: HomeViewModel

    private lateinit var homeAdapter: HomeAdapter

    // Reset on every return with arguments; onActivityResult reads it to decide whether a refused
    // capture cancels the YouTube event.
    private var loginType: String? = null

    // Unlike loginType, not cleared when the key is absent, so it keeps the previous value.
    private var facebookToken: String? = null

    private var serverAuthCode: String? = null

    // Set only in initNotification, so stopNotification does nothing until a notification has been
    // posted.
    private var notificationManager: NotificationManager? = null



    // A fetch starts only when the type and its token match, and the used keys are then removed so
    // a later return does not fetch again. For example, "FACEBOOK" with a facebookToken calls
    // getFacebookStreamUrl, while "GOOGLE" without a serverAuthCode does nothing and leaves its
    // keys.
    override fun backFromAddFragment() {
        val args = arguments ?: return

        if (args.containsKey("loginType")) {
            loginType = args.getString("loginType")
        } else {
            loginType = null
        }

        if (args.containsKey("facebookToken")) {
            facebookToken = args.getString("facebookToken")
        }

        if (args.containsKey("serverAuthCode")) {
            serverAuthCode = args.getString("serverAuthCode")
        }

        if (loginType == LoginType.FACEBOOK.name && facebookToken != null) {
            getFacebookStreamUrl(facebookToken!!)
            arguments?.remove("loginType")
            arguments?.remove("facebookToken")
        } else if (loginType == LoginType.GOOGLE.name && serverAuthCode != null) {
            getYoutubeStreamUrl(serverAuthCode!!)
            arguments?.remove("loginType")
            arguments?.remove("serverAuthCode")
        }

    }

    override fun backPressed(): Boolean = true



    // The loading shown here is hidden by the streamUrlLiveData observer when the URL arrives.
    private fun getFacebookStreamUrl(token: String) {
        showLoading()
        homeViewModel.getFacebookStreamUrl(token)

    }

    private fun getYoutubeStreamUrl(serverAuth: String) {
        showLoading()
        homeViewModel.createYoutubeEventLive()

    }

    override fun initView() {
        initAdapter()
        initService()
    }

    // UI work is wrapped in mainThread so view changes run on the main thread whatever thread the
    // callback comes on; other states are ignored.
    private fun initService() {
        DisplayService.init(requireContext()) {
            when (it) {
                LiveStreamType.CONNECTED -> {
                    mainThread {
                        streamUI()
                    }

                }

                LiveStreamType.DISCONNECT -> {
                    mainThread {
                        stopStream()
                        stopStreamUI()
                    }
                }

                else -> {

                }
            }
        }
    }

    // Idle state: stops the blinking indicator, hides it and restores the start label; requireView
    // throws if the view is gone.
    internal fun stopStreamUI() {
        requireView().cv_live.removeAnimation()
        requireView().cv_live.gone()
        requireView().tv_live_stream.setText(R.string.tv_home_live)
    }

    // Streaming state: shows the stop label and a blinking indicator.
    internal fun streamUI(){
        requireView().tv_live_stream.setText(R.string.tv_home_stop)
        requireView().cv_live.visible()
        requireView().cv_live.loadAnimation(requireContext(), R.anim.blink)
    }

    private fun initAdapter() {
        homeAdapter = HomeAdapter( requireContext(),false)
        requireView().vp_home.adapter = homeAdapter
        requireView().vp_home.orientation = ViewPager2.ORIENTATION_VERTICAL


    }

    // The view model comes from the injected factory and is scoped to this fragment.
    override fun initViewModel() {
        homeViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    override fun initData() {
        homeViewModel.loadData()

    }

    override fun initListener() {
        requireView().cv_lesson.avoidDoubleSoundClick(requireContext(), onClick = {
            viewController.addFragment(ListLessonFragment::class.java, null)

        })

        // While streaming, the stream is ended through the platform stored in streamType.
        // Otherwise LoginFragment opens, and its result comes back through backFromAddFragment.
        requireView().cv_livestream.avoidDoubleSoundClick(requireContext(), onClick = {
            if(DisplayService.isStreaming()){
                showLoading()
                when(homeViewModel.streamType){
                    LoginType.FACEBOOK.name -> {
                        homeViewModel.endFacebookStream()
                    }
                    LoginType.GOOGLE.name -> {
                        homeViewModel.endYoutubeStream()
                    }
                }
            }else{
                viewController.addFragment(LoginFragment::class.java, null)
            }

        })


        // Null errors are skipped.
        homeViewModel.errorLiveData.observe(this, Observer {
            if (it == null) {
                return@Observer
            }

            handleNetworkError(it)

        })

        // Loading is hidden on every result, but service and UI stop only on true.
        homeViewModel.endStreamLiveData.observe(this, Observer {
            hideLoading()
            if(it == true){
                stopStream()
                stopStreamUI()
            }

        })

        // A URL is accepted only if it contains the substring rtmp. It then launches the
        // capture-permission intent under REQUEST_CODE_STREAM; any other value shows the Facebook
        // error toast.
        homeViewModel.streamUrlLiveData.observe(this, Observer {
            hideLoading()
            if(it != null){
                if(it.contains("rtmp")){
                    startActivityForResult(DisplayService.sendIntent(), REQUEST_CODE_STREAM)
                }else{
                    toast(R.string.facebook_live_error)

                }
            }
        })

        // Empty or null lists are ignored; the interval subscription is added to
        // compositeDisposable.
        homeViewModel.homeItemLiveData.observe(this, Observer {
            if(it != null && it.isNotEmpty()){
                homeAdapter.addModels(it, false)
                // Advance the pager every 2 seconds, wrapping back to the first page
                compositeDisposable.add(Observable.interval(0, 2, TimeUnit.SECONDS).backgroundThreadProcess()
                    .subscribe {
                        // Wraps at the end: with 3 items the pages go 0, 1, 2, 0 every 2 seconds.
                        if(requireView().vp_home.currentItem == homeAdapter.itemCount - 1){
                            requireView().vp_home.currentItem = 0
                        }else  requireView().vp_home.currentItem = requireView().vp_home.currentItem + 1


                    })
            }

        })

        // The tabs are tied to the pager with empty labels, so they act only as a position
        // indicator.
        TabLayoutMediator(requireView().tl_home, requireView().vp_home,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.setText("")

            }).attach()

    }

    override fun getError(error: String?, code: Int) {
        super.getError(error, code)
        toast(error.toString())
    }

    // On RESULT_OK the notification is posted before the service starts. The endpoint is read from
    // streamUrlLiveData, which holds the URL whose observer launched this request. A refusal
    // cancels the event only for a Google login.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_STREAM) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    initNotification()
                    DisplayService.setData(resultCode, it)
                    val intent = Intent(requireActivity(), DisplayService::class.java)
                    intent.putExtra("endpoint", homeViewModel.streamUrlLiveData.value!!)
                    requireActivity().startService(intent)


                }

            }else{
                if (loginType == LoginType.GOOGLE.name) {
                    homeViewModel.cancelStreamYoutube()

                }
            }

        }
    }

    // Syncs the UI with the service on each start, since the streaming state may change while the
    // fragment is not visible.
    override fun onStart() {
        super.onStart()
        if (DisplayService.isStreaming()) {
            streamUI()
        } else {
            stopStreamUI()
        }
    }

    // Uses the channel DisplayService creates, so the notification shows on Android 8 and later.
    private fun initNotification() {
        notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder: Notification.Builder = Notification.Builder(requireContext())
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(requireContext().getString(R.string.stream_title))
            .setContentText(requireContext().getString(R.string.stream_des))
            .setTicker("Stream in progress")
        builder.setAutoCancel(true)
        // Android 8+ posts a notification only under a channel: the one DisplayService posts in.
        DisplayService.createChannel(requireContext())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) builder.setChannelId(DisplayService.CHANNEL_ID)

        notificationManager?.notify(NOTIFICATION_ID, builder.build())
    }

    internal fun stopStream() {
        // The service is told to stop here, so the notification is cancelled even while the
        // service still reports streaming; only a recording keeps it. The service stop request is
        // sent either way.
        if (!DisplayService.isRecording()) {
            stopNotification()
        }
        requireActivity().stopService(Intent(requireContext(), DisplayService::class.java))
    }

    private fun stopNotification() {
        // Cancels by the same id used in notify.
        notificationManager?.cancel(NOTIFICATION_ID)
    }




    companion object {
        /**
         * Links the startActivityForResult call to its onActivityResult branch.
         */
        const val REQUEST_CODE_STREAM = 9001

        /**
         * Shared by notify and cancel, so both refer to the same notification.
         */
        const val NOTIFICATION_ID = 180998

    }

}
