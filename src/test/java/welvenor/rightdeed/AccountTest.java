/*
 * Drives the login, Google sign-in, sign-up and password-reset screens under Robolectric by typing
 * into their fields and clicking their buttons. It then checks the messages shown, the activity
 * started next and what the "login" shared preferences hold. Every test builds its screens fresh.
 * tryLogin and signUpByPhone only submit a form, so a test that expects a server reply must idle
 * the main looper until the expected message or finish appears. The static helpers login and logIn
 * are also used by AddPropertyTest to read the stored user and to log in before adding a property.
 */
package welvenor.rightdeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import welvenor.rightdeed.verification.VerificationCode;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {

    /**
     * Opens the same "login" preferences file the screens write the signed-in user to, so
     * assertions can check the userId, userEmail and email keys after login, Google sign-in or
     * logout.
     */
    static SharedPreferences login() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    /**
     * The view found by id is cast to EditText, so an id naming any other kind of view throws
     * ClassCastException.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in through the login screen, as a user would. */
    static void logIn(String email, String password) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.login_email, email);
        type(screen, R.id.login_password, password);
        screen.findViewById(R.id.login_button).performClick();
        // Blocks the test until the login screen finishes, which only happens once the credentials
        // are accepted, so callers go on as a logged-in user.
        StandIn.idleUntil(screen::isFinishing);
        // Takes the started MainActivity intent off the shadow's queue so it is not left there.
        shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Unlike logIn, this returns as soon as the button is clicked and leaves any reply pending, so
     * the caller can check a message shown at once or idle for the server's answer.
     */
    private LoginActivity tryLogin(String email, String password) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(screen, R.id.login_email, email);
        type(screen, R.id.login_password, password);
        screen.findViewById(R.id.login_button).performClick();
        return screen;
    }

    @Test
    public void emailLoginChecksItsFieldsThenKeepsTheUser() {
        // Empty email, empty password and an address without @ are checked without idling, so
        // these messages appear synchronously, before any request is sent.
        assertTrue(StandIn.shows(tryLogin("", "secret1"), "Email Address Is Missing!"));
        assertTrue(StandIn.shows(tryLogin("ali@example.com", ""), "Password Is Missing!"));
        assertTrue(StandIn.shows(tryLogin("ali.example", "secret1"), "Wrong Email Address Format!"));
        // A wrong password only gets its message after idling, so it is judged by the server, and
        // the screen stays open.
        LoginActivity wrong = tryLogin("ali@example.com", "nope");
        StandIn.idleUntil(() -> StandIn.shows(wrong, "Invalid email or password!"));
        assertFalse(wrong.isFinishing());

        LoginActivity right = tryLogin("ali@example.com", "secret1");
        StandIn.idleUntil(right::isFinishing);
        // A good login starts MainActivity and stores user id "1" for this account.
        assertEquals(MainActivity.class.getName(), shadowOf(right).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", login().getString("userId", ""));
        assertTrue(login().contains("userEmail"));

        // Log out from the main screen forgets the user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen loads listings when it starts, so the test waits for its empty-list
        // dialog before using the menu.
        StandIn.idleUntil(() -> ListingsTest.dialogShows("No more properties!"));
        shadowOf(main).clickMenuItem(R.id.nav_logout);
        assertFalse(login().contains("userId"));
        assertFalse(login().contains("userEmail"));
    }

    @Test
    public void phoneLoginAcceptsTheInternationalForm() {
        // A phone number with a leading + and country code is accepted in the email field and logs
        // in user "2".
        LoginActivity screen = tryLogin("+923217654321", "secret2");
        StandIn.idleUntil(screen::isFinishing);
        assertEquals("2", login().getString("userId", ""));
    }

    @Test
    public void withoutANetworkTheLoginSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the login fails before any request, so the connection dialog is
        // checked without idling.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tryLogin("ali@example.com", "secret1");
        assertTrue(ListingsTest.dialogShows("Connection Error!"));
    }

    /** The login screen's Google button, the sign-in screen filled in with the email, and its answer handed back. */
    private static void googleSignIn(LoginActivity screen, String email) {
        screen.findViewById(R.id.login_google).performClick();
        // The Google button starts sign-in for a result, and that request intent is used to build
        // the sign-in activity so its form can be filled.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        GoogleSignIn.SignInActivity google = Robolectric.buildActivity(GoogleSignIn.SignInActivity.class, request).setup().get();
        // The form is taken by position, not by id: the content's first child holds the email
        // field at index 0 and the submit button at index 1.
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) google.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(email);
        form.getChildAt(1).performClick();
        // Hands the sign-in activity's result code and data back to the login screen, as the
        // system would when it finishes.
        shadowOf(screen).receiveResult(request, shadowOf(google).getResultCode(), shadowOf(google).getResultIntent());
    }

    @Test
    public void googleSignInFindsOrCreatesTheUserAndKeepsItsId() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No email signs nobody in: the phone sign-ups' blank emails are not matched.
        googleSignIn(screen, " ");
        // One idle flushes the reply to the blank email; the screen must still be open and no
        // email stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertFalse(login().contains("email"));
        googleSignIn(screen, "new@example.com");
        StandIn.idleUntil(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // An unknown email creates user "3", and the address is kept under "email", not under
        // "userEmail" as a password login keeps it.
        assertEquals("3", login().getString("userId", ""));
        assertEquals("new@example.com", login().getString("email", ""));
    }

    /** The phone sign-up form, filled in and sent. */
    private static FragmentSignup signUpByPhone(String password) {
        // Builds a fresh sign-up activity; the overload takes a controller so a test can later
        // destroy the activity itself.
        return signUpByPhone(Robolectric.buildActivity(FragmentSignup.class).setup(), password);
    }

    private static FragmentSignup signUpByPhone(ActivityController<FragmentSignup> controller, String password) {
        FragmentSignup signUp = controller.get();
        // Idles so the phone sign-up fragment is attached and its fields exist before they are
        // typed into.
        shadowOf(Looper.getMainLooper()).idle();
        type(signUp, R.id.fragment_signup_phone_simcode, "333");
        type(signUp, R.id.fragment_signup_phone_phoneno, "1234567");
        type(signUp, R.id.fragment_login_phone_name, "Sara");
        type(signUp, R.id.fragment_login_phone_password, password);
        // The click is not followed by an idle, so any server reply is still pending when this
        // returns.
        signUp.findViewById(R.id.fragment_signup_phone_signup).performClick();
        return signUp;
    }

    @Test
    public void phoneSignUpRefusesBadInputThenRegistersAndGoesOnToVerification() {
        FragmentSignup signUp = signUpByPhone("123");
        // A 3-character password is refused at once without idling; the 6-character one typed next
        // passes this check.
        assertTrue(StandIn.shows(signUp, "Password length is too short!"));
        type(signUp, R.id.fragment_login_phone_password, "123456");
        signUp.findViewById(R.id.fragment_signup_phone_signup).performClick();
        StandIn.idleUntil(() -> StandIn.shows(signUp, "you have Successfully Registered"));
        // Registration starts VerificationCode, and that same intent is used to build it.
        Intent verify = shadowOf(signUp).getNextStartedActivity();
        assertEquals(VerificationCode.class.getName(), verify.getComponent().getClassName());

        VerificationCode code = Robolectric.buildActivity(VerificationCode.class, verify).setup().get();
        code.findViewById(R.id.verify_number).performClick();
        // Tapping verify goes back to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());

        // The same number cannot register twice.
        FragmentSignup again = signUpByPhone("123456");
        StandIn.idleUntil(() -> StandIn.shows(again, "User already exists!"));
    }

    @Test
    public void aSignUpReplyAfterTheUserLeftIsDropped() {
        ActivityController<FragmentSignup> controller = Robolectric.buildActivity(FragmentSignup.class).setup();
        // Fragment 0 of the support fragment manager is cast to FragmentPhone so its
        // progressDialog can be watched after the activity is gone.
        FragmentPhone phone = (FragmentPhone) signUpByPhone(controller, "123456").getSupportFragmentManager().getFragments().get(0);
        // The activity is destroyed while the sign-up request is still outstanding, because
        // signUpByPhone does not idle.
        controller.pause().stop().destroy();
        // The reply closes the dialog, and nothing more.
        StandIn.idleUntil(() -> !phone.progressDialog.isShowing());
    }

    @Test
    public void emailSignUpRegistersANewEmailOnce() {
        FragmentSignup signUp = Robolectric.buildActivity(FragmentSignup.class).setup().get();
        signUp.findViewById(R.id.fragment_signup_email).performClick();
        // Switching to the email form needs an idle before its fields can be found.
        shadowOf(Looper.getMainLooper()).idle();
        type(signUp, R.id.fragment_signup_email_name, "Omar");
        type(signUp, R.id.fragment_signup_email_email, "omar@example");
        type(signUp, R.id.fragment_signup_email_password, "omar123");
        signUp.findViewById(R.id.fragment_signup_email_signup).performClick();
        // "omar@example" has no dot after the @ and is refused at once, before any request.
        assertTrue(StandIn.shows(signUp, "Wrong Email Address Format!"));
        type(signUp, R.id.fragment_signup_email_email, "omar@example.com");
        signUp.findViewById(R.id.fragment_signup_email_signup).performClick();
        StandIn.idleUntil(() -> StandIn.shows(signUp, "you have Successfully Registered"));
        // The form was cleared: the same email again is refused.
        type(signUp, R.id.fragment_signup_email_name, "Omar");
        type(signUp, R.id.fragment_signup_email_email, "omar@example.com");
        type(signUp, R.id.fragment_signup_email_password, "omar123");
        signUp.findViewById(R.id.fragment_signup_email_signup).performClick();
        StandIn.idleUntil(() -> StandIn.shows(signUp, "User already exists!"));

        // The newly registered email and password log in, so the sign-up reached the server.
        LoginActivity screen = tryLogin("omar@example.com", "omar123");
        StandIn.idleUntil(screen::isFinishing);
    }

    @Test
    public void resetPasswordPostsTheEmailAndShowsTheReply() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.findViewById(R.id.login_forgot).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The forgot link starts ResetPassword, and its intent is used to build it.
        ResetPassword reset = Robolectric.buildActivity(ResetPassword.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        type(reset, R.id.fragment_reset_email_email, "nobody@example.com");
        reset.findViewById(R.id.fragment_reset_email_send).performClick();
        // An unknown email gets the server's refusal; a known one gets a message naming the
        // address.
        StandIn.idleUntil(() -> StandIn.shows(reset, "No account for this email!"));
        type(reset, R.id.fragment_reset_email_email, "ali@example.com");
        reset.findViewById(R.id.fragment_reset_email_send).performClick();
        StandIn.idleUntil(() -> StandIn.shows(reset, "A reset link has been sent to ali@example.com"));
    }
}
