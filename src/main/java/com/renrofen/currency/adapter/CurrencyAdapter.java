/*
 * Shows a list of Currency objects in a RecyclerView and lets the list be narrowed by a search
 * string. Each row is inflated from spinner_layout and shows three upper-cased characters of the
 * code, the currency name and a flag drawable looked up by name. filter always searches allItems,
 * writes the matches into filteredItems and then points items at that list, so getItemCount,
 * binding and getItems all follow the latest filter. The constructor makes items and allItems the
 * same list object, so the full list is shown until filter is first called.
 */
package com.renrofen.currency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrofen.currency.R;
import com.renrofen.currency.model.Currency;

import java.util.ArrayList;
import java.util.Locale;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder> {

    private static final String TAG = CurrencyAdapter.class.getSimpleName();
    /**
     * The list currently on screen; binding and getItemCount read it by position.
     */
    ArrayList<Currency> items = new ArrayList<>();
    ArrayList<Currency> filteredItems = new ArrayList<>();
    /**
     * The full list that filter searches, left unchanged by filtering.
     */
    ArrayList<Currency> allItems = new ArrayList<>();
    private Context context;
    private int mode = 1;
    public String query = new String();
    private Object selected;

    @Override
    public CurrencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCurrencyViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CurrencyViewHolder holder, int position) {
        bindCurrencyViewHolder(holder, position);
    }

    public class CurrencyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView currencyNameView;
        public ImageView flagView;
        public LinearLayout rootView;

        public CurrencyViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.name);
            currencyNameView = (TextView) itemView.findViewById(R.id.currencyname);
            flagView = (ImageView) itemView.findViewById(R.id.image);
            rootView = (LinearLayout) itemView.findViewById(R.id.country_item_rootview);
            itemView.setClickable(true);

        }
    }

    /**
     * items and allItems both refer to the caller's list, so the first display shows every entry.
     */
    public CurrencyAdapter(Context context, ArrayList<Currency> items, int mode) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.mode = mode;
    }

    public CurrencyViewHolder createCurrencyViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.spinner_layout, parent, false);

        return new CurrencyViewHolder(v);
    }


    public void bindCurrencyViewHolder(CurrencyViewHolder holder, int position) {
        Currency mModel = items.get(position);
        // The code must be at least six characters long; for a code such as "USDEUR", substring(3,
        // 6) gives "EUR".
        holder.nameView.setText(mModel.getCode().substring(3, 6).toUpperCase());
        holder.currencyNameView.setText(mModel.getCurrencyName());

        Log.e(TAG, "mModel.getCurrencyName() : " + mModel.getCode());
        // The flag drawable is named after the lower-cased characters 3-5 of the code, plus "0" for TRY
        if (mModel.getCode().substring(3, 6).equalsIgnoreCase("TRY")) {
            int flag = context.getResources().getIdentifier(mModel.getCode().substring(3, 5).toLowerCase() + "0", "drawable", context.getPackageName());
            holder.flagView.setBackgroundResource(flag);
        } else {
            // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
            // then clears the flag background.
            int drawable = context.getResources().getIdentifier(mModel.getCode().substring(3, 5).toLowerCase(), "drawable", context.getPackageName());
            holder.flagView.setBackgroundResource(drawable);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An empty query shows every item. Otherwise it keeps items whose lower-cased currencyName
     * contains the lower-cased query, so "eur" matches "Euro". Both sides are lower-cased with the
     * default locale.
     */
    public void filter(String s) {
        String charText = s.toLowerCase(Locale.getDefault());
        // The index of selected is only logged and has no effect on the filtering.
        if (items.indexOf(selected) == -1) {
            Log.e(TAG, "Object not found in List");
        } else {
            Log.i(TAG, "" + items.indexOf(selected));
        }
        // After an earlier filter, items is this same list, so clearing it also empties what is
        // shown until notifyDataSetChanged runs.
        filteredItems.clear();
        if (charText.length() == 0) {
            filteredItems.addAll(allItems);
        } else {
            filteredItems.clear();
            for (Currency currency : allItems) {
                if (currency.currencyName.toLowerCase(Locale.getDefault()).contains(
                        charText)
                        ) {
                    filteredItems.add(currency);
                }
            }
        }
        // From here on, items and filteredItems are one object.
        items = filteredItems;
        notifyDataSetChanged();

    }

    /**
     * Returns the filtered list when a filter is active, not allItems.
     */
    public ArrayList<Currency> getItems() {
        return items;
    }

}
