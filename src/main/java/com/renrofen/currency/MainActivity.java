/*
 * Builds one Currency per index of three parallel string arrays, with a flag drawable looked up
 * from the code, and shares that one list between a spinner and a filterable RecyclerView. The
 * spinner's position always indexes the full list, so a tapped row, which may come from a filtered
 * list, is mapped back through indexOf before it is selected. A spinner selection writes the code
 * to the preferences under SELECTED_CURRENCY, and onCreate reads it back, before attaching that
 * listener, to restore the last choice.
 */
package com.renrofen.currency;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.renrofen.currency.adapter.CurrencyAdapter;
import com.renrofen.currency.adapter.CurrencySpinnerAdapter;
import com.renrofen.currency.model.Currency;
import com.renrofen.currency.util.PreferenceUtils;
import com.renrofen.currency.util.PressAlphaTouchListener;
import com.renrofen.currency.util.PressHighlightTouchListener;
import com.renrofen.currency.util.RecyclerItemClickListener;

import java.util.ArrayList;

/**
 * Lists the currencies of res/values, narrows them by the search field, and keeps the chosen one
 * in the spinner and in the preferences, so that it is chosen again at the next start.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Preference key shared by the read in onCreate and the write in the spinner listener;
     * changing it loses any stored choice.
     */
    static final String SELECTED_CURRENCY = "selected_currency";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String[] codes = getResources().getStringArray(R.array.currency_codes);
        String[] countries = getResources().getStringArray(R.array.currency_countries);
        String[] names = getResources().getStringArray(R.array.currency_names);
        final ArrayList<Currency> currencies = new ArrayList<>();
        // The three arrays are read by the same index, so countries and names must be at least as
        // long as codes, or this loop throws.
        for (int i = 0; i < codes.length; i++) {
            Currency currency = new Currency();
            currency.setCode(codes[i]);
            currency.setCountry(countries[i]);
            // For the code "USDEUR", characters 3 and 4 give "EU", so the flag set below is the
            // drawable named "eu"; a code shorter than five characters makes substring throw.
            currency.setCurrencyName(names[i]);
            // The same rule as CurrencyAdapter's: the lower-cased characters 3-4 of the code
            currency.setFlag(ContextCompat.getDrawable(this, getResources().getIdentifier(
                    codes[i].substring(3, 5).toLowerCase(), "drawable", getPackageName())));
            currencies.add(currency);
        }

        final Spinner spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setAdapter(new CurrencySpinnerAdapter(this, currencies));
        String selected = PreferenceUtils.getPreference(this, SELECTED_CURRENCY);
        // The loop does not stop at a match, so with duplicate codes the last one wins; if nothing
        // matches, the spinner keeps its first item.
        for (int i = 0; i < currencies.size(); i++) {
            if (currencies.get(i).getCode().equals(selected)) {
                spinner.setSelection(i);
            }
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner adapter was given the unfiltered list, so position indexes
                // currencies directly.
                PreferenceUtils.putPreference(MainActivity.this, SELECTED_CURRENCY,
                        currencies.get(position).getCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner.setOnTouchListener(new PressAlphaTouchListener());

        final CurrencyAdapter adapter = new CurrencyAdapter(this, currencies, 1);
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            // Selecting in the spinner also fires its listener, so a tap both moves the spinner
            // and stores the tapped code.
            @Override
            public void onItemClick(View view, int position) {
                // The list may be filtered: the tapped row is found among the adapter's items.
                spinner.setSelection(currencies.indexOf(adapter.getItems().get(position)));
            }
        }));

        EditText search = (EditText) findViewById(R.id.search);
        search.setOnTouchListener(new PressHighlightTouchListener(this));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change with the whole current text, so clearing the field passes
                // an empty query, which shows every currency again.
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
