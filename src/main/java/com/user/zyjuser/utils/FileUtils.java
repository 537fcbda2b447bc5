package com.user.zyjuser.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * file://直接取路径；content://的内容复制到缓存目录后返回该文件，复制失败返回null
     */
    public static File getFile(Context context, Uri uri) {
        // A Uri with no scheme is treated as a plain path too.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        String name = uri.getLastPathSegment();
        // The name is upload_, then the current millis, then the last path segment with any
        // directory part removed, e.g. a/b.jpg becomes b.jpg; a missing segment leaves the name
        // ending in _.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + "_" + (name == null ? "" : new File(name).getName()));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks, so the whole content is never held in memory at once.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            // Both streams are closed on success and on failure.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
