/*
 * Builds a YouTube Data API client authorized with OAuth 2 for one Google account under the
 * youtube scope. newInstance creates a fresh object and client on every call, while the HTTP
 * transport and JSON factory are static and shared by all of them.
 */
package com.quavevex.hoangviet.cleanarchitecture.youtube;

import android.accounts.Account;
import android.content.Context;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;

import java.util.Collections;

public class YouTubeNewSingleton {
    /**
     * Shared by every instance, so all clients reuse one transport.
     */
    public final static HttpTransport HTTP_TRANSPORT = AndroidHttp.newCompatibleTransport();
    public final static JsonFactory JSON_FACTORY = JacksonFactory.getDefaultInstance();

    public static YouTubeNewSingleton newInstance(String name, Context context) {
        return new YouTubeNewSingleton(name, context);
    }

    private YouTube youtube;


    private YouTubeNewSingleton(String googleAccountName, Context context) {
        GoogleAccountCredential credential = GoogleAccountCredential
                .usingOAuth2(context, Collections.singleton("https://www.googleapis.com/auth/youtube"));
        // "com.google" is the Android account type for Google accounts.
        credential.setSelectedAccount(new Account(googleAccountName, "com.google"));
        this.youtube =
                new YouTube.Builder(HTTP_TRANSPORT, JSON_FACTORY, credential)
                        .setApplicationName("SmartBoard")
                        .build();
    }

    /**
     * Replaces the client built in the constructor; getYoutube returns whichever client was set
     * last.
     */
    public void setYoutube(YouTube youtube) {
        this.youtube = youtube;
    }

    public YouTube getYoutube() {
        return youtube;
    }
}
