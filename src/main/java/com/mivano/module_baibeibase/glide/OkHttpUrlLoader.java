/*
 * Passes the OkHttp Call.Factory straight to Glide's okhttp3 integration loader and its factory,
 * so Glide's image fetches use that client.
 */
package com.mivano.module_baibeibase.glide;

import android.support.annotation.NonNull;

import okhttp3.Call;

/**
 * Loads Glide's images through OkHttp, using Glide's own OkHttp integration.
 */
public class OkHttpUrlLoader extends com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader {

    public OkHttpUrlLoader(@NonNull Call.Factory client) {
        super(client);
    }

    /**
     * Loaders this factory builds all share the client it was given.
     */
    public static class Factory extends com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory {
        public Factory(@NonNull Call.Factory client) {
            super(client);
        }
    }
}
