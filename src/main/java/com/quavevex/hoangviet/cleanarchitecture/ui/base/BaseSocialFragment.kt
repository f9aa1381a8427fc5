/*
 * Sets up Google and Facebook sign-in in initView and turns their results into calls on the
 * subclass's listeners. Google sign-in is launched for a result and handled here by its request
 * code. Every other result is passed to the Facebook CallbackManager, which dispatches to the
 * callback registered in initView. initView must run before signInGoogle or any result, since it
 * creates mGoogleSignInClient and registers that callback.
 */
package com.quavevex.hoangviet.cleanarchitecture.ui.base

import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.api.services.youtube.YouTubeScopes
import com.quavevex.hoangviet.cleanarchitecture.R

/**
 * Google sign-in with the YouTube scope and a server auth code, and Facebook login with the
 * permission to go live. The results go to the listeners the subclass returns.
 */
abstract class BaseSocialFragment<T : ViewDataBinding> : BaseFragment<T>() {

    /**
     * Set in initView; signInGoogle throws if called before it.
     */
    lateinit var mGoogleSignInClient: GoogleSignInClient

    /**
     * LoginManager reports to this only through the onActivityResult forwarding below.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Asked for again on each result, so the subclass may return a different listener over time.
     */
    abstract fun getSocialGoogleListener(): SocialGoogleListener

    abstract fun getSocialFacebookListener(): SocialFacebookListener

    override fun initView() {
        // Requests the email, the YouTube scope and a server auth code for the web client id,
        // which a server can exchange for tokens.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(YouTubeScopes.YOUTUBE))
            .requestServerAuthCode(getString(R.string.web_client_id))
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), options)
        // Does nothing once the manifest's FacebookInitProvider has initialized the SDK; a host
        // that runs no content providers needs it before LoginManager.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(requireContext().applicationContext)
        // Maps each Facebook outcome one to one onto the subclass's listener.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = getSocialFacebookListener().onSuccess(result.accessToken)

            override fun onCancel() = getSocialFacebookListener().onCancel()

            override fun onError(error: FacebookException) = getSocialFacebookListener().onError(error)
        })
    }

    fun signInGoogle() {
        startActivityForResult(mGoogleSignInClient.signInIntent, REQUEST_CODE_GOOGLE_SIGN_IN)
    }

    fun signInFacebook() {
        // Starts the login from this fragment, so its result comes back through onActivityResult.
        LoginManager.getInstance().logIn(this, listOf("public_profile", "email", "publish_video"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in fails or is canceled, and a null
                // account is reported the same way.
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                if (account != null) getSocialGoogleListener().onSuccess(account) else getSocialGoogleListener().onError()
            } catch (e: ApiException) {
                getSocialGoogleListener().onError()
            }
        } else {
            // Every other request code goes to Facebook, including codes this fragment did not
            // start.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    interface SocialGoogleListener {
        fun onSuccess(account: GoogleSignInAccount)

        /**
         * Covers both failure and cancel, with no reason given.
         */
        fun onError()
    }

    interface SocialFacebookListener {
        fun onSuccess(accessToken: AccessToken)

        fun onError(exception: FacebookException)

        fun onCancel()
    }

    companion object {
        /**
         * Request code of the Google sign-in activity, checked before any result goes to Facebook.
         */
        const val REQUEST_CODE_GOOGLE_SIGN_IN = 4001
    }
}
