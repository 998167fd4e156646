/*
 * Tests for the search form, the no-network check, listing links and the help screen. searchForm
 * opens SearchActivity from the drawer and waits for the city spinner to fill. results then checks
 * that the search intent asks for the "buy" screen, that the old MainActivity is finishing, and
 * builds a new MainActivity that shows BuyProperties. RuntimeHelper asks the package manager which
 * activity an intent would open, which tests the app's link routing without starting anything.
 */
package welvenor.rightdeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.appyvet.materialrangebar.RangeBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gr.caltalor.michaelprimez.searchablespinner.SearchableSpinner;
import welvenor.rightdeed.SearchFolder.SearchActivity;
import welvenor.rightdeed.SearchFolder.SearchById;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ServerTest {

    private static SearchActivity searchForm(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.nav_search);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The city list comes from the server, so the form is not used until its spinner has
        // children.
        StandIn.idleUntil(() -> ((SearchableSpinner) search.findViewById(R.id.cityInput)).getChildCount() > 0);
        return search;
    }

    /** The main screen the search opens, with the results BuyProperties lists. */
    private static RecyclerView results(SearchActivity search, MainActivity main) {
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals("buy", intent.getStringExtra("identity"));
        // Searching replaces the current main screen instead of stacking a new one on top of it.
        assertTrue(main.isFinishing());
        MainActivity found = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ListingsTest.shown(found) instanceof BuyProperties);
        return found.findViewById(R.id.my_recycler_view);
    }

    @Test
    public void theFormsFiltersFindTheMatchingPropertiesOrNone() {
        // nameNetworks returns the NetworkInfo the app sees. withoutANetworkTheSearchSaysSo later
        // marks that same object disconnected.
        StandIn.nameNetworks();
        MainActivity main = ListingsTest.main();
        SearchActivity search = searchForm(main);
        search.findViewById(R.id.forSale).performClick();
        search.findViewById(R.id.residentialButton).performClick();
        ((SearchableSpinner) search.findViewById(R.id.cityInput)).setSelectedItem(1);
        RangeBar bar = search.findViewById(R.id.rangebar);
        // The x position of the point 2% of the way along the bar's track, measured between its
        // paddings.
        float tick20 = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.02f;
        // Pressing at the right edge grabs the max thumb. The move then drags it to tick20, after
        // which the labels read 0 to 20.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, tick20, 5, 0));
        assertEquals("20", ((TextView) search.findViewById(R.id.rangeMaxLabel)).getText().toString());
        assertEquals("0", ((TextView) search.findViewById(R.id.rangeMinLabel)).getText().toString());
        ((EditText) search.findViewById(R.id.priceMinInput)).setText("1000000");
        ((EditText) search.findViewById(R.id.priceMaxInput)).setText("30000000");
        search.findViewById(R.id.searchBtn).performClick();
        RecyclerView list = results(search, main);
        // Exactly two properties match the sale, residential, city, size and price filters.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Modern House", ((android.widget.TextView) ListingsTest.row(list, 0).itemView.findViewById(R.id.title)).getText().toString());
        assertEquals("Residential Plot", ((android.widget.TextView) ListingsTest.row(list, 1).itemView.findViewById(R.id.title)).getText().toString());

        MainActivity again = ListingsTest.main();
        SearchActivity none = searchForm(again);
        none.findViewById(R.id.forRent).performClick();
        none.findViewById(R.id.commercialButton).performClick();
        ((EditText) none.findViewById(R.id.priceMaxInput)).setText("1000");
        none.findViewById(R.id.searchBtn).performClick();
        results(none, again);
        // A rent search for commercial property at a maximum of 1000 matches nothing, so the list
        // reports the end straight away.
        StandIn.idleUntil(() -> ListingsTest.dialogShows("No more properties!"));
    }

    @Test
    public void withoutANetworkTheSearchSaysSo() {
        NetworkInfo network = StandIn.nameNetworks();
        SearchActivity search = searchForm(ListingsTest.main());
        // The network drops after the form has loaded, so only the search itself meets the missing
        // connection.
        shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        search.findViewById(R.id.searchBtn).performClick();
        // The check happens before any request is made, so the dialog is there without waiting.
        assertTrue(ListingsTest.dialogShows("Connection Error!"));
    }

    @Test
    public void aListingLinkOpensItsProperty() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.listings.example/property/8"));
        // The manifest routes listing links to SearchActivity.
        assertEquals(SearchActivity.class.getName(), RuntimeHelper.resolve(link));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, link).setup().get();
        Intent intent = shadowOf(search).getNextStartedActivity();
        // SearchActivity passes the link's last path segment on as "id".
        assertEquals("8", intent.getStringExtra("id"));
        MainActivity found = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView list = found.findViewById(R.id.my_recycler_view);
        // A search by id lists exactly one row.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Lake View Villa", ((android.widget.TextView) ListingsTest.row(list, 0).itemView.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void helpShowsTheAboutAndLicenceScreen() {
        MainActivity main = ListingsTest.main();
        shadowOf(main).clickMenuItem(R.id.nav_help);
        SearchById help = Robolectric.buildActivity(SearchById.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The help item opens SearchById, titled "Help".
        assertEquals("Help", help.getSupportActionBar().getTitle().toString());
        // The served libraries that carry their own about-definitions are listed with their licences.
        StandIn.idleUntil(() -> StandIn.shows(help, "The libraries this app is built on are listed below.")
                && StandIn.shows(help, "AboutLibraries") && StandIn.shows(help, "Apache Version 2.0"));
        // The version shown is built from the app's version name and code.
        assertTrue(StandIn.shows(help, "Version 1.0 (1)"));
    }

    /** Which activity of the app the system would open for an intent. */
    static final class RuntimeHelper {
        static String resolve(Intent intent) {
            // resolveActivity gives null when no activity matches. The chained field access then
            // throws a NullPointerException and fails the test.
            return org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name;
        }
    }
}
