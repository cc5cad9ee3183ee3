// Stand-in for the session manager of the com.rae.swift helper library, written for this project.
package com.rae.swift.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps the logged-in token and user. Both are held in memory and, once initWithConfig has given a
 * context, stored as JSON in shared preferences so they survive a restart.
 */
public class SessionManager {

    private static final String PREF_NAME = "rae_session";
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_USER = "user_info";

    private static SessionManager sDefault;

    private final Gson mGson = new Gson();
    private SharedPreferences mPreferences;
    private Class<?> mTokenClass;
    private Class<?> mUserClass;
    private volatile Object mToken;
    private volatile Object mUser;

    public static synchronized SessionManager getDefault() {
        if (sDefault == null) {
            sDefault = new SessionManager();
        }
        return sDefault;
    }

    /**
     * Binds the default manager to the given storage and reloads token and user from it.
     */
    public static synchronized void initWithConfig(Config config) {
        getDefault().setConfig(config);
    }

    private synchronized void setConfig(Config config) {
        mTokenClass = config.tokenClass;
        mUserClass = config.userClass;
        mPreferences = config.context == null ? null
                : config.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mToken = read(KEY_TOKEN, mTokenClass);
        mUser = read(KEY_USER, mUserClass);
    }

    @SuppressWarnings("unchecked")
    public <T> T getUserToken() {
        return (T) mToken;
    }

    public synchronized void setUserToken(Object token) {
        mToken = token;
        write(KEY_TOKEN, token);
    }

    @SuppressWarnings("unchecked")
    public <T> T getUser() {
        return (T) mUser;
    }

    public synchronized void setUser(Object user) {
        mUser = user;
        write(KEY_USER, user);
    }

    public boolean isLogin() {
        return mToken != null;
    }

    /**
     * Forgets token and user, in memory and in storage.
     */
    public synchronized void clear() {
        mToken = null;
        mUser = null;
        if (mPreferences != null) {
            mPreferences.edit().remove(KEY_TOKEN).remove(KEY_USER).commit();
        }
    }

    private Object read(String key, Class<?> cls) {
        if (mPreferences == null || cls == null) {
            return null;
        }
        String json = mPreferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return mGson.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void write(String key, Object value) {
        if (mPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, mGson.toJson(value));
        }
        editor.commit();
    }

    public static class Config {
        final Context context;
        final Class<?> tokenClass;
        final Class<?> userClass;

        Config(Context context, Class<?> tokenClass, Class<?> userClass) {
            this.context = context;
            this.tokenClass = tokenClass;
            this.userClass = userClass;
        }
    }

    public static class ConfigBuilder {
        private Context mContext;
        private Class<?> mTokenClass;
        private Class<?> mUserClass;

        public ConfigBuilder context(Context context) {
            mContext = context;
            return this;
        }

        public ConfigBuilder tokenClass(Class<?> tokenClass) {
            mTokenClass = tokenClass;
            return this;
        }

        public ConfigBuilder userClass(Class<?> userClass) {
            mUserClass = userClass;
            return this;
        }

        public Config build() {
            return new Config(mContext == null ? null : mContext.getApplicationContext(), mTokenClass, mUserClass);
        }
    }
}
