package com.ixdavo.infuneye.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixdavo.infuneye.entity.ImageSizeData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Image sizes from their addresses, resized copies, compression and QR code detection.
 */
public class ImageUtils {
    /** An uploaded image's name carries its size: ..._720x1280.jpg */
    private static final Pattern SIZE_IN_LINK = Pattern.compile("_(\\d+)x(\\d+)\\.\\w+(\\?.*)?$");
    /**
     * The longest side, in pixels, that compressPicture keeps after sampling.
     */
    private static final int MAX_SIDE = 1280;

    /** The size written in an image's address, or null when it has none. */
    public static ImageSizeData extractImageSizeFromLink(String url) {
        if (url == null) {
            return null;
        }
        // The $ anchor means the size must sit right before the extension, with an optional query
        // after it: "a_720x1280.jpg?v=1" gives 720 by 1280.
        Matcher matcher = SIZE_IN_LINK.matcher(url);
        if (!matcher.find()) {
            return null;
        }
        // A run of digits too long for an int throws NumberFormatException here.
        int width = Integer.parseInt(matcher.group(1));
        int height = Integer.parseInt(matcher.group(2));
        // A zero width or height counts as no size.
        if (width <= 0 || height <= 0) {
            return null;
        }
        ImageSizeData data = new ImageSizeData();
        data.setWidth(width);
        data.setHeight(height);
        return data;
    }

    /** The address of the image resized by the storage service to width by height. */
    public static String createAliOssImageHandle(String url, int height, int width) {
        if (url == null) {
            return null;
        }
        // Joins with & when the address already has a query, else with ?. Note height comes before
        // width in the arguments.
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,m_fixed,h_" + height + ",w_" + width;
    }

    /** The picture at filePath, scaled down so that its longer side is at most 1280 pixels. */
    public static Bitmap compressPicture(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sample = 1;
        // Halves in powers of two: 4000x3000 gives sample 4, so 1000x750. An unreadable file
        // leaves the size at -1, so sample stays 1 and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /** The QR code in the picture, or null when it holds none. */
    public static Result decodeFromPicture(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, row after row, with a stride of width.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (Exception e) {
            return null;
        }
    }

    /** The file path behind a content address, or the address's own path for a file address. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only the DATA column is asked for, read below as column 0.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor == null) {
            // With no cursor the address's own path is returned.
            return uri.getPath();
        }
        try {
            // An empty result gives null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
