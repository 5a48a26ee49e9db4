/*
 * Makes Retrofit service proxies that use Gson for bodies and RxJava Observables for calls. One
 * Retrofit, with its own OkHttp client, is cached for each resolved base URL. Both createApi forms
 * end in the synchronized one, which resolves the URL, builds the client on first use and returns
 * a new proxy for the requested interface on each call.
 */
package com.example.fullenergy.http;

import android.text.TextUtils;

import com.example.fullenergy.utils.SharedPrefUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the APIServer client. The base URL is the system property "fullenergy.base_url" when
 * set (for both forms), else the host the code names. The stored login token goes with every
 * request as the header "token".
 */
public class RetrofitHelper {
    private static final String BASE_URL = "https://app.battery-swap.example/";
    /**
     * Keyed by the resolved URL, not by the argument, so while the property is set every base URL
     * shares one entry. Only the synchronized createApi reads or writes it.
     */
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static <T> T createApi(Class<T> service) {
        return createApi(service, BASE_URL);
    }

    public static synchronized <T> T createApi(Class<T> service, String baseUrl) {
        // Example: with the property unset, createApi(APIServer.class) resolves to BASE_URL; with
        // it set, whatever baseUrl is passed is ignored.
        String url = System.getProperty("fullenergy.base_url", baseUrl);
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // Read on every request rather than when the client is built, so a
                            // token saved after login is sent without rebuilding the cached
                            // client. An empty or missing token leaves the request unchanged.
                            String token = SharedPrefUtil.getString("Token");
                            if (!TextUtils.isEmpty(token)) {
                                request = request.newBuilder().header("token", token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            // Retrofit rejects a base URL that does not end with "/", so a property value must
            // keep the trailing slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        // The proxy is new on each call, while the client and its connection pool are shared by
        // every proxy for this URL.
        return retrofit.create(service);
    }
}
