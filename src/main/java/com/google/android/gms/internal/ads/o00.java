/*
 * Binder interface with two calls, each declared to throw RemoteException.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface o00 extends IInterface {
    int c() throws RemoteException;

    String e() throws RemoteException;
}
