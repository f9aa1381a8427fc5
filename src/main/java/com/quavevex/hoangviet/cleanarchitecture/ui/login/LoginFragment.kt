/*
 * Login screen that offers Google and Facebook sign-in through the social hooks of
 * BaseSocialFragment. Each time the view is set up it signs the Google client out and clears the
 * stored Google keys. A successful login writes its provider data through LoginViewModel and then
 * hands a result map to viewController.backFromAddFragment. The login type is always sent under
 * "loginType", and the matching credential key depends on the provider.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.login

import android.os.Bundle
import android.util.Log

import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProviders

import com.facebook.AccessToken
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.Gson
import com.quavevex.hoangviet.baseproject.extension.hasNetworkConnection
import com.quavevex.hoangviet.cleanarchitecture.R
import com.quavevex.hoangviet.cleanarchitecture.databinding.FragmentLoginBinding
import com.quavevex.hoangviet.cleanarchitecture.di.annotation.LayoutId
import com.quavevex.hoangviet.cleanarchitecture.customview.dialogfragment.ConfirmDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.extensions.avoidDoubleSoundClick
import com.quavevex.hoangviet.cleanarchitecture.extensions.showDialogFragment
import com.quavevex.hoangviet.cleanarchitecture.extensions.toast
import com.quavevex.hoangviet.cleanarchitecture.ui.base.BaseSocialFragment
import com.quavevex.hoangviet.cleanarchitecture.utils.Define
import com.quavevex.hoangviet.data.models.FacebookEntity
import com.quavevex.hoangviet.domain.models.enums.ConfirmType
import com.quavevex.hoangviet.domain.models.enums.LoginType

@LayoutId(R.layout.fragment_login)
class LoginFragment : BaseSocialFragment<FragmentLoginBinding>() {

    private lateinit var loginViewModel: LoginViewModel

    override fun backFromAddFragment() {}

    /**
     * Back press closes this fragment with a null result, so the caller receives no login type. It
     * then returns false.
     */
    override fun backPressed(): Boolean {
        viewController.backFromAddFragment(null)
        return false
    }

    override fun initView() {
        super.initView()
        // Signing out here means a Google account picked earlier is not silently reused when the
        // user taps Google again.
        signOutGoogle()
    }

    private fun signOutGoogle() {
        // The completion listener uses the lateinit loginViewModel, so initViewModel must have run
        // before this callback fires.
        mGoogleSignInClient.signOut().addOnCompleteListener {
            Log.d("myLog", "Sign-Out complete")
            loginViewModel.signOutGoogle()
        }
    }

    override fun initData() {}

    override fun initViewModel() {
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(
            LoginViewModel::class.java
        )
    }

    override fun initListener() {
        requireView().findViewById<CardView>(R.id.cv_google).avoidDoubleSoundClick(requireContext(), Define.Sound.BUTTON_COMMON) {

            // Google sign-in only starts after the user confirms the dialog opened with the
            // YOUTUBE confirm type. Dismissing the dialog starts nothing.
            showDialogFragment(
                ConfirmDialogFragment::class.java,
                hashMapOf("type" to ConfirmType.YOUTUBE.name)
            ) {
                setOnYesClickListener {
                    signInGoogle()
                }
            }
        }
        requireView().findViewById<CardView>(R.id.cv_facebook).avoidDoubleSoundClick(requireContext(), Define.Sound.BUTTON_COMMON) {
            signInFacebook()
        }
    }

    override fun getSocialGoogleListener(): SocialGoogleListener {
        return object : SocialGoogleListener {
            override fun onSuccess(account: GoogleSignInAccount) {
                Log.d("myLog", "${account.account?.name}")
                loginViewModel.loginGoogleSuccess(account)
                // The credential is passed on under "serverAuthCode". It can be null, because
                // GoogleSignInAccount returns null when no server auth code was requested.
                viewController.backFromAddFragment(
                    hashMapOf(
                        "loginType" to LoginType.GOOGLE.name,
                        "serverAuthCode" to account.serverAuthCode
                    )
                )
            }

            override fun onError() {
                toast(R.string.stream_error)
            }
        }
    }

    override fun getSocialFacebookListener(): SocialFacebookListener {
        return object : SocialFacebookListener {
            override fun onSuccess(accessToken: AccessToken) {
                // The Facebook profile is fetched asynchronously. Storing the login and returning
                // the result happen only inside this callback, after the Graph response arrives.
                val request = GraphRequest.newMeRequest(accessToken) { jsonObject, _ ->
                    try {
                        val facebookResponse = Gson().fromJson<FacebookEntity>(
                            jsonObject.toString(), FacebookEntity::class.java
                        )
                        loginViewModel.loginFacebookSuccess(facebookResponse, accessToken.token)
                        viewController.backFromAddFragment(
                            hashMapOf(
                                "loginType" to LoginType.FACEBOOK.name,
                                "facebookToken" to accessToken.token
                            )
                        )
                    } catch (e: Exception) {
                        toast(R.string.stream_error)
                    }
                }
                val parameters = Bundle()
                // The requested fields must match what Gson maps into FacebookEntity. The picture
                // is asked for at a width of 163.
                parameters.putString(
                    "fields",
                    "id,name,email,picture.width(163)"
                )
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onError(exception: FacebookException) {
                // Only authorization failures are handled. Any other FacebookException is ignored
                // without feedback.
                if (exception is FacebookAuthorizationException) {
                    // hasNetworkConnection() returns a nullable result, so comparing with true
                    // treats null as offline.
                    if (requireContext().hasNetworkConnection() == true) {
                        // A stale current token is logged out before signInFacebook is called
                        // again, so the retry starts from a fresh session.
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut()
                        }
                        signInFacebook()
                    } else {
                        toast(R.string.stream_error)
                    }
                }
            }

            /**
             * A cancelled Facebook login leaves the screen open and shows nothing.
             */
            override fun onCancel() {
            }
        }
    }
}
