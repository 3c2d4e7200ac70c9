// Stand-in for the ads SDK (not served under these names); it serves no ad.
package a.f.b.a.g.a;

import a.f.b.a.a.t.j;

/**
 * Native ad holding its asset values; null means the asset is missing.
 */
public class u4 extends j {
    public String headline;
    public String body;
    public String callToAction;
    public String price;
    public String store;
    public Double starRating;
    public String advertiser;
    public t4 c_4;

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return advertiser;
    }

    @Override
    public String c() {
        return body;
    }

    @Override
    public String d() {
        return callToAction;
    }

    @Override
    public String e() {
        return headline;
    }

    @Override
    public String f() {
        return price;
    }

    @Override
    public Double g() {
        return starRating;
    }

    @Override
    public String h() {
        return store;
    }
}
