/*
 * Nickname editor: the user types in a MyEdittext, and every text change filters the
 * SpecialCharacters list shown in a RecyclerView. A tabbed ViewPager is backed by
 * ActivityPresenter. onPackageChosen inserts a string at the cursor and deleteCharacter removes
 * the character before it, both through setText, which reruns the filter. The emoji button toggles
 * a custom character panel after hiding the soft keyboard. A global layout listener hides that
 * panel whenever the soft keyboard covers enough of the window, keeping the two from overlapping.
 * An interstitial ad is loaded, then reloaded after each close or click.
 */
package gfx.tool.Game.booster.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdManager;
import app.booster.OnPackageChosenListener;
import app.booster.ParcelableContentValues;
import app.booster.SpecialCharacters;
import app.ui.list.ActivityPresenter;
import app.ui.list.SpecialCharacterAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import gfx.tool.Game.booster.app.R;
import gfx.tool.Game.booster.app.util.MyEdittext;

import java.util.ArrayList;

public class SpecialCharacterActivity extends AppCompatActivity implements OnPackageChosenListener {

    public MyEdittext editText;
    public RecyclerView recyclerView;
    public ImageView emojiButton;
    public RelativeLayout keyboardLayout;
    public SpecialCharacterAdapter.SpecialCharacterListener charClickListener;
    public SpecialCharacterAdapter specialCharAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    public ImageView deleteButton;
    public ActivityPresenter specialTextPagerAdapter;
    public InputMethodManager inputMethodManager;
    public InterstitialAd adInterstitial;
    public Handler handler;
    /**
     * Built at field initialization; onDestroy removes it from handler, and when run it shows the
     * interstitial if one is loaded.
     */
    public HideKeyboardTask hideKeyboardTask = new HideKeyboardTask(this);

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // Back first closes the character panel if it is shown. Only otherwise does it navigate
        // back.
        if (keyboardLayout != null && keyboardLayout.getVisibility() == View.VISIBLE) {
            keyboardLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_character);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.nickname_generator));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recycle_special_text);
        editText = findViewById(R.id.edit_special);
        editText.addTextChangedListener(new TextChangeWatcher(this));
        charClickListener = new CharClickListener(this);
        // Starts with the full character list; TextChangeWatcher later swaps the adapter's items
        // for search results.
        specialCharAdapter = new SpecialCharacterAdapter(this, SpecialCharacters.getCharacters(), charClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(specialCharAdapter);
        emojiButton = findViewById(R.id.image_emoji);
        keyboardLayout = findViewById(R.id.speacial_keyboard);
        emojiButton.setOnClickListener(new EmojiClickListener(this));
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager_special_text);
        specialTextPagerAdapter = new ActivityPresenter(getSupportFragmentManager(), this);
        viewPager.setAdapter(specialTextPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The panel starts hidden; only toggleKeyboard shows it.
        keyboardLayout.setVisibility(View.GONE);
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            @SuppressLint("WrongConstant")
            public void onGlobalLayout() {
                // Runs on every layout pass of the window, so the panel is hidden as soon as the
                // soft keyboard appears, for example when the user taps the text field while the
                // panel is open.
                if (isKeyboardVisible(editText.getRootView())) {
                    keyboardLayout.setVisibility(View.GONE);
                }
            }
        });
        deleteButton = findViewById(R.id.btnDelete);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        AdManager.getInstance().initialize(this);
        adInterstitial = new InterstitialAd(this);
        // interstitial ad: unit id, then a first request
        adInterstitial.setAdUnitId(getResources().getString(R.string.ads_instritial));
        adInterstitial.loadAd(new AdRequest.Builder().build());
        // Each close or click requests a new ad so hideKeyboardTask can find isLoaded() true
        // later.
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
        handler = new Handler();
    }

    /**
     * Removes the character just before the cursor and moves the cursor back one. Example: "abc"
     * with cursor 2 becomes "ac" with selection 1. Empty text or a cursor at 0 leaves the text as
     * is. The setText call also triggers TextChangeWatcher, so the character list is refiltered.
     */
    public void deleteCharacter() {
        int length = this.editText.getText().toString().length();
        int pos = this.editText.getCurrentPosition();
        if (length >= 1 && pos != 0) {
            this.editText.setText(new StringBuilder(this.editText.getText().toString()).deleteCharAt(pos - 1).toString());
            this.editText.setSelection(pos - 1);
        }
    }

    /**
     * Hides the soft keyboard first when the input method is accepting text, then flips the panel
     * 200 ms later. The delay gives the keyboard time to close. Flipping at once could show the
     * panel while the keyboard still covers the window, and the layout listener would then hide it
     * again.
     */
    public void toggleKeyboard() {
        if (isKeyboardOpen()) {
            hideSoftKeyboard();
        }
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            @SuppressLint("WrongConstant")
            public void run() {
                if (keyboardLayout.getVisibility() == View.VISIBLE) {
                    keyboardLayout.setVisibility(View.GONE);
                } else {
                    keyboardLayout.setVisibility(View.VISIBLE);
                }
            }
        };
        handler.postDelayed(r, 200);
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * isAcceptingText() reports whether a view is connected to the input method, which this class
     * treats as the keyboard being open.
     */
    public boolean isKeyboardOpen() {
        return this.inputMethodManager.isAcceptingText();
    }

    // treats the soft keyboard as shown when more than 100dp of the window is covered
    public boolean isKeyboardVisible(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Compares the root view's bottom with the visible frame's bottom. Example: density 2.0
        // gives a 200 px threshold; a bottom of 1920 and a visible bottom of 1100 leave 820 px
        // covered, so the result is true.
        return rootView.getBottom() - r.bottom > rootView.getResources().getDisplayMetrics().density * 100.0f;
    }

    /**
     * Inserts chosen at the cursor, which then lands right after chosen. Example: "abcde",
     * cursor 1, chosen "X" gives "aXbcde" with selection 2.
     */
    @Override
    public void onPackageChosen(String chosen) {
        String text = this.editText.getText().toString();
        int cursor = this.editText.getCurrentPosition();
        // A cursor at 0 prepends, e.g. "abc" with "X" gives "Xabc" and selection 1.
        if (cursor == 0) {
            this.editText.setText(chosen + text);
            this.editText.setSelection(chosen.length());
            return;
        }
        // A cursor at the end appends, e.g. "abc", cursor 3, "X" gives "abcX" and selection 4.
        if (cursor == text.length()) {
            this.editText.setText(text + chosen);
            this.editText.setSelection(text.length() + chosen.length());
            return;
        }
        String textBeforeCursor = text.substring(0, cursor);
        String textAfterCursor = text.substring(cursor);
        this.editText.setText(textBeforeCursor + chosen + textAfterCursor);
        this.editText.setSelection(cursor + chosen.length());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending hideKeyboardTask so it cannot show an ad after the activity is gone.
        handler.removeCallbacks(hideKeyboardTask);
    }

    public class TextChangeWatcher implements TextWatcher {
        public final SpecialCharacterActivity activity;

        public TextChangeWatcher(SpecialCharacterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Trimmed so whitespace-only text counts as empty and shows the full list. Because
            // setText from onPackageChosen and deleteCharacter also lands here, the list is
            // filtered by the whole field, including inserted characters.
            String keyword = editable.toString().trim();
            ArrayList<ParcelableContentValues> chars;
            if (keyword.isEmpty()) {
                chars = SpecialCharacters.getCharacters();
            } else {
                chars = SpecialCharacters.searchCharacters(keyword);
            }
            // The adapter's own items list is refilled in place, and then the whole list is
            // redrawn.
            activity.specialCharAdapter.items.clear();
            activity.specialCharAdapter.items.addAll(chars);
            activity.specialCharAdapter.notifyDataSetChanged();
        }
    }


    public class DeleteClickListener implements View.OnClickListener {
        /**
         * The argument is not kept; onClick calls the enclosing activity's deleteCharacter
         * directly.
         */
        public DeleteClickListener(SpecialCharacterActivity activity) {
        }

        @Override
        public void onClick(View view) {
            deleteCharacter();
        }
    }


    public class EmojiClickListener implements View.OnClickListener {
        public EmojiClickListener(SpecialCharacterActivity activity) {
        }

        @Override
        public void onClick(View view) {
            toggleKeyboard();
        }
    }

    public class HideKeyboardTask implements Runnable {
        public final SpecialCharacterActivity activity;

        public HideKeyboardTask(SpecialCharacterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (activity.adInterstitial.isLoaded()) {
                activity.adInterstitial.show();
            }
        }
    }


    public class CharClickListener implements SpecialCharacterAdapter.SpecialCharacterListener {
        public final SpecialCharacterActivity activity;

        public CharClickListener(SpecialCharacterActivity activity) {
            this.activity = activity;
        }
    }
}
