/*
 * Supplies Currency rows to a spinner-style AdapterView, reusing the spinner_layout row with a
 * view holder stored in each view's tag. getView builds the closed selection view with the code
 * and flag and hides the currency name. getDropDownView builds dropdown rows with the name
 * visible. Both methods overwrite the shared holder and currentItem fields and set text to the
 * country of the row rendered last.
 */
package com.renrofen.currency.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrofen.currency.R;
import com.renrofen.currency.model.Currency;

import java.util.ArrayList;

public class CurrencySpinnerAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private int mode = 1;
    /**
     * Holds the country of whichever row was rendered most recently by either method, which need
     * not be the selected row.
     */
    public String text = new String();

    ArrayList<Currency> items;


    @Override
    public Object getItem(int i) {
        return itemAt(i);
    }

    public CurrencySpinnerAdapter(Context context, ArrayList<Currency> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    public Currency itemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so ids do not tell rows apart.
        return 0;
    }

    /**
     * These fields are overwritten on each render and only describe the row being built at that
     * moment.
     */
    SpinnerHolder holder;
    Currency currentItem;

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        currentItem = itemAt(pos);
        // A new view is inflated and its holder cached in the tag. A recycled view gets its holder
        // back from the tag instead of repeating the lookups.
        if (view == null) {
            holder = new SpinnerHolder();
            view = this.inflater.inflate(R.layout.spinner_layout, parent, false);

            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.currencyNameView = (TextView) view.findViewById(R.id.currencyname);
            holder.flagView = (ImageView) view.findViewById(R.id.image);

            // The closed spinner shows only code and flag; the name is still set further down but
            // stays hidden.
            holder.currencyNameView.setVisibility(View.GONE);
            view.setTag(holder);

        } else {
            holder = (SpinnerHolder) view.getTag();
        }

        holder.nameView.setText(currentItem.getCode());
        holder.currencyNameView.setText(currentItem.getCurrencyName());
        // The flag is only set through setFlag, so a Currency without one leaves the background
        // null here.
        holder.flagView.setBackground(currentItem.getFlag());
        text = currentItem.getCountry();
        return view;
    }

    @Override
    public View getDropDownView(int pos, View view, ViewGroup parent) {
        // Builds rows the same way as getView, but keeps the currency name visible in the dropdown
        // list.
        currentItem = itemAt(pos);
        if (view == null) {
            holder = new SpinnerHolder();
            view = this.inflater.inflate(R.layout.spinner_layout, parent, false);

            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.currencyNameView = (TextView) view.findViewById(R.id.currencyname);
            holder.flagView = (ImageView) view.findViewById(R.id.image);
            view.setTag(holder);

        } else {
            holder = (SpinnerHolder) view.getTag();
        }

        holder.nameView.setText(currentItem.getCode());
        holder.currencyNameView.setText(currentItem.getCurrencyName());
        holder.flagView.setBackground(currentItem.getFlag());
        text = currentItem.getCountry();
        return view;
    }


    /**
     * Caches the row's child views so recycled rows skip the lookups by id.
     */
    private class SpinnerHolder {
        TextView nameView;
        TextView currencyNameView;
        ImageView flagView;
    }


}
