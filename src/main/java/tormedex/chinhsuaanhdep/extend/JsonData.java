package tormedex.chinhsuaanhdep.extend;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the text of a web service answer.
 */
public class JsonData {
    public static final int GET = 1;

    private final String TAG = getClass().getSimpleName();

    /**
     * method GET (1) is the only one the app uses. Returns the body as UTF-8 text, or null when the
     * call fails or the server does not answer 200.
     */
    public String makeServiceCall(String url, int method) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; )
                    body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            Log.e(TAG, "makeServiceCall: " + e);
            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }
}
