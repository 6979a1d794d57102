/*
 * Checks in the background whether the store lists a newer version than the installed one, and if
 * so offers to open the store page. doInBackground downloads the page and extracts the version
 * with a regex. It returns null when nothing matches or any I/O step fails. onPostExecute gets
 * that value on the main thread and shows the dialog only when isNewer finds the store version
 * higher.
 */
package in.up.cmis.cmis.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the newest version the app store lists for this package and, when it is newer than the installed
 * one, offers the store page. The store page's address is the system property cmis.store.url (default
 * http://127.0.0.1:8080/store/apps/details?id=) followed by the package name; the page names the version as
 * &lt;span itemprop="softwareVersion"&gt;X.Y.Z&lt;/span&gt;.
 */
public class ForceUpdateAsync extends AsyncTask<String, String, String> {

    /**
     * Group 1 captures digits joined by dots and nothing else, so a tag holding other text does
     * not match and no version is reported.
     */
    private static final Pattern VERSION = Pattern.compile("<span itemprop=\"softwareVersion\">(\\d+(?:\\.\\d+)*)</span>");

    private final String currentVersion;
    private final Context context;
    private final String storeUrl;

    public ForceUpdateAsync(String currentVersion, Context context) {
        this.currentVersion = currentVersion;
        this.context = context;
        // The address is fixed when the task is built, so changing the property afterwards does
        // not affect this instance.
        this.storeUrl = System.getProperty("cmis.store.url", "http://127.0.0.1:8080/store/apps/details?id=") + context.getPackageName();
    }

    @Override
    protected String doInBackground(String... params) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(storeUrl).openStream(), StandardCharsets.UTF_8))) {
            StringBuilder page = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                page.append(line).append('\n');
            }
            // The pattern allows no whitespace inside the tag, so the tag must sit on one line of
            // the page to be found. find stops at the first match.
            Matcher matcher = VERSION.matcher(page);
            return matcher.find() ? matcher.group(1) : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String storeVersion) {
        // Null covers both a failed download and a page without the tag; in either case no dialog
        // appears.
        if (storeVersion == null || !isNewer(storeVersion, currentVersion)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Update available")
                .setMessage("A new version " + storeVersion + " is available. Please update the app.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the same address the version was read from.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    // Compares dotted numbers part by part; a missing part counts as 0.
    private static boolean isNewer(String storeVersion, String installedVersion) {
        String[] store = storeVersion.split("\\.");
        String[] installed = installedVersion.split("\\.");
        // The loop runs over the longer of the two lengths. 1.2.10 against 1.2.9 stops at 10 > 9
        // and gives true. 1.2 against 1.2.0 finds every part equal and falls through to false. A
        // non-numeric part in installedVersion makes parseInt throw NumberFormatException; store
        // parts are digits only because of the regex.
        for (int i = 0; i < Math.max(store.length, installed.length); i++) {
            int s = i < store.length ? Integer.parseInt(store[i]) : 0;
            int n = i < installed.length ? Integer.parseInt(installed[i]) : 0;
            if (s != n) {
                return s > n;
            }
        }
        return false;
    }
}
