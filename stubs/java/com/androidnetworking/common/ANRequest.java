/* Stand-in for Fast Android Networking's ANRequest: one HTTP call through OkHttp with a form or
 * JSON body; the reply is parsed as asked and handed to the listener on the main thread. */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Builder builder;

    private ANRequest(Builder builder) {
        this.builder = builder;
    }

    private interface Parser<T> {
        T parse(String body) throws JSONException;
    }

    private interface Delivery<T> {
        void deliver(T value);
    }

    public void getAsString(StringRequestListener listener) {
        call(body -> body, listener::onResponse, listener::onError);
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        call(JSONObject::new, listener::onResponse, listener::onError);
    }

    public void getAsJSONArray(JSONArrayRequestListener listener) {
        call(JSONArray::new, listener::onResponse, listener::onError);
    }

    private <T> void call(Parser<T> parser, Delivery<T> onResponse, Delivery<ANError> onError) {
        RequestBody body = null;
        if (builder.method.equals("POST")) {
            body = builder.json != null
                    ? RequestBody.create(MediaType.parse("application/json; charset=utf-8"), builder.json.toString())
                    : builder.form.build();
        }
        Request request = new Request.Builder().url(builder.url).method(builder.method, body).tag(builder.tag).build();
        OkHttpClient client = builder.client != null ? builder.client : AndroidNetworking.getClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> onError.deliver(new ANError("connectionError", 0, null, e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    // For a non-2xx reply this stub puts the reply text in the error detail,
                    // whereas Fast Android Networking sets the detail to responseFromServerError
                    // and keeps the reply as the error body.
                    MAIN.post(() -> onError.deliver(new ANError(text, response.code(), text, null)));
                    return;
                }
                try {
                    T value = parser.parse(text);
                    MAIN.post(() -> onResponse.deliver(value));
                } catch (JSONException e) {
                    MAIN.post(() -> onError.deliver(new ANError("parseError", response.code(), text, e)));
                }
            }
        });
    }

    public static class Builder {
        final String method;
        final String url;
        final FormBody.Builder form = new FormBody.Builder();
        JSONObject json;
        Object tag;
        OkHttpClient client;

        public Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public Builder addBodyParameter(String key, String value) {
            if (value != null) {
                form.add(key, value);
            }
            return this;
        }

        public Builder addJSONObjectBody(JSONObject body) {
            json = body;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The priority is ignored in this stub and requests go out in the order they are made,
         * whereas Fast Android Networking uses it to order requests in its queue.
         */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
