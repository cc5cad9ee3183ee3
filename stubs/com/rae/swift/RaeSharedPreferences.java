// Stand-in for the typed preferences of the com.rae.swift helper library, written for this project.
package com.rae.swift;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

/**
 * Typed access to shared preferences. For an interface, create returns a proxy whose getX/isX and
 * setX methods read and write the preference "Interface.X" as JSON. For a class, it returns the
 * instance stored under the class name, or a new one when none is stored.
 */
public class RaeSharedPreferences {

    private static final String PREF_NAME = "rae_shared_preferences";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    public RaeSharedPreferences(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> cls) {
        if (cls.isInterface()) {
            return (T) Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, new PreferenceHandler(cls));
        }
        String json = mPreferences.getString(cls.getName(), null);
        if (json != null) {
            try {
                T value = mGson.fromJson(json, cls);
                if (value != null) {
                    return value;
                }
            } catch (RuntimeException ignored) {
            }
        }
        try {
            return cls.newInstance();
        } catch (Exception e) {
            return mGson.fromJson("{}", cls);
        }
    }

    private class PreferenceHandler implements InvocationHandler {
        private final Class<?> mInterface;

        PreferenceHandler(Class<?> anInterface) {
            mInterface = anInterface;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return mInterface.getName() + "@proxy";
                }
            }
            String name = method.getName();
            int argCount = args == null ? 0 : args.length;
            if (argCount == 1 && name.startsWith("set")) {
                String key = key(name.substring(3));
                if (args[0] == null) {
                    mPreferences.edit().remove(key).commit();
                } else {
                    mPreferences.edit().putString(key, mGson.toJson(args[0])).commit();
                }
                return null;
            }
            if (argCount == 0 && (name.startsWith("get") || name.startsWith("is"))) {
                String key = key(name.substring(name.startsWith("get") ? 3 : 2));
                String json = mPreferences.getString(key, null);
                Type type = method.getGenericReturnType();
                if (json != null) {
                    Object value = mGson.fromJson(json, type);
                    if (value != null) {
                        return value;
                    }
                }
                return defaultValue(method.getReturnType());
            }
            throw new UnsupportedOperationException(method.toString());
        }

        private String key(String property) {
            return mInterface.getName() + "." + property;
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }
}
