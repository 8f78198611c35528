/*
 * Prefills the input from the "headtranslation" extra and, on a tap, sends the trimmed text to
 * TranslateService with the language arguments "en" and "kn", then shows the joined result or a
 * failure toast. An empty input stops before any request is made.
 */
package com.ac.englishtokannadatranslator.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtokannadatranslator.R;
import com.ac.englishtokannadatranslator.api.TranslateService;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Translates the typed English text to Kannada through TranslateService at BASE_URL.
 */
public class KannadOnlineTranslatorActivity extends AppCompatActivity {
    public static String BASE_URL = "http://127.0.0.1:8080/";
    EditText inputEdt;
    TextView outputTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kannad_online_translator);
        inputEdt = findViewById(R.id.edt_input);
        outputTxt = findViewById(R.id.txt_output);
        inputEdt.setText(getIntent().getStringExtra("headtranslation"));

        findViewById(R.id.btn_translate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translate(inputEdt.getText().toString().trim());
            }
        });
    }

    private void translate(String text) {
        if (text.isEmpty()) {
            Toast.makeText(this, "Please enter text to translate", Toast.LENGTH_SHORT).show();
            return;
        }
        // A service is built per request and reads BASE_URL at that moment; callbackExecutor runs
        // onResponse and onFailure on the UI thread so they can touch views.
        TranslateService service = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(this::runOnUiThread)
                .build()
                .create(TranslateService.class);
        service.translate("gtx", "t", "en", "kn", text).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    StringBuilder kannada = new StringBuilder();
                    // The reply's first element is read as a list of segments, each an array whose
                    // first entry is translated text, and the segments are joined in order; for
                    // [[["A","a"],["B","b"]]] the output is AB.
                    for (JsonElement part : response.body().getAsJsonArray().get(0).getAsJsonArray()) {
                        kannada.append(part.getAsJsonArray().get(0).getAsString());
                    }
                    outputTxt.setText(kannada.toString());
                } catch (RuntimeException e) {
                    failed();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                failed();
            }
        });
    }

    private void failed() {
        Toast.makeText(this, "Translation failed, please try again", Toast.LENGTH_SHORT).show();
    }
}
