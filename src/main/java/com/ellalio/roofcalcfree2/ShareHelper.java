/*
 * Opens an email draft with a subject and body. It first tries an ACTION_VIEW mailto link with the
 * recipient name and address. If no app accepts that, it falls back to a plain-text ACTION_SEND
 * chooser, and if that also fails it only logs the error.
 */
package com.ellalio.roofcalcfree2;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class ShareHelper {

    //отпрака сообщения по email
    public static void sendEmail(AppCompatActivity context, String recipient, String emailMail,String subject, String message) {
        // A builder with no scheme or path produces just the encoded query. For example, subject
        // "Hi" and body "Ok" give "?subject=Hi&body=Ok", which is appended after the address.
        Uri uri = new Uri.Builder()
                .appendQueryParameter("subject", subject)
                .appendQueryParameter("body", message)
                .build();

        // The name and the address are each percent-encoded, and the address is wrapped in angle
        // brackets.
        Uri mail = Uri.parse("mailto:" + Uri.encode(recipient) + "<" + Uri.encode(emailMail) + ">" + uri.toString());

        Intent send = new Intent(Intent.ACTION_VIEW).setData(mail);

        try {
            context.startActivity(send);
        } catch (Exception e1) {
            Log.w(TAG, "email клиент не установлен", e1);
            // The fallback puts only the address in EXTRA_EMAIL as a one-element array. The
            // recipient name is not used.
            Intent send2 = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_EMAIL, new String[]{ emailMail })
                    .putExtra(Intent.EXTRA_SUBJECT, subject)
                    .putExtra(Intent.EXTRA_TEXT, message);
            try {
                context.startActivity(Intent.createChooser(send2, "Share via.."));
            } catch (Exception e2) {
                Log.e(TAG, "Нет не одного приложения для этого сообщения", e2);
            }
        }
    }

    private static final String TAG = "ShareHelper";

}
