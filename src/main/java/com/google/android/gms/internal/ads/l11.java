package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public final class l11 implements rh2 {
    public final int a;
    public final ai2 b;
    public final ai2 c;

    /**
     * Type 0 builds vm0 from b's value and f40.a. Any other type builds ic1 from b and c.
     */
    @Override
    public final Object b() {
        int type = this.a;
        ai2 provider = this.b;
        switch (type) {
            case 0:
                t11 source = (t11) provider.b();
                e40 value = f40.a;
                ts0.j(value);
                return new vm0(source, value);
            default:
                // On this path b must be a tx0, or the cast throws.
                ApplicationInfo info = ((tx0) provider).b();
                PackageInfo packageInfo = (PackageInfo) this.c.b();
                return new ic1(info, packageInfo);
        }
    }

    /**
     * The type comes last here, though field a holds it.
     */
    public l11(ai2 first, ai2 second, int type) {
        a = type;
        b = first;
        c = second;
    }
}
