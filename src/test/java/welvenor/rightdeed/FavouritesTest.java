/*
 * Drives the save and share buttons on the rent, buy and projects lists, and the saved list behind
 * nav_saved. Each check is on the dialog text or intent a tap produces. list() opens a menu entry
 * and loads the whole list, and tapAndSee() taps a row's button, waits for the expected dialog and
 * dismisses it. AccountTest.logIn changes which answer a save gives, so its place in each test
 * matters.
 */
package welvenor.rightdeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends ServerTest {

    /**
     * Opens a menu entry and idles the looper so the fragment's views exist, then has
     * ListingsTest.loadAll fill the list. It checks for at least rows items before any row index
     * is used.
     */
    private static RecyclerView list(MainActivity main, int item, int listId, int rows) {
        shadowOf(main).clickMenuItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(listId);
        ListingsTest.loadAll(list);
        assertTrue(list.getAdapter().getItemCount() >= rows);
        return list;
    }

    /**
     * Dismissing the dialog after it is seen means the next tapAndSee waits for a dialog its own
     * tap caused.
     */
    private static void tapAndSee(RecyclerView list, int row, int button, String text) {
        ListingsTest.row(list, row).itemView.findViewById(button).performClick();
        StandIn.idleUntil(() -> ListingsTest.dialogShows(text));
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void savingFromAListingIsGatedThenSavesOnce() {
        MainActivity main = ListingsTest.main();
        RecyclerView rent = list(main, R.id.nav_rent, R.id.propertyRecyclerView, 3);
        tapAndSee(rent, 0, R.id.fav, "Please Login to Save Properties!");
        tapAndSee(rent, 1, R.id.fav, "Your property is not approved yet!");
        RecyclerView buy = list(main, R.id.nav_buy, R.id.my_recycler_view, 5);
        tapAndSee(buy, 3, R.id.fav, "Your property is inactive!");

        AccountTest.logIn("ali@example.com", "secret1");
        tapAndSee(buy, 0, R.id.fav, "Property Saved");
        tapAndSee(buy, 0, R.id.fav, "Property Already Saved");
    }

    @Test
    public void sharingAListingSendsItsLinkThroughAChooser() {
        MainActivity main = ListingsTest.main();
        RecyclerView rent = list(main, R.id.nav_rent, R.id.propertyRecyclerView, 3);
        // Rent row 1 is refused before any intent is started. Row 0 shares a greeting, a newline
        // and the listing URL ending in property id 2.
        tapAndSee(rent, 1, R.id.share, "Your property is not approved yet!");
        ListingsTest.row(rent, 0).itemView.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Hey Check this property!\nhttps://www.listings.example/property/2", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theSavedListShowsTheUsersSavesOpensThemAndUnsavesARow() {
        AccountTest.logIn("bilal@example.com", "secret2");
        MainActivity main = ListingsTest.main();
        shadowOf(main).clickMenuItem(R.id.nav_saved);
        StandIn.idleUntil(() -> ListingsTest.dialogShows("No saved properties!"));
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView rent = list(main, R.id.nav_rent, R.id.propertyRecyclerView, 3);
        tapAndSee(rent, 0, R.id.fav, "Property Saved");
        RecyclerView projects = list(main, R.id.nav_projects, R.id.projectRecyclerView, 2);
        tapAndSee(projects, 0, R.id.fav, "Property Saved");

        RecyclerView saved = list(main, R.id.nav_saved, R.id.recycler_view, 2);
        assertEquals(2, saved.getAdapter().getItemCount());
        ListingsTest.row(saved, 0).itemView.performClick();
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PropertyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("PropertyId"));
        ListingsTest.row(saved, 1).itemView.performClick();
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ProjectDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ListingsTest.row(saved, 0).itemView.findViewById(R.id.fav).performClick();
        // The row count is waited on because the removal updates the list after the tap.
        StandIn.idleUntil(() -> saved.getAdapter().getItemCount() == 1);
        assertTrue(ListingsTest.dialogShows("Property removed from saved list"));
        assertEquals("Garden Apartments", ((android.widget.TextView) ListingsTest.row(saved, 0).itemView.findViewById(R.id.propertyName)).getText().toString());
    }

    @Test
    public void theSavedListLoadsOnceAndATapOpensItsOwnKindOfDetail() throws Exception {
        AccountTest.logIn("bilal@example.com", "secret2");
        for (String id : new String[]{"2", "10"}) {
            StandIn.post("https://www.listings.example/api/savePropertyMobileAPI", "user_id=2&property_id=" + id);
        }
        MainActivity main = ListingsTest.main();
        list(main, R.id.nav_saved, R.id.recycler_view, 2);
        // The list's view made again loads the list afresh, not on top of itself.
        SavedProperties fragment = (SavedProperties) ListingsTest.shown(main);
        main.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        main.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        // progressDialog is read from the fragment itself. Waiting for it to close means the
        // reattached view has finished loading before the count is checked, and a count of 2 shows
        // that the reload did not add to the earlier rows.
        StandIn.idleUntil(() -> !fragment.progressDialog.isShowing());
        RecyclerView saved = main.findViewById(R.id.recycler_view);
        assertEquals(2, saved.getAdapter().getItemCount());

        // A project whose detail failed leaves the next tap to open a property as a property.
        StandIn.stop();
        ListingsTest.row(saved, 1).itemView.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog from the failed tap must close before the error text is checked.
        StandIn.idleNowUntil(() -> !loading.isShowing());
        assertTrue(StandIn.shows(main, "NoConnectionError"));
        StandIn.restart();
        // The Volley dispatcher count is taken before the tap, so the last wait can compare
        // against it.
        long dispatchers = volleyThreads();
        ListingsTest.row(saved, 0).itemView.performClick();
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(PropertyDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The tap's request queue lets its threads go once it has answered.
        StandIn.idleUntil(() -> volleyThreads() <= dispatchers);
    }

    /**
     * Counts live threads that are Volley NetworkDispatchers. Each started RequestQueue runs its
     * own, so the count also includes queues that have not been stopped.
     */
    private static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof com.android.volley.NetworkDispatcher).count();
    }
}
