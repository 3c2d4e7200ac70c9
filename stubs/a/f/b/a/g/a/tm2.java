// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.g.a;

/**
 * Builder of qm2.
 */
public class tm2 {
}
