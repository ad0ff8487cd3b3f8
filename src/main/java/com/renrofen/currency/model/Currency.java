/*
 * Value object for one currency entry: code, country, currency name and a flag Drawable. As a
 * Parcelable it writes and reads only the three strings, in the order code, country, currencyName.
 * A copy rebuilt from a Parcel therefore has a null flag.
 */
package com.renrofen.currency.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class Currency implements Parcelable {

    public String code;
    public String country;
    public String currencyName;
    /**
     * Never written to a Parcel, so it is lost when a Currency crosses a Parcel boundary.
     */
    Drawable flag;


    /**
     * Reads must follow the same order writeToParcel uses, or the fields are swapped.
     */
    protected Currency(Parcel in) {
        code = in.readString();
        country = in.readString();
        currencyName = in.readString();
    }

    public Currency() {

    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Drawable getFlag() {
        return flag;
    }

    public void setFlag(Drawable flag) {
        this.flag = flag;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(code);
        parcel.writeString(country);
        parcel.writeString(currencyName);
    }

    /**
     * Android finds this field by name to rebuild Currency objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Currency> CREATOR = new Parcelable.Creator<Currency>() {

        @Override
        public Currency createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Currency[] newArray(int i) {
            return newArrayOf(i);
        }

        public Currency readFromParcel(Parcel parcel) {
            return new Currency(parcel);
        }

        // Returns an array of length i whose slots are all null.
        public Currency[] newArrayOf(int i) {
            return new Currency[i];
        }
    };
}
