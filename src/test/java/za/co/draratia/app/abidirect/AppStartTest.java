/*
 * These tests check the app's state at start-up. Before any test code runs, the Application's
 * static `db` handle is already open with every DAO, and the launcher's login screen turns down an
 * empty sign-in without moving on. The `@After` method closes the shared handle and clears it, so
 * the next test sees its own database.
 */
package za.co.draratia.app.abidirect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import za.co.draratia.app.abidirect.activities.LoginActivity;
import za.co.draratia.app.abidirect.beans.db.MyDatabase;

/** The app starts: the Application opens the Room database and the launcher shows the login form. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** A device starts the Application once per process; the next test starts it afresh. */
    @After
    public void closeDatabase() {
        AbiApplication.db.close();
        AbiApplication.db = null;
    }

    @Test
    public void applicationOpensDatabaseWithEveryDao() throws Exception {
        assertNotNull(AbiApplication.db);
        // Only methods that `MyDatabase` itself declares are scanned. Each abstract one with no
        // parameters is treated as a DAO accessor, invoked on Room's generated instance and
        // required to return non-null; abstract members inherited from `RoomDatabase` are not
        // counted.
        int daos = 0;
        for (Method getter : MyDatabase.class.getDeclaredMethods()) {
            if (Modifier.isAbstract(getter.getModifiers()) && getter.getParameterTypes().length == 0) {
                assertNotNull(getter.getName(), getter.invoke(AbiApplication.db));
                daos++;
            }
        }
        // The count must match exactly, so adding or removing a DAO getter on `MyDatabase` means
        // changing this number too.
        assertEquals(89, daos);
        // Asking for the writable database makes sure the file is open and its schema is created
        // before `sqlite_master` is queried.
        SupportSQLiteDatabase sql = AbiApplication.db.getOpenHelper().getWritableDatabase();
        Cursor tables = sql.query("SELECT count(*) FROM sqlite_master WHERE type IN ('table','view')");
        assertTrue(tables.moveToFirst());
        // The check is a lower bound rather than an exact count, since `sqlite_master` can also
        // list tables that no entity declares, such as Room's own bookkeeping table.
        assertTrue(tables.getInt(0) >= 93);
        tables.close();
        // A freshly created database holds no sync rows.
        assertTrue(AbiApplication.db.syncDAO().getAll().isEmpty());
    }

    @Test
    public void emptyLoginShowsValidationMessageAndSendsNothing() {
        // The login screen is built with these permissions already granted, as the other app tests
        // do in their setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText employeeNumber = login.findViewById(R.id.et_emp_num);
        assertEquals(View.VISIBLE, employeeNumber.getVisibility());
        assertNotNull(login.findViewById(R.id.et_password));

        login.findViewById(R.id.btn_sign_in).performClick();
        // The click's result, here the toast, only appears once the main looper has run the work
        // it queued.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please fill in all the fields.", ShadowToast.getTextOfLatestToast());
        // A null here shows the empty sign-in started no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
