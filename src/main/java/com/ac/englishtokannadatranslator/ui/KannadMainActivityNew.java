/*
 * Home screen of an English–Kannada dictionary. onCreate opens a bundled word database, shows a
 * random word and a random fact, and wires the cards, search box and voice button. Typing in the
 * search box queries the database on each change and swaps the home scroll view for a result list,
 * and tapping a result opens the detail screen. A BillingProcessor created in setupBillingClient
 * reports purchase events back to this activity, which stores the ISADS_FREE preference that
 * onCreate reads before showing ads. onCreate must run initDB before searchInit and
 * startClickEvent, since both use dbhelper, and setupBillingClient must run before
 * onActivityResult or makePremium touch bp.
 */
package com.ac.englishtokannadatranslator.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.adapter.WordListAdapter;
import com.ac.englishtokannadatranslator.customads.CustomAdsClass;
import com.ac.englishtokannadatranslator.customads.LogM;
import com.ac.englishtokannadatranslator.customads.UtilSharePref;
import com.ac.englishtokannadatranslator.database.DatabaseHelper;
import com.ac.englishtokannadatranslator.model.FactJson;
import com.ac.englishtokannadatranslator.model.ListItem;
import com.ac.englishtokannadatranslator.utils.AlarmReceiver;
import com.ac.englishtokannadatranslator.utils.AllInOneAdsUtils;
import com.ac.englishtokannadatranslator.utils.ConnectionDetector;
import com.ac.englishtokannadatranslator.utils.GlobalUtil;
import com.ac.englishtokannadatranslator.utils.MenuUtility;
import com.ac.englishtokannadatranslator.utils.NotificationScheduler;
import com.ac.englishtokannadatranslator.utils.ShareAndCopy;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Also acts as the billing handler, so the BillingProcessor built in setupBillingClient delivers
 * its initialized, purchased, restored and error callbacks to the methods at the bottom of this
 * class.
 */
public class KannadMainActivityNew extends AppCompatActivity implements BillingProcessor.IBillingHandler {
    TextView selected_word_txt, hindi_selected_word_txt;
    CardView voicecard, favcard, trasnlatecard, idimcrd, phracrd, snscrd, shrcrd, rtecrd, mracrd;
    LinearLayout listLayout;
    EditText searchEdt;
    ListView wordList;
    ImageView ic_mike, ic_clear, ic_gift_img, ic_header_img;
    RelativeLayout nativeAds;
    LinearLayout bannerViewAds;
    FrameLayout bannerAds;
    /**
     * Holds only the exit dialog built by setBackDialog, so onBackPressed can tell whether it is
     * showing. The upgrade dialog in askforAdsPremiume uses its own local variable and never lands
     * here.
     */
    Dialog dialog;
    AllInOneAdsUtils adsutils;
    /**
     * Request code for the speech recognizer, so onActivityResult can tell its result apart from
     * the billing flow's results.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    ScrollView scrollview_selection;
    TextView learnSpell;
    TextView todayFacts;
    /**
     * Starts empty and is only used for the first adapter in searchInit. Nothing in this class
     * adds to it, so later results come from fresh lists that the database returns.
     */
    List<ListItem> listItemList = new ArrayList<>();
    /**
     * Replaced on every non-empty text change. The item click handler reads from whichever adapter
     * is current, so positions always match the rows on screen.
     */
    WordListAdapter baseAdapter;

    DatabaseHelper dbhelper;

    private BillingProcessor bp;


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kannad_main_new);
        // Ads are initialized before AllInOneAdsUtils is built and before any of its load or show
        // calls further down.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_application_id));
        adsutils = new AllInOneAdsUtils(this);


        searchEdt = findViewById(R.id.searchEdt);
        selected_word_txt = findViewById(R.id.selected_word_txt);
        hindi_selected_word_txt = findViewById(R.id.hindi_selected_word_txt);
        voicecard = findViewById(R.id.voicecard);
        favcard = findViewById(R.id.favcard);
        trasnlatecard = findViewById(R.id.trasnlatecard);
        idimcrd = findViewById(R.id.idimcrd);
        phracrd = findViewById(R.id.phracrd);
        snscrd = findViewById(R.id.snscrd);
        shrcrd = findViewById(R.id.shrcrd);
        rtecrd = findViewById(R.id.rtecrd);
        mracrd = findViewById(R.id.mracrd);
        listLayout = findViewById(R.id.listLayout);
        wordList = findViewById(R.id.wordList);
        ic_mike = findViewById(R.id.ic_mike);
        ic_clear = findViewById(R.id.ic_clear);
        ic_gift_img = findViewById(R.id.ic_gift_img);
        ic_header_img = findViewById(R.id.ic_header_img);
        nativeAds = findViewById(R.id.nativeAds);
        bannerViewAds = findViewById(R.id.bannerViewAds);
        scrollview_selection = findViewById(R.id.scrollview_selection);
        learnSpell = findViewById(R.id.learnSpell);
        todayFacts = findViewById(R.id.text_facts);

        CustomAdsClass.loadAdsSettings(this);
        CustomAdsClass.checkVersionCode(this);

        // Must come before searchInit and startClickEvent, because both use dbhelper and
        // startClickEvent pulls random words from it straight away.
        initDB();

        searchInit();
        startClickEvent();
        setGsonFacts();
        adsutils.loadInterstitial();
        adsutils.loadOnlyAdmobNativeAds();
        setupBillingClient();

        ic_header_img.setOnClickListener(view -> this.askforAdsPremiume());

        // Banner and native ads are shown only while the ISADS_FREE preference is false. A
        // purchase sets it, and the new value is read again on the next onCreate.
        if(!UtilSharePref.getBoolean(UtilSharePref.ISADS_FREE)) {
            adsutils.showBannerAds(bannerViewAds);
            adsutils.showOnlyNativeAds(nativeAds);
        }


        animateBounceView(ic_gift_img);
        animateView(ic_header_img);
    }


    /**
     * Launches the system speech recognizer in free-form mode with the device's default locale.
     * The recognized text comes back through onActivityResult under REQ_CODE_SPEECH_INPUT.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.ThisisspeakinputtestingPropt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.NoevicesuppSpeechInput), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        LogM.showToast(this, "onActivityResult" + resultCode + " :: " + requestCode);
        // The billing library gets the first look at every result. Only results it does not claim
        // are passed to the superclass.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        // Runs whatever the billing check returned, so a speech result is still handled here.
        if (requestCode == REQ_CODE_SPEECH_INPUT && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Takes the first recognition hypothesis. Setting the text fires the TextWatcher, so
            // the database search runs just as if the user had typed it.
            searchEdt.setText(result.get(0));

            // Places the caret after the inserted text so further typing appends to it.
            searchEdt.setSelection(result.get(0).length());
        }

    }

    private void searchInit() {

        //init
        baseAdapter = new WordListAdapter(listItemList, getApplicationContext());
        wordList.setAdapter(baseAdapter);
        wordList.setTextFilterEnabled(true);

        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box holds at least one character.
                if (s.toString().length() > 0) {
                    ic_clear.setVisibility(View.VISIBLE);
                } else {
                    ic_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With text present, the result list replaces the home scroll view. With empty
                // text, the home view comes back and the list is hidden.
                if (s.length() > 0) {
                    Log.d("data", "s:" + s);

                    listLayout.setVisibility(View.VISIBLE);
                    scrollview_selection.setVisibility(View.GONE);
                    // Each change runs a new database query and a new adapter. For example, typing
                    // "c", "ca", "cat" runs three searches, and the list ends up showing the
                    // matches for "cat".
                    baseAdapter = new WordListAdapter(dbhelper.searchWords(s.toString()), getApplicationContext());
                    wordList.setAdapter(baseAdapter);
                    baseAdapter.notifyDataSetChanged();
                } else {
                    listLayout.setVisibility(View.GONE);
                    scrollview_selection.setVisibility(View.VISIBLE);

                }
            }
        });

        ic_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing through setText routes through afterTextChanged's empty branch, which
                // restores the home view.
                searchEdt.setText("");
            }
        });


        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The position is looked up in the current baseAdapter, which is the same one set
                // on wordList in afterTextChanged. The ListItem is put into the intent as the
                // "word" extra.
                final ListItem selectedItem = (ListItem) baseAdapter.getItem(position);
                Log.i("selectedItem", "=>" + selectedItem.EnglishWord);

                startActivity(new Intent(KannadMainActivityNew.this, KannadDetailActivity.class)
                        .putExtra("word", selectedItem));
                adsutils.loadInterstitial();

            }
        });
    }


    private void startClickEvent() {
        ic_mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptSpeechInput();
            }
        });
        voicecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The voice card starts the purchase flow, not speech input. Speech input is on
                // ic_mike.
                makePremium();
            }
        });
        todayFacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareAndCopy.shareDataUtils(KannadMainActivityNew.this, todayFacts.getText().toString());
            }
        });

        trasnlatecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current search text goes along as "headtranslation", so the online
                // translator opens with it prefilled, even when it is empty.
                Intent in = new Intent(KannadMainActivityNew.this, KannadOnlineTranslatorActivity.class);
                in.putExtra("headtranslation", searchEdt.getText().toString());
                startActivity(in);
                adsutils.showInterstitial();
            }
        });


        favcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(KannadMainActivityNew.this, FavouritListActivity.class));
                adsutils.loadInterstitial();
            }
        });

        idimcrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(KannadMainActivityNew.this, IdiomsListActivity.class));
                adsutils.loadInterstitial();
            }
        });

        phracrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same activity serves two cards, told apart by the "sentence" extra: "1" from
                // the phrase card, "2" from the sentence card below.
                startActivity(new Intent(KannadMainActivityNew.this, PharsesActivity.class).putExtra("sentence", "1"));
                adsutils.showInterstitial();
            }
        });
        snscrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(KannadMainActivityNew.this, PharsesActivity.class).putExtra("sentence", "2"));
            }
        });
        shrcrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuUtility(KannadMainActivityNew.this).shareApp();
            }
        });
        rtecrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new MenuUtility(KannadMainActivityNew.this).setRating();
            }
        });
        mracrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuUtility(KannadMainActivityNew.this).getMoreApp();
            }
        });
        learnSpell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(KannadMainActivityNew.this, LearnSpellActivity.class));
                adsutils.showInterstitial();

            }
        });


        // Three separate random draws, so the same word can come up more than once.
        ListItem wordselected = dbhelper.getRandomWord();
        ListItem wordselected1 = dbhelper.getRandomWord();
        ListItem wordselected2 = dbhelper.getRandomWord();
        // Builds text such as "a : x ,\n b : y ,\n c : z", pairing each English word with its
        // HindiWord field.
        String reminderData = wordselected.EnglishWord + " : " + wordselected.HindiWord + " ,\n " + wordselected1.EnglishWord + " : " + wordselected1.HindiWord + " ,\n " + wordselected2.EnglishWord + " : " + wordselected2.HindiWord;
        // The same reminder text and receiver are scheduled twice, with different numeric
        // arguments. This runs again on every onCreate because startClickEvent is called from
        // there.
        NotificationScheduler.setReminderWithData(this, AlarmReceiver.class, reminderData, 10, 30);
        NotificationScheduler.setReminderWithData(this, AlarmReceiver.class, reminderData, 22, 30);
    }

    public void animateBounceView(View v) {

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.bounceing);

        // INFINITE repeat keeps the animation looping until the view is cleared or the activity
        // goes away.
        anim.setRepeatCount(Animation.INFINITE);
        v.startAnimation(anim);

    }
    public void animateView(View v) {
        Animation aniFade = AnimationUtils.loadAnimation(this, R.anim.blink);
        aniFade.setRepeatCount(Animation.INFINITE);
        v.startAnimation(aniFade);

    }
    public void askforAdsPremiume() {
        // Local dialog that shadows the field of the same name, so onBackPressed does not see it.
        // Tapping outside or pressing back cancels it because it is cancelable.
        final Dialog dialog = new Dialog(KannadMainActivityNew.this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.ads_free_dialog_layout);

        TextView text = dialog.findViewById(R.id.free_ads);
        text.getPaint().setUnderlineText(true);
        Button dontup = dialog.findViewById(R.id.dontup);
        Button buyup = dialog.findViewById(R.id.buyup);

        dontup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        buyup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the purchase before dismissing. If billing is not ready, makePremium only
                // shows a toast.
                makePremium();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void initDB() {
        try {
            dbhelper = new DatabaseHelper(getApplicationContext());
            // The database is created first and only then opened. getRandomWord then supplies the
            // word shown on the home card.
            dbhelper.createDatabase();
            dbhelper.openDatabase();
            ListItem wordselected = dbhelper.getRandomWord();
            selected_word_txt.setText(wordselected.EnglishWord);
            hindi_selected_word_txt.setText(wordselected.HindiWord);
            Log.d("hindilng.ttf", "=>" + wordselected.EnglishWord + " DATA " + wordselected.HindiWord);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }


    public void makePremium() {
        // Purchases are refused until the BillingProcessor reports it is initialized. Otherwise
        // the user sees a "not ready" toast.
        if(bp.isInitialized()) {
            LogM.showToast(this, "make premiume");
            bp.purchase(this, GlobalUtil.PRODUCT_ID);
        } else {
            Toast.makeText(getApplicationContext(), "Billing Client not ready", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back works in stages. With "cat" in the box, the first press only clears it. The next
        // press dismisses the exit dialog if it is showing, and otherwise opens it.
        if (searchEdt.getText().toString().length() > 0) {
            searchEdt.setText("");
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            } else {
                setBackDialog();
            }
        }
    }


    @Override
    protected void onStart() {

        super.onStart();
    }

    public void setBackDialog() {


        // A new exit dialog is built on each call and kept in the field, which is how
        // onBackPressed knows to dismiss it on a later press.
        dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.mainpopup);
        TextView dontexi = dialog.findViewById(R.id.dontexi);
        dontexi.getPaint().setUnderlineText(true);
        RelativeLayout nativeAds = dialog.findViewById(R.id.native_adstwo);
        View extscncl = dialog.findViewById(R.id.extscncl);
        View extsok = dialog.findViewById(R.id.extsok);
        extscncl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        extsok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity below it in the same
                // task, which exits the app's screen stack.
                finishAffinity();
            }
        });
        dontexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuUtility(KannadMainActivityNew.this).setRating();

            }
        });

        // Loads a native ad into the dialog's own container. This happens even when ISADS_FREE is
        // set, because the preference is not checked here.
        adsutils.showOnlyNativeAds(nativeAds);


        dialog.show();
    }

    public void setGsonFacts() {
        Gson gson = new Gson();
        // Reads facts.json from the app assets and maps it onto FactJson with Gson.
        String jsonString = ConnectionDetector.loadJSONFromAsset(this, "facts.json");
        FactJson factJson = gson.fromJson(jsonString, FactJson.class);
        // nextInt(size) returns 0 to size-1, so with 5 facts the index is 0–4. An empty facts list
        // makes nextInt throw IllegalArgumentException.
        int factIndex = new Random().nextInt(factJson.getFacts().size());
        String data = factJson.getFacts().get(factIndex).getData();
        todayFacts.setText(data);
        Log.e("data", "==>" + factJson.getFacts().size() + "  ::: " + data);
    }

    @Override
    public void onDestroy() {
        // Releases the billing connection before the activity is torn down. The null check covers
        // teardown before setupBillingClient has run.
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBillingInitialized() {

        LogM.showToast(this, "++onBillingInitialized++");
        LogM.d("purchase","::onBillingInitialized");
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        LogM.showToast(this, "++onProductPurchased++");
        Toast.makeText(getApplicationContext(), "Thank you for purchase !!!", Toast.LENGTH_SHORT).show();
        LogM.d("purchase","::" + productId);
        // Persists the ad-free flag. The onCreate check only reads it on the next launch, so this
        // session's ad views stay as they are.
        UtilSharePref.setBoolean(UtilSharePref.ISADS_FREE, true);

        // Ad calls are wrapped so that an ad failure cannot break the purchase callback.
        try {
            adsutils.showBannerAds(bannerViewAds);
            adsutils.showOnlyNativeAds(nativeAds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        LogM.showToast(this, "++onPurchaseHistoryRestored++");

        // The flag is set to true first, and the isPurchased check below then decides its final
        // value.
        UtilSharePref.setBoolean(UtilSharePref.ISADS_FREE, true);

        // If the product is not owned, the upgrade dialog is shown and the flag is reset to false.
        // If it is owned, the flag stays true.
        if (bp.isPurchased(GlobalUtil.PRODUCT_ID)) {
            LogM.d("onPurchase", "onPurchaseHistoryRestored():");
            UtilSharePref.setBoolean(UtilSharePref.ISADS_FREE, true);
        } else {
            LogM.d("onPurchase", "onPurchaseHistoryRestored(): Havn't bought premium yet.");
            askforAdsPremiume();
            Toast.makeText(this, "Purchase Restored", Toast.LENGTH_SHORT).show();
            UtilSharePref.setBoolean(UtilSharePref.ISADS_FREE, false);
        }

        try {
            adsutils.showBannerAds(bannerViewAds);
            adsutils.showOnlyNativeAds(nativeAds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        LogM.showToast(this, "++onBillingError++");
        Toast.makeText(this, "Purchase Error", Toast.LENGTH_SHORT).show();
        // Any billing error clears the ad-free flag, whatever its earlier value was.
        UtilSharePref.setBoolean(UtilSharePref.ISADS_FREE, false);
        LogM.d("purchase","::onBillingError");

    }
    void setupBillingClient() {
        // Passes this activity as the handler, so all billing callbacks come back to the methods
        // above. initialize must follow the constructor before isInitialized can turn true.
        bp = new BillingProcessor(this, GlobalUtil.GOOGLELICENCEKEY, this);
        bp.initialize();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
