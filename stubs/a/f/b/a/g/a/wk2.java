// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.g.a;

import android.os.RemoteException;

/**
 * Native ad loader builder; L0() hands it to the loader.
 */
public class wk2 {
    public e5 adLoadedListener;
    public hj2 adListener;
    public k2 options;

    public void a(e5 listener) throws RemoteException {
        adLoadedListener = listener;
    }

    public void a(hj2 listener) throws RemoteException {
        adListener = listener;
    }

    public void a(k2 options) throws RemoteException {
        this.options = options;
    }

    public wk2 L0() throws RemoteException {
        return this;
    }
}
