/*
 * Helpers for runtime permissions. askPermission asks for a whole set of permissions at once.
 * onRequestPermissionsResult runs a granted or a denied callback, depending only on the first
 * result.
 */
package tormedex.chinhsuaanhdep.extend;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class PermissionUtils {
    public static void askPermission(Activity context, String[] permissions, int REQUEST_CODE) {
        // Below Android M nothing is requested, because permissions are granted at install there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the first permission is checked. If it is already granted, the others in the
            // array are not requested, even if they are missing.
            int permissionState = ActivityCompat.checkSelfPermission(context, permissions[0]);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, permissions, REQUEST_CODE);
            }
        }
    }

    /**
     * Runs the callback at once on the calling thread, without checking any permission.
     */
    public static void check(Runnable runnable) {
        runnable.run();
    }

    public static void onRequestPermissionsResult(boolean isReq,int[] grantResults,Runnable okRun, Runnable deniRun) {
        // When isReq is false, neither callback runs. An empty grantResults array counts as
        // denied.
        if(isReq)
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                okRun.run();

            } else {
                // Permission Denied
                deniRun.run();
            }
    }
}
