/*
 * Drives MainActivity under Robolectric against the app's own resources, whose six currencies put
 * EUR at index 1, a pound at index 2 and two dollars among the rest. JUnit creates a fresh
 * instance per test, so the field initializers build and resume a new activity each time and look
 * up its list, spinner and search field. Helpers send touches to a view's centre and type queries,
 * idling the main looper so posted updates land before the asserts read child views.
 */
package com.renrofen.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final RecyclerView list = activity.findViewById(R.id.list);
    private final Spinner spinner = activity.findViewById(R.id.spinner);
    private final EditText search = activity.findViewById(R.id.search);

    /**
     * The view's centre keeps the event inside its bounds; the event comes from a pool and is
     * recycled after dispatch.
     */
    private static void touch(View view, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private void search(String query) {
        search.setText(query);
        // Runs any posted work, such as the relayout after the adapter changes, before children
        // are counted.
        ShadowLooper.idleMainLooper();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startListsEveryCurrency() {
        assertNotNull(activity.getSupportActionBar());
        assertEquals(6, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("EUR", text(row, R.id.name));
        assertEquals("Euro", text(row, R.id.currencyname));
        assertNotNull(row.findViewById(R.id.image).getBackground());
        // With no stored choice, the spinner stays at its first item.
        assertEquals(0, spinner.getSelectedItemPosition());
    }

    @Test
    public void searchMatchesNamesCaseInsensitively() {
        search("EURO");
        assertEquals(1, list.getChildCount());
        assertEquals("Euro", text(list.getChildAt(0), R.id.currencyname));
    }

    @Test
    public void emptySearchRestoresEveryCurrency() {
        search("dollar");
        assertEquals(2, list.getChildCount());
        search("");
        assertEquals(6, list.getChildCount());
    }

    @Test
    public void tappedRowOfFilteredListBecomesChosen() {
        search("pound");
        View row = list.getChildAt(0);
        // Down and up 10 ms apart, 5 px inside the first row, make a short tap for the item click
        // listener.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, row.getX() + 5, row.getY() + 5, 0);
        MotionEvent up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, row.getX() + 5, row.getY() + 5, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        // Position 2 rather than 0 shows the filtered row was mapped back to its place in the full
        // list.
        assertEquals(2, spinner.getSelectedItemPosition());
    }

    @Test
    public void spinnerShowsNameOnlyInDropDownRows() {
        View closed = spinner.getSelectedView();
        // The closed spinner shows the full code, here USDUSD for the first entry, and hides the
        // currency name, while drop-down rows show both.
        assertEquals("USDUSD", text(closed, R.id.name));
        assertNotNull(closed.findViewById(R.id.image).getBackground());
        assertEquals(View.GONE, closed.findViewById(R.id.currencyname).getVisibility());
        View dropDown = spinner.getAdapter().getDropDownView(1, null, spinner);
        assertEquals("USDEUR", text(dropDown, R.id.name));
        assertEquals("Euro", text(dropDown, R.id.currencyname));
        assertEquals(View.VISIBLE, dropDown.findViewById(R.id.currencyname).getVisibility());
    }

    @Test
    public void chosenCurrencyIsChosenAgainAtNextStart() {
        spinner.setSelection(3);
        // Lets the selection callback run, so the code is stored before the second activity reads
        // it in onCreate.
        ShadowLooper.idleMainLooper();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, ((Spinner) next.findViewById(R.id.spinner)).getSelectedItemPosition());
    }

    @Test
    public void pressedSpinnerDims() {
        touch(spinner, MotionEvent.ACTION_DOWN);
        // A delta of 0 demands exactly 0.7 while pressed and exactly 1 after release.
        assertEquals(.7f, spinner.getAlpha(), 0);
        touch(spinner, MotionEvent.ACTION_UP);
        assertEquals(1f, spinner.getAlpha(), 0);
    }

    @Test
    public void pressedSearchIsHighlighted() {
        Drawable background = search.getBackground();
        touch(search, MotionEvent.ACTION_DOWN);
        int lightBlue = activity.getResources().getColor(R.color.light_blue);
        // While pressed, the background is a light blue ColorDrawable and the text is white; on
        // release the same original background object returns and the text turns light blue.
        assertEquals(lightBlue, ((ColorDrawable) search.getBackground()).getColor());
        assertEquals(activity.getResources().getColor(R.color.white), search.getCurrentTextColor());
        touch(search, MotionEvent.ACTION_UP);
        assertSame(background, search.getBackground());
        assertEquals(lightBlue, search.getCurrentTextColor());
    }

    @Test
    public void cancelledPressRestoresViews() {
        Drawable background = search.getBackground();
        touch(spinner, MotionEvent.ACTION_DOWN);
        // A cancel must undo the press just as a release does, since a touch can end either way.
        touch(spinner, MotionEvent.ACTION_CANCEL);
        assertEquals(1f, spinner.getAlpha(), 0);
        touch(search, MotionEvent.ACTION_DOWN);
        touch(search, MotionEvent.ACTION_CANCEL);
        assertSame(background, search.getBackground());
        assertEquals(1f, search.getAlpha(), 0);
    }

    @Test
    public void codeUsesLatoFontAsset() {
        TextView code = list.getChildAt(0).findViewById(R.id.name);
        ShadowLegacyTypeface typeface = Shadow.extract(code.getTypeface());
        // The legacy typeface shadow records the asset path as the family name, so this checks
        // which file the code TextView was given.
        assertEquals("loto_black.ttf", typeface.getFontDescription().getFamilyName());
    }
}
