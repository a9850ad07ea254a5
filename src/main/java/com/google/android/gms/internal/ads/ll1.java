package com.google.android.gms.internal.ads;

/**
 * Only c also carries the Throwable behind the message.
 */
public interface ll1 {
    void i(String message);

    void a(hl1 target, String message);

    void b(hl1 target, String message);

    void c(hl1 target, String message, Throwable error);
}
