/*
 * Screen that loads the app list in the background and shows it in a RecyclerView under a blank
 * spacer header. Clicking a row flips that app's whitelist membership. LoadAppsTask fills the
 * shared appList that the adapter was built on, while AppItemClickListener routes row clicks into
 * toggleAppSelection. Leaving by back or by the toolbar arrow posts AdCloseRunnable, which shows
 * the interstitial if one has loaded. The ad listener requests a new ad after each close or click.
 */
package gfx.tool.Game.booster.app.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.booster.AppEntry;
import app.booster.LoadingDialog;
import app.booster.WhiteListManager;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import gfx.tool.Game.booster.app.R;
import gfx.tool.Game.booster.app.adapter.ListAppAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists apps so the user can toggle each one into or out of WhiteListManager's whitelist. It sets
 * RESULT_OK once anything is toggled.
 */
public class ActivityAddApp extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Same list instance handed to ListAppAdapter; LoadAppsTask refills it in place rather than
     * replacing it.
     */
    public List<AppEntry> appList = new ArrayList<>();
    public ListAppAdapter adapter;
    public LoadingDialog loadingDialog;
    public Handler handler;
    /**
     * Created at field initialization, so it exists before onCreate; it reads adInterstitial only
     * when run.
     */
    public AdCloseRunnable adCloseTask = new AdCloseRunnable(this);
    public InterstitialAd adInterstitial;

    @Override
    public void onBackPressed() {
        handler.post(adCloseTask);
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_app);
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new ListAppAdapter(appList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The header is an empty View whose only job is to reserve header_view_height pixels of
        // space above the first row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.header_view_height));
        View header = new View(this);
        header.setLayoutParams(lp);
        adapter.setHeaderView(header);
        adapter.setOnItemChildClickListener(new AppItemClickListener(this));
        loadingDialog = new LoadingDialog(this, getString(R.string.loading1));
        // The task is started before handler and adInterstitial are created; its callbacks only
        // touch loadingDialog, appList and adapter, which are already set.
        new LoadAppsTask(this).execute();
        AdManager.getInstance().initialize(this);
        handler = new Handler();
        adInterstitial = new InterstitialAd(this);
        // interstitial ad: unit id, then a first request
        adInterstitial.setAdUnitId(getResources().getString(R.string.ads_instritial));
        adInterstitial.loadAd(new AdRequest.Builder().build());
        // Each close or click requests a fresh ad so isLoaded() can be true again on the next
        // exit.
        adInterstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                adInterstitial.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {
                adInterstitial.loadAd(new AdRequest.Builder().build());

            }
        });
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.add_app));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left_white);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    /**
     * Static accessor used by LoadAppsTask.onPostExecute; it returns the same dialog onPreExecute
     * showed.
     */
    public static LoadingDialog getLoadingDialog(ActivityAddApp activity) {
        return activity.loadingDialog;
    }

    public final class AppItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

        public final ActivityAddApp activity;

        public AppItemClickListener(ActivityAddApp activity) {
            this.activity = activity;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            activity.toggleAppSelection(view, position);
        }
    }

    /**
     * Only clicks on layout_add_root count. The entry's flag, its icon and WhiteListManager's
     * whitelist are flipped together so all three stay in step. position indexes appList directly.
     */
    public final void toggleAppSelection(View view, int position) {
        if (view.getId() == R.id.layout_add_root) {
            ImageView imageView = view.findViewById(R.id.img_add_app);
            AppEntry entry = appList.get(position);
            if (!entry.whitelisted) {
                entry.whitelisted = true;
                imageView.setImageResource(R.drawable.ic_check_circle);
                WhiteListManager.getInstance().addToWhiteList(entry.info.packageName);
            } else {
                entry.whitelisted = false;
                imageView.setImageResource(R.drawable.ic_uncheck_circle);
                WhiteListManager.getInstance().removeFromWhiteList(entry.info.packageName);
            }
            // Called on every toggle, including one that undoes an earlier toggle, so the caller
            // sees RESULT_OK even when the whitelist ends up as it started.
            setResult(RESULT_OK);
        }
    }

    public class BackClickListener implements View.OnClickListener {
        public final ActivityAddApp activity;

        public BackClickListener(ActivityAddApp activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.handler.post(activity.adCloseTask);
            activity.finish();
        }
    }

    /**
     * Posted on back and on toolbar navigation, so it runs after onBackPressed() or finish() has
     * already been called.
     */
    public class AdCloseRunnable implements Runnable {

        public final ActivityAddApp activity;

        public AdCloseRunnable(ActivityAddApp activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // isLoaded() guards show(), so nothing is shown when no ad has arrived yet or the last
            // one was already used.
            if (activity.adInterstitial.isLoaded()) {
                activity.adInterstitial.show();
            }
        }
    }

    public class LoadAppsTask extends AsyncTask<Void, Void, List<AppEntry>> {
        public final ActivityAddApp activity;

        public LoadAppsTask(ActivityAddApp activity) {
            this.activity = activity;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the dialog and its ring animation
            // are up while the list loads.
            activity.loadingDialog.dialog.show();
            activity.loadingDialog.ringView.start();
        }

        @Override
        public List<AppEntry> doInBackground(Void... params) {

            // Stays null if getAppEntries throws; onPostExecute then keeps the old list.
            List<AppEntry> list = null;
            try {
                list = WhiteListManager.getInstance().getAppEntries();
            } catch (Exception e) {

            }
            return list;
        }

        @Override
        public void onPostExecute(List<AppEntry> apps) {
            super.onPostExecute(apps);
            // A null result leaves appList and the adapter untouched, yet the dismiss below still
            // runs, so the dialog does not stay open.
            if (apps != null) {
                activity.appList.clear();
                activity.appList.addAll(apps);
                activity.adapter.setNewData(activity.appList);
            }
            activity.getLoadingDialog(activity).dismiss();
        }
    }
}
