/*
 * Tests ProjectDetailActivity, reached the way a user reaches it: through the projects list by way
 * of open. open waits for the created date, which the comment further down says arrives after the
 * schemes, and treats it as the sign that loading is done. Row 0 is Garden Apartments and row 1 is
 * Hill Top Residency. Between them they cover a full project and one with no address, no contact
 * and a scheme price that is not a whole number. The tests read the activity's public view fields
 * and its currentType and currentIndex state directly.
 */
package welvenor.rightdeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import welvenor.rightdeed.location.Dialogue;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetailTest extends ServerTest {

    /** Opens a project from the projects list, as a user would. */
    private static ProjectDetailActivity open(int row) {
        MainActivity main = ListingsTest.main();
        shadowOf(main).clickMenuItem(R.id.nav_projects);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.projectRecyclerView);
        // The projects list holds exactly these two projects.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        ListingsTest.row(list, row).itemView.performClick();
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), intent.getComponent().getClassName());
        ProjectDetailActivity project = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        // Details load asynchronously. The created date is the signal that the screen has finished
        // filling.
        StandIn.idleUntil(() -> ((TextView) project.findViewById(R.id.project_created)).length() > 0);
        return project;
    }

    @Test
    public void theProjectLoadsItsRangesSchemesAndFeatures() {
        ProjectDetailActivity project = open(0);
        assertTrue(StandIn.shows(project, "Garden Apartments"));
        // Each view field is checked against the exact text it shows under its current name. For
        // example, descriptionText holds the size range "5-10 Marla" and statusText holds a date.
        assertEquals("Project", project.sizeText.getText().toString());
        assertEquals("5-10 Marla", project.descriptionText.getText().toString());
        assertEquals("2-4 Marla", project.addressText.getText().toString());
        assertEquals("Bahria Town, Lahore", project.typeText.getText().toString());
        assertEquals("2024-05-02", project.statusText.getText().toString());
        assertTrue(StandIn.shows(project, "Garden Apartments in a quiet street."));
        assertTrue(StandIn.shows(project, "Total Floor: 12"));
        assertTrue(StandIn.shows(project, "Near School: 1 km"));
        RecyclerView schemes = project.findViewById(R.id.project_schemes);
        assertEquals(2, schemes.getAdapter().getItemCount());
        assertTrue(StandIn.shows(ListingsTest.row(schemes, 0).itemView, "50 Lakh-80 Lakh"));
        // selectedTitle holds the contact number that the call and SMS buttons use.
        assertEquals("0421234567", project.selectedTitle);
    }

    @Test
    public void theMediaViewerStepsThroughVideoImagesAndPlans() {
        ProjectDetailActivity project = open(0);
        assertEquals("video", project.currentType);
        assertEquals(View.VISIBLE, project.findViewById(R.id.project_video_container).getVisibility());

        // steps and indexes are parallel arrays. Each press of next moves through the current
        // type's entries, then on to the next type: two images, two floor plans, then the payment
        // plan.
        String[] steps = {"images", "images", "floorPlan", "floorPlan", "paymentPlan"};
        int[] indexes = {0, 1, 0, 1, 0};
        for (int i = 0; i < steps.length; i++) {
            project.nextImageButton.performClick();
            assertEquals(steps[i], project.currentType);
            assertEquals(indexes[i], project.currentIndex);
        }
        assertEquals(View.VISIBLE, project.paymentPlanIndicator.getVisibility());
        // Pressing prev from the payment plan steps back to the last floor plan, index 1.
        project.prevImageButton.performClick();
        assertEquals("floorPlan", project.currentType);
        assertEquals(1, project.currentIndex);

        project.mainImage.performClick();
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(StandIn.shows(full.getWindow().getDecorView(), "First floor"));
        // Clicking the main image opens the current picture full screen with its caption. The back
        // arrow closes that view.
        full.findViewById(R.id.ic_arrow_back).performClick();

        // These buttons jump straight to a media type instead of stepping through.
        project.findViewById(R.id.project_images).performClick();
        assertEquals("images", project.currentType);
        project.paymentPlanButton.performClick();
        assertEquals("paymentPlan", project.currentType);
        project.findViewById(R.id.project_video).performClick();
        assertEquals("video", project.currentType);
    }

    @Test
    public void locationCallAndMessageNeedTheirDetails() {
        ProjectDetailActivity garden = open(0);
        garden.findViewById(R.id.project_location).performClick();
        // Garden has no address, so location shows a message instead of a map.
        assertTrue(StandIn.shows(garden, "Address is missing!"));
        garden.findViewById(R.id.project_call).performClick();
        Intent dial = shadowOf(garden).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Call opens the dialer with the number filled in but does not place the call. SMS uses an
        // smsto: address.
        assertEquals("tel:0421234567", dial.getDataString());
        garden.findViewById(R.id.project_sms).performClick();
        assertEquals("smsto:0421234567", shadowOf(garden).getNextStartedActivity().getDataString());

        // Hill Top lies south of the equator: its negative latitude is an address too.
        ProjectDetailActivity hillTop = open(1);
        hillTop.findViewById(R.id.project_location).performClick();
        Dialog map = ShadowDialog.getLatestDialog();
        assertTrue(map instanceof Dialogue && map.isShowing());
        // Hill Top's location opens a Dialogue that contains a MapView.
        assertTrue(map.findViewById(R.id.map_view) instanceof MapView);
        hillTop.findViewById(R.id.project_call).performClick();
        // Hill Top has no owner contact, so call shows a message.
        assertTrue(StandIn.shows(hillTop, "Owner contact is missing!"));
    }

    @Test
    public void aSchemePriceThatIsNoWholeNumberLeavesTheRestOfTheScreen() {
        // open waits for the created date, which comes after the schemes.
        ProjectDetailActivity hillTop = open(1);
        RecyclerView schemes = hillTop.findViewById(R.id.project_schemes);
        assertEquals(2, schemes.getAdapter().getItemCount());
        assertTrue(StandIn.shows(ListingsTest.row(schemes, 0).itemView, "45 Lakh-60 Lakh"));
        // The scheme whose price is not a whole number shows "NA", while the first scheme and the
        // rest of the screen still fill.
        assertTrue(StandIn.shows(ListingsTest.row(schemes, 1).itemView, "NA"));
        assertEquals("2024-05-03", hillTop.statusText.getText().toString());
    }

    @Test
    public void shareAndSaveAProject() {
        ProjectDetailActivity project = open(0);
        project.findViewById(R.id.project_share).performClick();
        Intent send = shadowOf(project).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is a fixed lead line followed by the project's listing link.
        assertEquals("Hey Check this property!\nhttps://www.listings.example/property/10", send.getStringExtra(Intent.EXTRA_TEXT));

        project.locationButton.performClick();
        StandIn.idleUntil(() -> ListingsTest.dialogShows("Please Login to Save Properties!"));
        // When logged out, the save button here prompts for login and leaves no progress dialog
        // open.
        assertFalse(project.progressDialog.isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        AccountTest.logIn("ali@example.com", "secret1");
        project.locationButton.performClick();
        StandIn.idleUntil(() -> ListingsTest.dialogShows("Property Saved"));
        ShadowDialog.getLatestDialog().dismiss();
        project.locationButton.performClick();
        // Saving the same project a second time gets the "already saved" reply.
        StandIn.idleUntil(() -> ListingsTest.dialogShows("Property Already Saved"));
    }
}
