package com.ellatia.app.data.network;

import android.os.Handler;
import android.os.Looper;

import com.ellatia.app.data.local.Session;
import com.ellatia.app.models.User;
import com.ellatia.app.utilities.Constant;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the backend at Constant.BASE_URL_HTTP, with a Gson converter and
 * callbacks on the main thread.
 */
public class NetworkUtil {

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient();

    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    };

    /**
     * Client for the calls made before sign-in.
     */
    public static RetrofitInterface getRetrofit() {
        return create(HTTP_CLIENT);
    }

    /**
     * Client that sends "Authorization: Bearer <token>": the given token, or when it is empty the
     * signed-in user's token, read at request time.
     */
    public static RetrofitInterface getRetrofitByToken(final String token) {
        OkHttpClient client = HTTP_CLIENT.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                String bearer = token;
                if (bearer == null || bearer.isEmpty()) {
                    User user = Session.getInstance().getCurrentUserData();
                    bearer = user == null ? null : user.getToken();
                }
                Request request = chain.request();
                if (bearer != null && !bearer.isEmpty()) {
                    request = request.newBuilder().header("Authorization", "Bearer " + bearer).build();
                }
                return chain.proceed(request);
            }
        }).build();
        return create(client);
    }

    private static RetrofitInterface create(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL_HTTP)
                .client(client)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build()
                .create(RetrofitInterface.class);
    }
}
