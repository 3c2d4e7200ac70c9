// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.g.a;

/**
 * Ad request as handed to an interstitial.
 */
public class qm2 {
    public qm2(tm2 builder) {
    }
}
