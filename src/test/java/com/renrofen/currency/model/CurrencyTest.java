/*
 * Round-trips a Currency through a Parcel: the written text fields come back, but the flag
 * drawable set here is not carried and reads back as null.
 */
package com.renrofen.currency.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrencyTest {

    @Test
    public void travelsThroughParcelWithoutFlag() {
        Currency currency = new Currency();
        currency.setCode("USDEUR");
        currency.setCountry("European Union");
        currency.setCurrencyName("Euro");
        currency.setFlag(new ColorDrawable());

        Parcel parcel = Parcel.obtain();
        currency.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound to 0 before CREATOR reads.
        parcel.setDataPosition(0);
        Currency copy = Currency.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("USDEUR", copy.getCode());
        assertEquals("European Union", copy.getCountry());
        assertEquals("Euro", copy.getCurrencyName());
        assertNull(copy.getFlag());
    }
}
