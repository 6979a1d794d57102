package in.up.cmis.cmis.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.nio.charset.StandardCharsets;

public class CommonUtility {

    /**
     * Shows an alert with the given title and message; with ok true it has an "OK" button that closes it.
     */
    public static void CommonDialog(Context context, String title, String message, Boolean ok) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        if (Boolean.TRUE.equals(ok)) {
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        alertDialog.show();
    }

    /**
     * Volley decodes a body whose Content-Type names no charset as ISO-8859-1; the server sends UTF-8.
     * Turns the chars back into the bytes received and decodes those as UTF-8.
     */
    public static String fixEncodingUnicode(String response) {
        return new String(response.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
