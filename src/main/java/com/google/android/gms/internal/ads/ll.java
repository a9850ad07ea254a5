package com.google.android.gms.internal.ads;

public final class ll {
    public static final hl a;

    static {
        // The default expiry is 300000 ms, which is five minutes.
        a = hl.a("gads:device_info_caching_expiry_ms:expiry", 300000L);
    }
}
