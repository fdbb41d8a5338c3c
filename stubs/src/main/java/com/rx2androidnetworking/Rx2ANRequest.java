/*
 * Stand-in for com.rx2androidnetworking.Rx2ANRequest of Fast Android Networking, which is not
 * served here: a POST built from headers and either form fields or a JSON body, sent with OkHttp
 * when its Single is subscribed, the reply parsed with Gson.
 */
package com.rx2androidnetworking;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Rx2ANRequest {

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static final Gson GSON = new Gson();

    private final Request mRequest;

    private Rx2ANRequest(Request request) {
        mRequest = request;
    }

    /**
     * Each subscription sends the request once; disposing cancels the call. A reply outside 2xx
     * fails with an ANError carrying its code and body, a failed connection with code 0.
     */
    public <T> Single<T> getObjectSingle(final Class<T> objectClass) {
        return Single.create(emitter -> {
            Call call = AndroidNetworking.getOkHttpClient().newCall(mRequest);
            emitter.setCancellable(call::cancel);
            T result;
            try {
                result = execute(call, objectClass);
            } catch (ANError error) {
                emitter.tryOnError(error);
                return;
            }
            emitter.onSuccess(result);
        });
    }

    private static <T> T execute(Call call, Class<T> objectClass) throws ANError {
        int code;
        String body;
        try (Response response = call.execute()) {
            code = response.code();
            body = response.body().string();
        } catch (IOException e) {
            ANError error = new ANError(e);
            error.setErrorDetail(ANError.CONNECTION_ERROR);
            throw error;
        }
        if (code < 200 || code > 299) {
            ANError error = new ANError("HTTP " + code);
            error.setErrorCode(code);
            error.setErrorBody(body);
            error.setErrorDetail(ANError.RESPONSE_FROM_SERVER_ERROR);
            throw error;
        }
        T result;
        try {
            result = GSON.fromJson(body, objectClass);
        } catch (JsonParseException e) {
            ANError error = new ANError(e);
            error.setErrorBody(body);
            error.setErrorDetail(ANError.PARSE_ERROR);
            throw error;
        }
        if (result == null) {
            ANError error = new ANError("empty body");
            error.setErrorBody(body);
            error.setErrorDetail(ANError.PARSE_ERROR);
            throw error;
        }
        return result;
    }

    public static class PostRequestBuilder {

        private final String mUrl;

        private final Map<String, String> mHeaders = new LinkedHashMap<>();

        private final Map<String, String> mBodyParameters = new LinkedHashMap<>();

        private String mJsonBody;

        public PostRequestBuilder(String url) {
            mUrl = url;
        }

        public PostRequestBuilder addHeaders(String key, String value) {
            mHeaders.put(key, value);
            return this;
        }

        /** A null value sends no field, as a null field of an object does. */
        public PostRequestBuilder addBodyParameter(String key, String value) {
            if (value != null) {
                mBodyParameters.put(key, value);
            }
            return this;
        }

        /**
         * Sends each non-null field of the object as a form field, named as Gson names it (the
         * Java field name unless annotated). A field that is not a plain value is sent as JSON.
         */
        public PostRequestBuilder addBodyParameter(Object object) {
            for (Map.Entry<String, JsonElement> entry : GSON.toJsonTree(object).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                mBodyParameters.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            return this;
        }

        /** When set, the JSON body is sent instead of any form fields, as the library does. */
        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            if (jsonObject != null) {
                mJsonBody = jsonObject.toString();
            }
            return this;
        }

        public Rx2ANRequest build() {
            RequestBody body;
            if (mJsonBody != null) {
                body = RequestBody.create(JSON_MEDIA_TYPE, mJsonBody);
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : mBodyParameters.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                body = form.build();
            }
            Request.Builder request = new Request.Builder().url(mUrl).post(body);
            for (Map.Entry<String, String> entry : mHeaders.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
            return new Rx2ANRequest(request.build());
        }
    }
}
