/*
 * Deletes either content by its Uri through the ContentResolver or a plain file by its path, and
 * ignores null. Neither result is reported to the caller.
 */
package com.rennotec.hardsport.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileUtil {

    /** Deletes the content at uri; nothing when uri is null. */
    public static void deleteImageFile(Context context, Uri uri) {
        if (uri != null)
            context.getContentResolver().delete(uri, null, null);
    }

    /** Deletes the file at path; nothing when path is null. */
    public static void deleteFile(String path) {
        if (path != null)
            new File(path).delete();
    }
}
