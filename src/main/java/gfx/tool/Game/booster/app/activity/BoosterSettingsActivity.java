/*
 * Settings screen with two controls: an auto-boost switch persisted as KEY_AUTO_BOOST in default
 * SharedPreferences, and a list of apps whose whitelist membership each row toggles. Turning auto
 * boost on first needs overlay permission. Without it, the click opens DrawOverlayActivity with
 * request code 1, and onActivityResult enables the switch once that activity returns RESULT_OK.
 * setAutoBoost keeps the icon, the preference and BoosterService in step. The app list is loaded
 * by LoadAppsTask, and leaving by back or the toolbar arrow posts AdCloseRunnable to show a loaded
 * interstitial.
 */
package gfx.tool.Game.booster.app.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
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
import app.booster.OverlayPermission;
import app.booster.WhiteListManager;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import gfx.tool.Game.booster.app.R;
import gfx.tool.Game.booster.app.adapter.WhiteListAdapter;
import gfx.tool.Game.booster.app.services.BoosterService;

import java.util.ArrayList;
import java.util.List;

public class BoosterSettingsActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Shared with WhiteListAdapter; LoadAppsTask replaces its contents in place.
     */
    public List<AppEntry> appList = new ArrayList<>();
    public WhiteListAdapter adapter;
    public LoadingDialog loadingDialog;
    public SharedPreferences prefs;
    public ImageView autoBoostSwitch;
    public Handler handler;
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
        setContentView(R.layout.activity_booster_settings);
        autoBoostSwitch = findViewById(R.id.auto_boost_switch_button);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The switch is drawn on only when the stored flag is true and overlay permission is still
        // granted. If the permission was revoked, the stored flag may stay true while the icon is
        // left as the layout sets it.
        if (prefs.getBoolean("KEY_AUTO_BOOST", false) && OverlayPermission.hasPermission(this)) {
            autoBoostSwitch.setImageResource(R.drawable.ic_switch_button_on);
        }
        autoBoostSwitch.setOnClickListener(new AutoBoostClickListener(this));
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new WhiteListAdapter(appList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.header_view_height));
        View header = new View(this);
        header.setLayoutParams(lp);
        adapter.setHeaderView(header);
        adapter.setOnItemChildClickListener(new AppItemClickListener(this));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.booster_settings_activity_tittle));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left_white);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        loadingDialog = new LoadingDialog(this, getString(R.string.loading1));
        // Started before adInterstitial and handler exist; the task's callbacks use only
        // loadingDialog, appList and adapter.
        new LoadAppsTask(this).execute();
        AdManager.getInstance().initialize(this);
        adInterstitial = new InterstitialAd(this);
        // interstitial ad: unit id, then a first request
        adInterstitial.setAdUnitId(getResources().getString(R.string.ads_instritial));
        adInterstitial.loadAd(new AdRequest.Builder().build());
        // Reloads after each close or click so a later exit can find isLoaded() true.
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
        // Created last, so back or navigation clicks that post adCloseTask depend on onCreate
        // having completed.
        handler = new Handler();
    }

    public static LoadingDialog getLoadingDialog(BoosterSettingsActivity activity) {
        return activity.loadingDialog;
    }

    public final class AppItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

        public final BoosterSettingsActivity activity;

        public AppItemClickListener(BoosterSettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            activity.toggleAppSelection(view, position);
        }
    }

    /**
     * Same flow as ActivityAddApp.toggleAppSelection, but with switch icons instead of check
     * circles. position indexes appList directly, and RESULT_OK is set on every toggle.
     */
    public final void toggleAppSelection(View view, int position) {
        if (view.getId() == R.id.layout_add_root) {
            ImageView imageView = view.findViewById(R.id.img_add_app);
            AppEntry entry = appList.get(position);
            if (!entry.whitelisted) {
                entry.whitelisted = true;
                imageView.setImageResource(R.drawable.ic_switch_button_on);
                WhiteListManager.getInstance().addToWhiteList(entry.info.packageName);
            } else {
                entry.whitelisted = false;
                imageView.setImageResource(R.drawable.ic_switch_button_off);
                WhiteListManager.getInstance().removeFromWhiteList(entry.info.packageName);
            }
            setResult(RESULT_OK);
        }
    }

    public class AutoBoostClickListener implements View.OnClickListener {
        public final BoosterSettingsActivity activity;

        public AutoBoostClickListener(BoosterSettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Decision table: a stored flag of false with no permission opens the permission
            // screen; false with permission turns auto boost on; true turns it off whatever the
            // permission state. For example, true with permission revoked gives
            // setAutoBoost(false).
            boolean enabled = activity.prefs.getBoolean("KEY_AUTO_BOOST", false);
            if (!enabled && !OverlayPermission.hasPermission(activity)) {
                Intent intent = new Intent(activity, DrawOverlayActivity.class);
                // Request code 1 is the value onActivityResult checks before enabling auto boost.
                activity.startActivityForResult(intent, 1);
            } else {
                activity.setAutoBoost(!enabled);
            }
        }
    }


    public final void setAutoBoost(boolean enabled) {
        autoBoostSwitch.setImageResource(enabled ? R.drawable.ic_switch_button_on : R.drawable.ic_switch_button_off);
        // apply() writes to disk asynchronously but updates the in-memory value at once, so a
        // quick second click already reads the new state.
        prefs.edit().putBoolean("KEY_AUTO_BOOST", enabled).apply();
        // Starting the service on true and stopping it on false ties BoosterService to the switch
        // state saved above.
        if (enabled) {
            Intent intent = new Intent(this, BoosterService.class);
            startService(intent);
        } else {
            Intent intent = new Intent(this, BoosterService.class);
            stopService(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of DrawOverlayActivity, leaves the switch
        // and preference unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setAutoBoost(true);
        }
    }

    public class BackClickListener implements View.OnClickListener {
        public final BoosterSettingsActivity activity;

        public BackClickListener(BoosterSettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.handler.post(activity.adCloseTask);
            activity.finish();
        }
    }

    public class AdCloseRunnable implements Runnable {

        /**
         * The argument is not kept; run() reads the enclosing activity's adInterstitial directly.
         */
        public AdCloseRunnable(BoosterSettingsActivity activity) {
        }

        @Override
        public void run() {
            if (adInterstitial.isLoaded()) {
                adInterstitial.show();
            }
        }
    }

    public class LoadAppsTask extends AsyncTask<Void, Void, List<AppEntry>> {
        public final BoosterSettingsActivity activity;

        public LoadAppsTask(BoosterSettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shown from onPreExecute on the UI thread so the loading ring is visible before the
            // background fetch starts.
            activity.loadingDialog.dialog.show();
            activity.loadingDialog.ringView.start();
        }

        @Override
        public List<AppEntry> doInBackground(Void... params) {
            // Null when getAppEntries throws, which onPostExecute treats as nothing to show.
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
            // Only a non-null result replaces the list; the dismiss below runs in both cases.
            if (apps != null) {
                activity.appList.clear();
                activity.appList.addAll(apps);
                activity.adapter.setNewData(activity.appList);
            }
            activity.getLoadingDialog(activity).dismiss();
        }
    }
}
