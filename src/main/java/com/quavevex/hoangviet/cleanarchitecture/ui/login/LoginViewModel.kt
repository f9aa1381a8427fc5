package com.quavevex.hoangviet.cleanarchitecture.ui.login

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.quavevex.hoangviet.cleanarchitecture.base.ui.BaseViewModel
import com.quavevex.hoangviet.data.models.FacebookEntity
import com.quavevex.hoangviet.domain.models.enums.LoginType

import javax.inject.Inject

class LoginViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Both login paths write LOGIN_TYPE; each sign-out removes only its own provider's key. The
     * Facebook sign-out removes LOGIN_TYPE too, the Google one only when Google login set it.
     */
    fun loginFacebookSuccess(facebookResponse: FacebookEntity, token: String) {
        sharePreference.put("LOGIN_TYPE", LoginType.FACEBOOK)
        sharePreference.put("FACEBOOK_TOKEN", token)
    }

    fun loginGoogleSuccess(account: GoogleSignInAccount) {
        sharePreference.put("LOGIN_TYPE", LoginType.GOOGLE)
        // account.account can be null, so a null name may be stored.
        sharePreference.put("GOOGLE_ACCOUNT_NAME", account.account?.name)
    }

    fun signOutGoogle() {
        if (sharePreference["LOGIN_TYPE", String::class.java] == LoginType.GOOGLE.name) {
            sharePreference.remove("LOGIN_TYPE")
        }
        sharePreference.remove("GOOGLE_ACCOUNT_NAME")
    }

    fun signOutFacebook() {
        sharePreference.remove("LOGIN_TYPE")
        sharePreference.remove("FACEBOOK_TOKEN")
    }
}
