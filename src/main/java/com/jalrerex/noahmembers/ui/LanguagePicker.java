/*
 * Dialog fragment that lists four or five content languages read from the "contentLanguage" object
 * inside the OPTIONS preference, lets the user filter them by typing, and reports the tapped name
 * to a listener. onCreateView fills two lists: selectedLangList keeps every language, while
 * langList is what the adapter shows and search rebuilds it from selectedLangList. A caller
 * creates the dialog with newInstance and registers a listener through setListenersetListener;
 * without one, taps do nothing.
 */
package com.jalrerex.noahmembers.ui;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.jalrerex.noahmembers.R;
import com.jalrerex.noahmembers.adapters.ReferLanguageAdapter;
import com.jalrerex.noahmembers.models.GlobalItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LanguagePicker extends DialogFragment implements Comparator<GlobalItem> {
    private static final String PREF_NAME = "USER_PREFERENCES";

    private static final String TAG = LanguagePicker.class.getSimpleName();
    private LanguagePickerListener languagePickerListener;
    private EditText searchEditText;
    private ListView categoryListView;
    /**
     * The list shown; the adapter holds this same object, so search clears and refills it in
     * place, then notifies the adapter.
     */
    List<String> langList;
    SharedPreferences sharedPreferences;
    /**
     * Every language loaded in onCreateView; search reads from it but never removes entries.
     */
    List<String> selectedLangList = new ArrayList<String>();
    String optionsKey = "";
    Gson gson = new Gson();

    private ReferLanguageAdapter adapter;

    /**
     * Stores optionKey in the fragment arguments, from which onCreateView reads it into
     * optionsKey.
     */
    public static LanguagePicker newInstance(String optionKey) {
        LanguagePicker languagePicker = new LanguagePicker();
        Bundle bundle = new Bundle();
        bundle.putString("optionKey", optionKey);
        languagePicker.setArguments(bundle);
        return languagePicker;
    }

    public interface LanguagePickerListener {
        void onSelectMember(String memberName);
    }

    /**
     * Rebuilds langList from selectedLangList by case-insensitive substring match, e.g. text "EN"
     * keeps "English". The typed text is lowercased with the default locale, which the annotation
     * allows.
     */
    @SuppressLint("DefaultLocale")
    private void search(String text) {
        langList.clear();
        for (int i = 0; i < selectedLangList.size(); i++) {
            String data = selectedLangList.get(i).toString();
            if (data.toLowerCase(Locale.ENGLISH).contains(text.toLowerCase())) {
                langList.add(data);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int compare(GlobalItem o1, GlobalItem o2) {
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_picker, null);
        Bundle args = getArguments();
        Log.d(TAG, "onCreateView");
        langList = new ArrayList<String>();
        sharedPreferences = getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Title and size are applied only when arguments exist; newInstance sets only optionKey,
        // so dialogTitle reads as null unless a caller adds it.
        if (args != null) {
            Log.d(TAG, "Coming in???");
            String dialogTitle = args.getString("dialogTitle");
            getDialog().setTitle(dialogTitle);
            optionsKey = args.getString("optionKey");
            int width = getResources().getDimensionPixelSize(R.dimen.cp_dialog_width);
            int height = getResources().getDimensionPixelSize(R.dimen.cp_dialog_height);
            getDialog().getWindow().setLayout(width, height);
        }
        Log.d(TAG, "Options Key -> " + optionsKey);
        try {
            String options = sharedPreferences.getString("OPTIONS", "");
            // An empty OPTIONS string makes fromJson return null, so the next call throws and the
            // catch returns the view with no adapter or listeners.
            JsonObject jsonObject = gson.fromJson(options, JsonObject.class);
            Log.d(TAG, gson.toJson(jsonObject));
            JsonObject domain = jsonObject.getAsJsonObject("contentLanguage");
            Log.d(TAG, "onCreateView: jsonObject::" + gson.toJson(domain));
            // Keys "1" to "4" are required, and a missing one throws and skips all setup below;
            // key "5" is optional.
            String lang1 = domain.get("1").getAsString();
            String lang2 = domain.get("2").getAsString();
            String lang3 = domain.get("3").getAsString();
            String lang4 = domain.get("4").getAsString();
            langList.add(0, lang1);
            langList.add(1, lang2);
            langList.add(2, lang3);
            langList.add(3, lang4);
            if (domain.has("5")) {
                String lang5 = domain.get("5").getAsString();

                langList.add(4, lang5);
            }
            // Copied before any filtering, so search can bring back entries it removed from
            // langList.
            selectedLangList.addAll(langList);
            searchEditText = (EditText) view
                    .findViewById(R.id.country_code_picker_search);
            categoryListView = (ListView) view
                    .findViewById(R.id.country_code_picker_listview);
            adapter = new ReferLanguageAdapter(getActivity(), langList);

            categoryListView.setAdapter(adapter);


            categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    if (languagePickerListener != null) {
                        // i indexes the filtered langList, so the name reported is the one shown
                        // in that row.
                        String category = langList.get(i);
                        languagePickerListener.onSelectMember(category);

                    }
                }
            });

            searchEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                          int arg3) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int arg1,
                                              int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Filtering runs after each edit, on the field's full text.
                    search(editable.toString());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public void setListenersetListener(LanguagePickerListener listener) {
        this.languagePickerListener = listener;
    }


}
