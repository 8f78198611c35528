/*
 * Shows the idiom groups read by DatabaseHelper.getIdiomGroups in an IdiomsCategoryAdapter, under
 * a toolbar headed "Idioms Category", with a banner ad below. Unlike the detail and favourites
 * screens, it sets no row click listener. Its adapter receives this activity as its context, not
 * the application context. Menu actions go to MenuUtility, and the toolbar navigation and the
 * nav_menu icon both go back.
 */
package com.ac.englishtokannadatranslator.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.adapter.IdiomsCategoryAdapter;
import com.ac.englishtokannadatranslator.database.DatabaseHelper;
import com.ac.englishtokannadatranslator.model.IdiomsItem;
import com.ac.englishtokannadatranslator.utils.AllInOneAdsUtils;
import com.ac.englishtokannadatranslator.utils.MenuUtility;

import java.util.List;

public class IdiomsListActivity extends AppCompatActivity {
    ListView favlist;
    Toolbar toolbar;
    FrameLayout bannerAds;

    /**
     * Runs once from onCreate after setToolbar; the groups are not reloaded on resume.
     */
    private void setListData(){
        List<IdiomsItem> items = new DatabaseHelper(getApplicationContext()).getIdiomGroups();
        IdiomsCategoryAdapter listAdapter = new IdiomsCategoryAdapter(items,this);
        favlist.setAdapter(listAdapter);
        favlist.setTextFilterEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fravroties);
        favlist = findViewById(R.id.list_favorite);
        bannerAds = findViewById(R.id.ad_banner);


        // setToolbar sets this listener again with the same back action, and the later
        // setOnClickListener replaces this one.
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

    /**
     * Clears the action bar title and writes the heading into the toolbar's txt_titel view
     * instead.
     */
    private void setToolbar(){
        toolbar = findViewById(R.id.app_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        TextView textView = toolbar.findViewById(R.id.txt_titel);
        textView.setText("Idioms Category");


        ImageView imageViewMenu = findViewById(R.id.nav_menu);
        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar_kannada_app, menu);
        return true;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    // A new MenuUtility is made for each selection.
    MenuUtility menuUtility = new MenuUtility(this);
    switch (item.getItemId()){
        // android.R.id.home is the Up button and behaves like back.
        case android.R.id.home:
                onBackPressed();
            return true;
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
    // Ids not handled above fall through to the superclass.
    return super.onOptionsItemSelected(item);
    }
}
