/*
 * Covers the sign-in side paths: forgotten password, expired or required password, creating a
 * password and signing in with it, local password checks, and a forced app update. A fresh
 * LoginActivity is built before each test and shared by the helpers that start from it. Dialogs
 * are awaited once the background work is done, requests are read back per back-end endpoint, and
 * the update test compares the installer's file byte for byte with the one served.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.CreatePasswordActivity;
import za.co.draratia.app.abidirect.activities.DownloadActivity;
import za.co.draratia.app.abidirect.activities.LoginActivity;
import za.co.draratia.app.abidirect.activities.MainActivity;
import za.co.draratia.app.abidirect.activities.SubmitEmployeeNumberActivity;

/** Forgotten, expired and new passwords, and the forced app update, against the stand-in back end. */
public class PasswordAndUpdateTest extends AppTestCase {
    /**
     * Rebuilt before every test by startLogin, so no test sees another test's screen state.
     */
    private LoginActivity login;

    @Before
    public void startLogin() {
        // setup runs create, start and resume, so the views can be found and clicked at once.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void forgotPasswordSendsTheResetAndReturnsToLogin() throws Exception {
        Activity screen = openForgotPassword();
        submitEmployeeNr(screen, "1001");
        AlertDialog info = latestDialog();
        assertEquals("Please check your email for instructions to reset your password.", shadowOf(info).getMessage().toString());
        // The reset is requested once, for the number that was typed.
        assertEquals(1, backend.submissions("resetPassword").size());
        assertEquals("1001", backend.submissions("resetPassword").get(0).get("employee_nr").getAsString());

        // Accepting the dialog leaves the screen and returns to login, as the two starts checked
        // below show.
        press(info, AlertDialog.BUTTON_POSITIVE);
        // the latest start comes first: home, after the login screen that finish() started
        assertTrue(shadowOf(screen).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The forgot-password screen finishes itself after the reset.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void forgotPasswordForAnUnknownNumberAsksAgain() throws Exception {
        Activity screen = openForgotPassword();
        // 9999 is unknown to the back end.
        submitEmployeeNr(screen, "9999");
        assertEquals("Invalid employee number. Please re-enter.", shadowOf(latestDialog()).getMessage().toString());
        // The field is cleared so that the rep types the number again.
        assertEquals("", ((EditText) screen.findViewById(R.id.activity_submit_employee_nr_emp_nr_et)).getText().toString());
        assertTrue(backend.submissions("resetPassword").isEmpty());
        // The rep stays on the screen; nothing is started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void expiredPasswordShowsTheExpiryAndOpensThePasswordPage() throws Exception {
        // Rep 1003's password has expired on the server, so sign-in ends in a dialog instead of at
        // the home screen.
        signIn(login, "1003", "Baobab#1003");
        AlertDialog dialog = latestDialog();
        assertEquals("Password expired.", shadowOf(dialog).getTitle().toString());
        // The message keeps its leading and trailing newlines exactly as the dialog shows them.
        assertEquals("\nYour password expired on 2024-01-31. Please set a new one.\n", shadowOf(dialog).getMessage().toString());
        assertOkOpensPasswordPage(dialog);
    }

    @Test
    public void newPasswordRequiredShowsTheServersTitleAndOpensThePasswordPage() throws Exception {
        // For rep 1004 the server asks for a new password; the title and message shown are taken
        // from its reply.
        signIn(login, "1004", "Protea#1004");
        AlertDialog dialog = latestDialog();
        assertEquals("Create Password", shadowOf(dialog).getTitle().toString());
        assertEquals("Create a new password.", shadowOf(dialog).getMessage().toString());
        assertOkOpensPasswordPage(dialog);
    }

    @Test
    public void createdPasswordIsTheOneTheRepSignsInWith() throws Exception {
        // The screen is opened directly, with the employee number in the same extra that
        // LoginActivity uses.
        Activity screen = Robolectric.buildActivity(CreatePasswordActivity.class,
                new Intent(app, CreatePasswordActivity.class).putExtra(LoginActivity.ARG_EMP_NUM, "1004")).setup().get();
        // Both fields match and are long enough, so the request is sent.
        enterPasswords(screen, "Protea#2025", "Protea#2025");
        AlertDialog done = latestDialog();
        assertEquals("Password Reset Successful", shadowOf(done).getTitle().toString());
        assertEquals("1004", backend.submissions("updatePassword").get(0).get("employee_nr").getAsString());

        press(done, AlertDialog.BUTTON_POSITIVE);
        // Accepting the success dialog starts the login screen again, and follow builds it.
        Activity again = follow(screen, LoginActivity.class);
        // Signing in with the new password must reach the home screen, which shows the back end
        // kept it.
        signIn(again, "1004", "Protea#2025");
        Intent next = runUntil(() -> shadowOf(again).getNextStartedActivity());
        assertNotNull("no screen after sign-in with the new password", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mismatchedOrShortPasswordsAreNotSent() throws Exception {
        Activity screen = Robolectric.buildActivity(CreatePasswordActivity.class,
                new Intent(app, CreatePasswordActivity.class).putExtra(LoginActivity.ARG_EMP_NUM, "1004")).setup().get();
        // A mismatch shows a toast and sends nothing.
        enterPasswords(screen, "Protea#2025", "Protea#2026");
        assertEquals("Passwords do not match. Please re-enter.", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.submissions("updatePassword").isEmpty());

        // "Ab#12" has five characters, one short of six; the error goes on the password field, not
        // on the confirmation.
        enterPasswords(screen, "Ab#12", "Ab#12");
        assertEquals("Must contain 6 or more characters",
                ((EditText) screen.findViewById(R.id.activity_create_password_password_et)).getError().toString());
        assertTrue(backend.submissions("updatePassword").isEmpty());
    }

    @Test
    public void appUpdateDownloadsTheApkAndStartsTheInstaller() throws Exception {
        // Rep 1005's sign-in reply requires an app update, so the next screen is the download
        // screen.
        signIn(login, "1005", "Marula#1005");
        Intent toDownload = runUntil(() -> shadowOf(login).getNextStartedActivity());
        assertNotNull("no screen after sign-in", toDownload);
        assertEquals(DownloadActivity.class.getName(), toDownload.getComponent().getClassName());
        // The APK URL points at the local back end's port.
        assertEquals("http://127.0.0.1:" + backend.port() + "/files/ABIMobile.apk", toDownload.getStringExtra("url"));

        Activity download = Robolectric.buildActivity(DownloadActivity.class, toDownload).setup().get();
        // The download runs in the background; polling waits until the installer is started.
        Intent install = runUntil(() -> shadowOf(download).getNextStartedActivity());
        assertNotNull("installer not started", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer intent must carry the Android package archive MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file the intent points at must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/ABIMobile.apk")),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    private Activity openForgotPassword() {
        login.findViewById(R.id.btn_forgot_password_link).performClick();
        // The link must start the employee number screen, which follow builds.
        return follow(login, SubmitEmployeeNumberActivity.class);
    }

    private void submitEmployeeNr(Activity screen, String employeeNr) {
        ((EditText) screen.findViewById(R.id.activity_submit_employee_nr_emp_nr_et)).setText(employeeNr);
        screen.findViewById(R.id.submit_employee_number_btn).performClick();
    }

    private void enterPasswords(Activity screen, String password, String confirmation) {
        ((EditText) screen.findViewById(R.id.activity_create_password_password_et)).setText(password);
        ((EditText) screen.findViewById(R.id.activity_create_password_confirm_password_et)).setText(confirmation);
        screen.findViewById(R.id.activity_create_password_reset_password_btn).performClick();
    }

    /** The first dialog shown after the work finished (not the progress dialog). */
    private AlertDialog latestDialog() throws Exception {
        AlertDialog dialog = awaitDialog();
        // A null here means no dialog came up after the work.
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    private void assertOkOpensPasswordPage(AlertDialog dialog) {
        // OK opens the password page in a browser through ACTION_VIEW, and the login screen is
        // finishing afterwards.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://127.0.0.1:" + backend.port() + "/files/password.html"), browser.getData());
        assertTrue(login.isFinishing());
    }
}
