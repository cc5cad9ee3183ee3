// Stand-in for the typed preferences of the com.rae.swift helper library, written for this project.
package com.rae.swift;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Proxy;

/** Typed preferences: an interface gets a proxy whose String getX/setX read and write "Interface.X"; a class a new instance. */
public class RaeSharedPreferences {

    private final SharedPreferences mPreferences;

    public RaeSharedPreferences(Context context) {
        mPreferences = context.getSharedPreferences("rae_shared_preferences", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> cls) {
        if (!cls.isInterface()) {
            try {
                return cls.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, (proxy, method, args) -> {
            String key = cls.getName() + "." + method.getName().substring(3);
            if (method.getName().startsWith("set")) {
                mPreferences.edit().putString(key, (String) args[0]).commit();
                return null;
            }
            return mPreferences.getString(key, null);
        });
    }
}
