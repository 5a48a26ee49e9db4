package com.example.fullenergy.http;

import android.text.TextUtils;

import com.example.fullenergy.utils.SharedPrefUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the APIServer client. The base URL is the system property "fullenergy.base_url" when
 * set (for both forms), else the host the code names. The stored login token goes with every
 * request as the form field and header "token".
 */
public class RetrofitHelper {
    private static final String BASE_URL = "https://app.battery-swap.example/";
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    public static <T> T createApi(Class<T> service) {
        return createApi(service, BASE_URL);
    }

    public static synchronized <T> T createApi(Class<T> service, String baseUrl) {
        String url = System.getProperty("fullenergy.base_url", baseUrl);
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(withToken(chain.request())))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        return retrofit.create(service);
    }

    private static Request withToken(Request request) {
        String token = SharedPrefUtil.getString("Token");
        if (TextUtils.isEmpty(token)) {
            return request;
        }
        Request.Builder builder = request.newBuilder().header("token", token);
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            FormBody.Builder form = new FormBody.Builder();
            boolean hasToken = false;
            for (int i = 0; i < body.size(); i++) {
                form.addEncoded(body.encodedName(i), body.encodedValue(i));
                hasToken |= "token".equals(body.name(i));
            }
            if (!hasToken) {
                form.add("token", token);
            }
            builder.post(form.build());
        }
        return builder.build();
    }
}
