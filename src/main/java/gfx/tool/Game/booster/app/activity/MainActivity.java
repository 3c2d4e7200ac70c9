/*
 * Shows the white-listed launchable games in a four-column grid, with an Add Games tile always
 * last. A tap on the tile opens ActivityAddApp for a result. A tap on a game starts a background
 * PackageCheckTask, whose callback runs on the main thread, shows the time and launches the game.
 * An OK result from Add Games or Booster settings rebuilds the grid from the white list, so
 * changes made there appear on return.
 */
package gfx.tool.Game.booster.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.booster.AddGamesItem;
import app.booster.AppInfo;
import app.booster.PackageCheckTask;
import app.booster.ResultCallback;
import app.booster.WhiteListManager;
import app.ui.list.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import gfx.tool.Game.booster.app.R;
import gfx.tool.Game.booster.app.adapter.GameAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: a grid of the white-listed games ending in Add Games. Tapping a game checks it
 * and opens it.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Both request codes lead to the same reload in onActivityResult; only RESULT_OK triggers it.
     */
    public static final int REQUEST_ADD_GAMES = 2;
    public static final int REQUEST_BOOSTER_SETTINGS = 3;

    public RecyclerView recyclerView;
    /**
     * The adapter shows this same list. loadGames refills it in place, so click positions index it
     * directly.
     */
    public List<AppInfo> games = new ArrayList<>();
    public GameAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.recycler_games);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(this, 0));
        adapter = new GameAdapter(games);
        // Child clicks fire because GameAdapter registers each tile's root layout as a clickable
        // child.
        adapter.setOnItemChildClickListener(new GameClickListener());
        recyclerView.setAdapter(adapter);
        loadGames();
        findViewById(R.id.button_booster_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(MainActivity.this, BoosterSettingsActivity.class), REQUEST_BOOSTER_SETTINGS);
            }
        });
        findViewById(R.id.button_nickname_generator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SpecialCharacterActivity.class));
            }
        });
        AdManager.getInstance().loadBanner(this);
        AdManager.getInstance().loadNativeAd(this);
    }

    public void loadGames() {
        games.clear();
        games.addAll(WhiteListManager.getInstance().getLaunchableWhiteListApps());
        // The tile is appended after the games, so it is always at the final position. The click
        // listener finds it by type, not by position.
        games.add(new AddGamesItem(ContextCompat.getDrawable(this, R.drawable.ic_add_games)));
        adapter.setNewData(games);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the grid unchanged.
        if ((requestCode == REQUEST_ADD_GAMES || requestCode == REQUEST_BOOSTER_SETTINGS) && resultCode == RESULT_OK) {
            loadGames();
        }
    }

    public class GameClickListener implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // The position is an index into games, because the adapter was given this list.
            AppInfo game = games.get(position);
            if (game instanceof AddGamesItem) {
                startActivityForResult(new Intent(MainActivity.this, ActivityAddApp.class), REQUEST_ADD_GAMES);
            } else {
                // Each tap starts its own thread, so quick repeated taps run separate checks.
                new CheckRunner(game.packageName).start();
            }
        }
    }

    /**
     * Checks a game on a background thread, then opens it on the main thread.
     */
    public class CheckRunner {
        public final String packageName;

        public CheckRunner(String packageName) {
            this.packageName = packageName;
        }

        public void start() {
            // The main-looper Handler gives ResultListener a thread where it can show toasts and
            // start activities. The current time is passed as the start of the measured duration.
            new Thread(new PackageCheckTask(packageName, new Handler(Looper.getMainLooper()),
                    new ResultListener(), System.currentTimeMillis())).start();
        }

        public class ResultListener implements ResultCallback {
            /**
             * time is the check's duration in ms, or -1 when the check failed.
             */
            public void onResult(long time) {
                if (time < 0) {
                    Toast.makeText(MainActivity.this, R.string.check_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(MainActivity.this, getString(R.string.check_time, time), Toast.LENGTH_SHORT).show();
                // The launch intent is null for a package with no launcher activity or one no
                // longer installed. In that case the timing toast shows and nothing opens.
                Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
                if (launch != null) {
                    startActivity(launch);
                }
            }
        }
    }
}
