/*
 * Shows the idioms of one group. onCreate reads the group id and a title from the launching intent
 * and sets up the toolbar and back icon. It then loads DatabaseHelper.getIdioms for that group
 * into an IdiomsDetailAdapter, which also receives the title, and adds a banner ad. Taps on rows
 * are received but trigger nothing. The layout is shared with the favourites screen, reusing its
 * list_favorite and ad_banner views.
 */
package com.ac.englishtokannadatranslator.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.adapter.IdiomsDetailAdapter;
import com.ac.englishtokannadatranslator.database.DatabaseHelper;
import com.ac.englishtokannadatranslator.model.IdiomsDetailItem;
import com.ac.englishtokannadatranslator.utils.AllInOneAdsUtils;
import com.ac.englishtokannadatranslator.utils.MenuUtility;

import java.util.List;

public class IdiomsDetailActivity extends AppCompatActivity {
    ListView favlist;
    Toolbar toolbar;
    FrameLayout bannerAds;
    /**
     * Both come from intent extras and are null when the launcher omits them; groupid selects the
     * rows and title goes to the adapter, not the toolbar.
     */
    String title, groupid;


    private void setListData(){
        List<IdiomsDetailItem> items = new DatabaseHelper(getApplicationContext()).getIdioms(groupid);
        IdiomsDetailAdapter listAdapter = new IdiomsDetailAdapter(items,getApplicationContext());
        // The title is set on the adapter before it is attached to the list.
        listAdapter.setTitle(title);
        favlist.setAdapter(listAdapter);
        favlist.setTextFilterEnabled(true);
        // Row taps are accepted with an empty handler, so nothing opens from this list.
        favlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fravroties);
        favlist = findViewById(R.id.list_favorite);
        bannerAds = findViewById(R.id.ad_banner);

        // Read before setListData runs, since the query depends on groupid.
        groupid = getIntent().getStringExtra("groupid");
        title = getIntent().getStringExtra("title");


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
     * The toolbar heading is fixed to "Idioms List" whatever title the intent carried.
     */
    private void setToolbar(){
        toolbar = findViewById(R.id.app_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        TextView textView = toolbar.findViewById(R.id.txt_titel);
        textView.setText("Idioms List");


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
    public boolean onOptionsItemSelected(MenuItem item) {
        // A new MenuUtility is made for each selection; Up acts as back.
        MenuUtility menuUtility = new MenuUtility(this);
        switch (item.getItemId()){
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
    @Override
    public void onResume() {
        // Only calls the superclass; the list is not reloaded here.
        super.onResume();
    }



}
