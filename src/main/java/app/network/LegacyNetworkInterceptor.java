package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The network interceptor used up to API 21: the same cacheable reply, without the server's Vary
 * header.
 */
public final class LegacyNetworkInterceptor extends NetworkInterceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return super.intercept(chain).newBuilder().removeHeader("Vary").build();
    }
}
