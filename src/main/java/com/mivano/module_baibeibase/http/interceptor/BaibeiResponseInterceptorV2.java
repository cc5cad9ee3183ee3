/*
 * Rewrites successful envelope responses so that Gson receives only the payload. Unsuccessful
 * responses and responses without a body pass through untouched. A body that is not a JSON object
 * with a primitive code comes back unchanged, rebuilt from the text already read. Otherwise the
 * data field, narrowed by the method's GsonPath when present, becomes the new body, with
 * placeholders for Empty and missing data.
 */
package com.mivano.module_baibeibase.http.interceptor;

import com.baibei.sdk.ApiException;
import com.baibei.sdk.Empty;
import com.baibei.sdk.GsonPath;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mivano.module_baibeibase.http.ApiStateCode;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Invocation;

/** Unwraps the {"code", "msg", "data"} envelope; a code other than 200 is thrown as ApiException. */
public class BaibeiResponseInterceptorV2 implements Interceptor {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            return response;
        }
        // string() consumes the body, so every later branch builds a new ResponseBody from this
        // text.
        String text = body.string();
        JsonObject envelope = parseEnvelope(text);
        if (envelope == null) {
            return response.newBuilder().body(ResponseBody.create(body.contentType(), text)).build();
        }

        // The code is compared as text, so a numeric code and the same code sent as a string match
        // alike.
        String code = envelope.get("code").getAsString();
        if (!String.valueOf(ApiStateCode.SUCCESS).equals(code)) {
            // Thrown inside the chain, this surfaces as a failure of the call instead of a
            // response body.
            throw new ApiException(code, message(envelope));
        }

        Method method = null;
        // Retrofit tags each request with the Invocation of its interface method, which gives
        // access to the method's annotations and declared return type. A request without the tag
        // skips both GsonPath and the placeholder rules.
        Invocation invocation = chain.request().tag(Invocation.class);
        if (invocation != null) {
            method = invocation.method();
        }

        JsonElement data = envelope.get("data");
        GsonPath gsonPath = method == null ? null : method.getAnnotation(GsonPath.class);
        // For example, @GsonPath(dataFiled = "list") with data {"list":[1,2]} gives [1,2]; a
        // missing field leaves data null, which falls to emptyPayload.
        if (gsonPath != null && data != null && data.isJsonObject()) {
            data = data.getAsJsonObject().get(gsonPath.dataFiled());
        }
        String payload;
        // An Empty payload always gets {}, whatever data holds.
        if (method != null && payloadClass(method) == Empty.class) {
            payload = "{}";
        } else if (data == null || data.isJsonNull()) {
            payload = emptyPayload(method);
        } else {
            payload = data.toString();
        }
        // The new body is labelled as UTF-8 JSON, whatever content type the server sent.
        return response.newBuilder().body(ResponseBody.create(JSON, payload)).build();
    }

    private static JsonObject parseEnvelope(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            // Arrays, other objects and text that is not JSON all return null, since a parse
            // failure is caught here as well.
            if (element.isJsonObject() && element.getAsJsonObject().get("code") instanceof JsonPrimitive) {
                return element.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    private static String message(JsonObject envelope) {
        JsonElement element = envelope.get("msg");
        // A missing or non-primitive msg falls back to a fixed failure text.
        return element != null && element.isJsonPrimitive() ? element.getAsString() : "请求失败";
    }

    /**
     * What to hand Gson when data is absent, by the payload type the API method declares.
     */
    private static String emptyPayload(Method method) {
        Class<?> raw = method == null ? null : payloadClass(method);
        // For example, a List payload with absent data gets [], while a model class gets null.
        if (raw != null && Collection.class.isAssignableFrom(raw)) {
            return "[]";
        }
        return "null";
    }

    /**
     * The raw class T of a method declared as returning Observable&lt;T&gt;.
     */
    private static Class<?> payloadClass(Method method) {
        // For example, Observable<List<Foo>> gives List; Observable<Foo> gives Foo. A non-generic
        // return type is used as is, and a wildcard or type variable gives null.
        Type type = method.getGenericReturnType();
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        return type instanceof Class ? (Class<?>) type : null;
    }
}
