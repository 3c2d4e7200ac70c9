// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.g.a;

/**
 * Mediation adapter creator.
 */
public class db {
}
