package com.google.android.gms.internal.ads;

public final class oo0 implements rh2 {
    public final lo0 a;

    @Override
    public final Object b() {
        // Throws ClassCastException if a.p is not an up0.
        up0 value = (up0) this.a.p;
        ts0.j(value);
        return value;
    }

    public oo0(lo0 a) {
        this.a = a;
    }
}
