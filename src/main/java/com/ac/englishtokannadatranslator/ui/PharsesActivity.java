/*
 * Reads the "sentence" extra once, then loads the matching rows from the phrases table through
 * DatabaseHelper and shows each with en on the first line and cat_txt on the second. The toolbar's
 * back arrow calls onBackPressed, the options menu hands share, rate, more-apps and the remaining
 * entry to MenuUtility, and a banner ad loads after the list.
 */
package com.ac.englishtokannadatranslator.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.database.DatabaseHelper;
import com.ac.englishtokannadatranslator.model.PharsesDetailItem;
import com.ac.englishtokannadatranslator.utils.AllInOneAdsUtils;
import com.ac.englishtokannadatranslator.utils.MenuUtility;

import java.util.List;

/**
 * Lists phrases ("sentence" extra "1") or sentences ("2"), English over Kannada, on the favourites layout.
 */
public class PharsesActivity extends AppCompatActivity {
    ListView favlist;
    Toolbar toolbar;
    FrameLayout bannerAds;
    /**
     * Copied from the "sentence" extra; it is the id_cat value passed to getPharses and also picks
     * the toolbar title.
     */
    String kind;

    private void setListData() {
        List<PharsesDetailItem> items = new DatabaseHelper(getApplicationContext()).getPharses(kind);
        // simple_list_item_2 holds two text views; naming text1 gives ArrayAdapter a TextView to
        // fill with toString(), which the override then replaces with the item's own fields.
        favlist.setAdapter(new ArrayAdapter<PharsesDetailItem>(this, android.R.layout.simple_list_item_2, android.R.id.text1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                PharsesDetailItem item = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(item.en);
                ((TextView) row.findViewById(android.R.id.text2)).setText(item.cat_txt);
                return row;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fravroties);
        favlist = findViewById(R.id.list_favorite);
        bannerAds = findViewById(R.id.ad_banner);
        // Must be read before setToolbar and setListData, which both use it.
        kind = getIntent().getStringExtra("sentence");

        ImageView imageViewMenu = findViewById(R.id.nav_menu);
        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setToolbar();
        setListData();

        new AllInOneAdsUtils(this).showBannerAds(bannerAds);
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.app_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        TextView textView = toolbar.findViewById(R.id.txt_titel);
        // Only "2" gives Sentences; any other value, including a missing extra (null), shows
        // Phrases.
        textView.setText("2".equals(kind) ? "Sentences" : "Phrases");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_kannada_app, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A new MenuUtility is made for each selection; ids not handled here fall through to the
        // default handling.
        MenuUtility menuUtility = new MenuUtility(this);
        switch (item.getItemId()) {
            case R.id.menu_action_share_app:
                menuUtility.shareApp();
                return true;
            case R.id.menu_action_rate:
                menuUtility.setRating();
                return true;
            case R.id.menu_more_app:
                menuUtility.getMoreApp();
                return true;
            case R.id.menu_enterprice:
                menuUtility.getEntApp();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
