/*
 * Drives the main activity under Robolectric through one sequence: a click before permission is
 * settled shows the missing-file error, a denial and a grant each show their toast, and a second
 * click shows the file's contents. Each assertion reads only the latest toast, so the steps must
 * stay in this order.
 */
package telrotro.authenticator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.pm.PackageManager;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void walksTheApp() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The code comes from the permission request made during setup, so the later callbacks
        // match that request.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // The expected path matches the file the app reports in its error toast.
        String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/bundle.dat";

        activity.findViewById(R.id.btn).performClick();
        assertEquals(file + " (No such file or directory)", getTextOfLatestToast());

        activity.onRequestPermissionsResult(code, null, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Write permissions please :(", getTextOfLatestToast());

        activity.onRequestPermissionsResult(code, null, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Hello, C!", getTextOfLatestToast());

        activity.findViewById(R.id.btn).performClick();
        assertEquals("file=" + file + "\npassword=", getTextOfLatestToast());
    }
}
