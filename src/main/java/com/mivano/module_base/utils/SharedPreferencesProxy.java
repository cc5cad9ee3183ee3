/*
 * Turns a config interface into a dynamic proxy whose method names are preference keys. create
 * opens a private SharedPreferences file named after the interface's simple name and passes it to
 * a PreferencesHandler. The handler maps setXxx(v) to a write under key Xxx, and getXxx() or
 * isXxx() to a read of that key. Primitive and boxed types use the native preference types. Other
 * types are stored as Gson JSON and read back with the method's generic return type. The singleton
 * only holds the shared Gson.
 */
package com.mivano.module_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mivano.module_base.base.BaseApplication;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

/** Turns a config interface into a SharedPreferences-backed object (getXxx/isXxx/setXxx). */
public class SharedPreferencesProxy {
    private static SharedPreferencesProxy sInstance;

    private final Gson mGson = new Gson();

    public static SharedPreferencesProxy getInstance() {
        if (sInstance == null) {
            synchronized (SharedPreferencesProxy.class) {
                if (sInstance == null) {
                    sInstance = new SharedPreferencesProxy();
                }
            }
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> cls) {
        // Keyed by simple name, so two interfaces with the same simple name in different packages
        // share one file.
        SharedPreferences sp = BaseApplication.sInstance.getSharedPreferences(cls.getSimpleName(), Context.MODE_PRIVATE);
        // The proxy uses the interface's own class loader, so that loader defines the generated
        // class.
        return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, new PreferencesHandler(sp));
    }

    private class PreferencesHandler implements InvocationHandler {
        private final SharedPreferences mSp;

        PreferencesHandler(SharedPreferences sp) {
            mSp = sp;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // toString, equals and hashCode run on the handler itself, not against preferences.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            String name = method.getName();
            // A one-argument method starting with 'set' is a write, and its key drops the prefix:
            // setToken(x) writes key 'Token'.
            if (name.startsWith("set") && args != null && args.length == 1) {
                // The declared parameter type, not the runtime class of the value, picks the
                // storage method.
                put(name.substring(3), method.getParameterTypes()[0], args[0]);
                return null;
            }
            String key;
            if (name.startsWith("get")) {
                key = name.substring(3);
            } else if (name.startsWith("is")) {
                // getToken() and isToken() both read key 'Token'.
                key = name.substring(2);
            } else {
                // Any other method name fails when it is called, not when create runs.
                throw new UnsupportedOperationException(name);
            }
            return get(key, method.getReturnType(), method.getGenericReturnType());
        }

        private void put(String key, Class<?> type, Object value) {
            SharedPreferences.Editor editor = mSp.edit();
            // Setting null deletes the key, so a later boxed, String or JSON getter returns null.
            if (value == null) {
                editor.remove(key);
            } else if (type == String.class) {
                editor.putString(key, (String) value);
            } else if (type == int.class || type == Integer.class) {
                // int and Integer parameters write the same int entry, so either getter form reads
                // it.
                editor.putInt(key, (Integer) value);
            } else if (type == long.class || type == Long.class) {
                editor.putLong(key, (Long) value);
            } else if (type == boolean.class || type == Boolean.class) {
                editor.putBoolean(key, (Boolean) value);
            } else if (type == float.class || type == Float.class) {
                editor.putFloat(key, (Float) value);
            } else {
                // All other types, lists included, are stored as JSON text.
                editor.putString(key, mGson.toJson(value));
            }
            // apply updates memory at once and writes to disk in the background.
            editor.apply();
        }

        private Object get(String key, Class<?> type, Type genericType) {
            // Primitive getters return 0, 0L, false or 0f for a missing key, because they cannot
            // return null.
            if (type == int.class) return mSp.getInt(key, 0);
            if (type == long.class) return mSp.getLong(key, 0L);
            if (type == boolean.class) return mSp.getBoolean(key, false);
            if (type == float.class) return mSp.getFloat(key, 0f);
            // From here on, a missing key gives null for boxed, String and JSON types.
            if (!mSp.contains(key)) return null;
            if (type == String.class) return mSp.getString(key, null);
            if (type == Integer.class) return mSp.getInt(key, 0);
            if (type == Long.class) return mSp.getLong(key, 0L);
            if (type == Boolean.class) return mSp.getBoolean(key, false);
            if (type == Float.class) return mSp.getFloat(key, 0f);
            // genericType keeps type arguments, so a List<Foo> getter gets Foo objects back rather
            // than Gson's default maps.
            return mGson.fromJson(mSp.getString(key, null), genericType);
        }
    }
}
