package com.zaltavan.aibanjinsheng.util;

import android.util.Base64;

import com.zaltavan.aibanjinsheng.db.FileData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class FileUtil {

    /**
     * By extension: "1" image, "2" audio, "3" video, "4" other file (the FileData.TYPE_* codes).
     */
    public static String getFileType(String path) {
        // Case does not matter ("B.JPG" gives "jpg"); with no dot the whole path is tested as the
        // extension.
        String ext = path == null ? "" : path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        if (ext.matches("jpg|jpeg|png|gif|bmp|webp")) return FileData.TYPE_IMAGE;
        if (ext.matches("mp3|amr|aac|wav|m4a|ogg")) return FileData.TYPE_RECORD;
        if (ext.matches("mp4|3gp|avi|mov|mkv|rmvb")) return FileData.TYPE_VIDEO;
        // Null, no match or an unknown extension gives TYPE_ADD.
        return FileData.TYPE_ADD;
    }

    public static long getFileSize(String path) {
        // A missing file gives 0.
        return new File(path).length();
    }

    /**
     * Media (MIME) type for an upload of the given file type code.
     */
    public static String getMediaType(String fileType) {
        if (FileData.TYPE_IMAGE.equals(fileType)) return "image/*";
        if (FileData.TYPE_RECORD.equals(fileType)) return "audio/*";
        if (FileData.TYPE_VIDEO.equals(fileType)) return "video/*";
        // Any other code is sent as plain binary.
        return "application/octet-stream";
    }

    /**
     * The file's bytes as Base64 without line breaks; "" when it can't be read.
     */
    public static String imageToBase64(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole file is held in memory before encoding.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // NO_WRAP keeps the output on one line.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // A missing file is an IOException too, so it also gives "".
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
