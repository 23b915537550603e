/*
 * Downloads an image from a URL and decodes it into a Bitmap, returning null on any failure.
 */
package com.mivorio.dev19570.app36680;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class BitmapDownloader {

    private static final String TAG = BitmapDownloader.class.getName();

    public static Bitmap loadBitmap(String url) {
        return fetchBitmap(url);
    }

    private static Bitmap fetchBitmap(String urlString) {
        Bitmap result = null;
        InputStream in = null;
        SkipFixInputStream sin = null;

        try {
            URL url = new URL(urlString);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            in = urlConnection.getInputStream();
            // The wrapper makes skip calls from the decoder advance the full requested count.
            sin = new SkipFixInputStream(in);
            result = BitmapFactory.decodeStream(sin);
        } catch (MalformedURLException exception) {
        } catch (IOException exception) {
        } finally {
            // Both streams are closed in the finally block so they are released whether decoding
            // succeeded or threw.
            try {
                if (in != null) {
                    in.close();
                }
                if (sin != null) {
                    sin.close();
                }
            } catch (IOException ex) {
            }
        }
        // A malformed URL or any I/O failure leaves result null, as does an undecodable stream.
        return result;
    }
}
