/*
 * Lists the words marked as favourites and opens a word's detail screen when a row is tapped.
 * onCreate wires the back icon and sets up the toolbar. It then builds the list once from
 * DatabaseHelper.getFavourites through WordListAdapter and asks AllInOneAdsUtils to show a banner
 * in ad_banner. Options menu actions for sharing, rating and other apps go to MenuUtility.
 */
package com.ac.englishtokannadatranslator.ui;

import android.content.Intent;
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
import com.ac.englishtokannadatranslator.adapter.WordListAdapter;
import com.ac.englishtokannadatranslator.database.DatabaseHelper;
import com.ac.englishtokannadatranslator.model.ListItem;
import com.ac.englishtokannadatranslator.utils.AllInOneAdsUtils;
import com.ac.englishtokannadatranslator.utils.MenuUtility;

import java.util.List;

public class FavouritListActivity extends AppCompatActivity {
    ListView favlist;
    Toolbar toolbar;
    TextView titleNoData;
    FrameLayout bannerAds;

    /**
     * The list is built only here, once from onCreate; onResume does not rebuild it.
     */
    private void setListData(){
        List<ListItem> items = new DatabaseHelper(getApplicationContext()).getFavourites();
        WordListAdapter listAdapter = new WordListAdapter(items,getApplicationContext());
        favlist.setAdapter(listAdapter);
        // Turns on the ListView's type-to-filter mode, which works through the adapter's own
        // filtering.
        favlist.setTextFilterEnabled(true);
        favlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on WordListAdapter returning ListItem objects from getItem. The
                // item travels to KannadDetailActivity as a Serializable extra under the key
                // "word".
                ListItem item = (ListItem) parent.getItemAtPosition(position);
                startActivity(new Intent(FavouritListActivity.this,KannadDetailActivity.class).putExtra("word",item));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fravroties);
        favlist = findViewById(R.id.list_favorite);
        titleNoData = findViewById(R.id.txt_no_data);
        bannerAds = findViewById(R.id.ad_banner);


        // The nav_menu icon in the layout acts as a back button.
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
     * Installs the toolbar as the action bar and makes its navigation click act as back.
     */
    private void setToolbar(){
        toolbar = findViewById(R.id.app_toolbar);
        setSupportActionBar(toolbar);
        // The visible title comes from txt_titel below.
        getSupportActionBar().setTitle("");

        TextView textView = toolbar.findViewById(R.id.txt_titel);
        textView.setText("Favourite List");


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
    @Override
    public void onResume() {
        // Only calls the superclass, so nothing is reloaded when the screen comes back into view.
        super.onResume();
    }



}
