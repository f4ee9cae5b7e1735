/*
 * Runs a verse search on each text change, on the Enter key or Done action, and on the search
 * icon, all through performSearch. performSearch reads the edit text, stores the keyword and the
 * result rows in QuranHelper's static fields, and replaces the adapter of the shared
 * QuranHelper.resultListView each time. onCreate must assign that list view and the other views
 * before its final performSearch(false), because the search writes to them directly. When a row is
 * tapped, its page is read back by position from QuranHelper.searchResults.
 */
package com.dravevio.quranmosabaa.Views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravevio.quran.offline.mosabaa.R;
import com.dravevio.quranmosabaa.Parameters.QuranHelper;
import com.dravevio.quranmosabaa.adapters.SearchResultsAdapter;
import com.dravevio.quranmosabaa.database.DatabaseQuery;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Searches the text1 column of the ayati table as the user types. Tapping a result returns that
 * row's page to MainActivity with result code 100 in the "page" extra.
 */
public class SearchActivity extends Activity {

    EditText searchEditText;
    ImageView searchButton;
    TextView resultsCountTextView;
    LinearLayout separatorLayout;
    /**
     * Minimum keyword length in characters. Anything shorter clears the results instead of
     * querying: "ab" (length 2) is rejected, and "abc" (length 3) is searched.
     */
    int minQueryLength = 3;

    /**
     * userInitiated is true for the icon and for Enter or Done, and false for typing and startup.
     * Only user-initiated calls show the too-short toast and hide the keyboard, so typing stays
     * silent.
     */
    public void performSearch(boolean userInitiated) {

        String keyword = searchEditText.getText().toString();

        // Stored before the length check, so QuranHelper.searchKeyword holds the current text even
        // when it is too short to search.
        QuranHelper.searchKeyword = keyword;

        String messageTxt = "الرجاء البحث باستعمال كلمة من ثلاثة حروف أو أكثر";

        if (keyword.length() < minQueryLength) {
            if (userInitiated) {
                Toast.makeText(this, messageTxt, Toast.LENGTH_LONG).show();
            }
            resultsCountTextView.setText("");
            separatorLayout.setVisibility(View.GONE);
            // An empty adapter replaces any earlier result rows, so they don't stay on screen
            // after the text is shortened.
            QuranHelper.resultListView.setAdapter(new SearchResultsAdapter(this, R.layout.item_search, R.id.searchItem_textView_id,new String[] {}));
            return;
        }

        if (userInitiated) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
        }

        // Single quotes are doubled so the keyword stays inside the SQL string literal
        String query = "select * from ayati where text1 like '%" + keyword.replace("'", "''") + "%'";

        // Returns every ayati row whose text1 contains the keyword anywhere. A null result takes
        // the else branch below, while an empty non-null list takes the count branch.
        ArrayList<HashMap<String, String>> results = DatabaseQuery.queryList(query);
        QuranHelper.searchResults = results;


        if (results != null) {

            int count = QuranHelper.searchResults.size();
            String text;

            // Picks the wording by count: one, two, 3 to 10, and above 10. A count of 0 also lands
            // in the third branch and shows "0 نتائج"; a count of 25 shows "25 نتيجة".
            if (count == 1) {
                text = "نتيجة واحدة";
            } else if (count == 2) {
                text = "نتيجتين";
            } else if (count <= 10) {
                text = count + " نتائج";
            } else {
                text = count + " نتيجة";
            }

            resultsCountTextView.setText(text);
            separatorLayout.setVisibility(View.VISIBLE);
            // The array holds only nulls; the one thing taken from it here is its length, the
            // result count.
            QuranHelper.resultListView.setAdapter(new SearchResultsAdapter(this, R.layout.item_search, R.id.searchItem_textView_id, new String[QuranHelper.searchResults.size()]));
            QuranHelper.resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent returnIntent = new Intent(getApplicationContext(), MainActivity.class);

                    // position indexes the latest search's list, because every search overwrites
                    // QuranHelper.searchResults before this listener can fire.
                    int page = QuranHelper.parseIntSafe(QuranHelper.searchResults.get(position).get("page"));
                    returnIntent.putExtra("page", page);
                    setResult(100, returnIntent);
                    finish();
                }
            });

        } else {
            resultsCountTextView.setText("قم بالبحث باستعمال كلمات أخرى");
            separatorLayout.setVisibility(View.GONE);
            QuranHelper.resultListView.setAdapter(new SearchResultsAdapter(this, R.layout.item_search, R.id.searchItem_textView_id, new String[] {}));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // While this screen is open, anything reading QuranHelper.mainActivity or appContext gets
        // this activity.
        QuranHelper.mainActivity = this;
        QuranHelper.appContext = this;

        QuranHelper.resultListView = (ListView) findViewById(R.id.search_listView);
        resultsCountTextView = (TextView) findViewById(R.id.search_textView_resultsCount);
        separatorLayout = (LinearLayout) findViewById(R.id.search_linearLayout_separator);

        searchEditText = (EditText) findViewById(R.id.search_editText_search);

        // The text is cleared before the listeners are attached, so this change triggers no
        // search.
        searchEditText.setText("");
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Both the hardware Enter key and the Done action count as a user search.
                // Returning false in both cases leaves the editor's default action handling in
                // place.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    performSearch(true);
                    return false;
                }
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No-op
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the text reaches three characters, every keystroke runs a database query.
                performSearch(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No-op
            }
        });


        searchButton = (ImageView) findViewById(R.id.search_imageView_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performSearch(true);
            }
        });

        // The startup call runs with empty text and shows the empty state without a toast.
        performSearch(false);
    }
}
