// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.g.a;

import android.os.RemoteException;

/**
 * Native ad loader builder; L0() hands it to the loader.
 */
public class wk2 {
    public hj2 adListener;

    public void a(e5 listener) throws RemoteException {
    }

    public void a(hj2 listener) throws RemoteException {
        adListener = listener;
    }

    public void a(k2 options) throws RemoteException {
    }

    public wk2 L0() throws RemoteException {
        return this;
    }
}
