package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor that marks every reply cacheable, so the client's disk cache keeps the
 * background list for the next visit even when the server sends no caching headers.
 */
public class NetworkInterceptor implements Interceptor {
    /**
     * How long a cached reply counts as fresh, in seconds.
     */
    public static final int MAX_AGE = 60 * 60;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + MAX_AGE)
                .build();
    }
}
