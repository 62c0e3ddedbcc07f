/*
 * Turns Android URIs into file-system paths and copies content into the app cache when no direct
 * path can be used. It also formats sizes, creates uniquely named files, builds FileProvider URIs
 * and saves bitmaps. getFilePath routes by document authority or URI scheme and tries the legacy
 * _data column through getDataColumn. It falls back to copyToCache, which names the copy with
 * getDisplayName and reserves it with createUniqueFile inside getDocumentsCacheDir. Most helpers
 * print exceptions and return null or "" instead of throwing.
 */
package util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.pelnonor.baseswago.util.AppContext;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileUtils {
    /**
     * Chooses the unit by thresholds of 1024, 1024² and 1024³ and prints two decimals, so 1536
     * gives 1.5 and then "1.50KB", and 500 gives "500.00B". Zero is handled separately because
     * "#.00" would print ".00".
     */
    public static String formatFileSize(long fileSize) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        if (fileSize == 0L) {
            return "0B";
        } else if (fileSize < 1024L) {
            return decimalFormat.format((double) fileSize) + "B";
        } else if (fileSize < 1048576L) {
            return decimalFormat.format((double) fileSize / 1024.0D) + "KB";
        } else {
            return fileSize < 1073741824L ? decimalFormat.format((double) fileSize / 1048576.0D) + "MB" : decimalFormat.format((double) fileSize / 1.073741824E9D) + "GB";
        }
    }

    /**
     * Creates a new empty file inside the directory, putting a counter before the extension when
     * the name is taken: if "a.txt" and "a(1).txt" exist, "a(2).txt" is created. Returns null for
     * a null name, for a name that resolves outside the directory, or when createNewFile fails or
     * returns false.
     */
    @Nullable
    public static File createUniqueFile(@Nullable String names, File file) {
        if (names == null) {
            return null;
        }
        File file2 = new File(file, names);
        if (file2.exists()) {
            String nameWithoutExtension = names;
            String extName = "";
            int indexOfDot = names.lastIndexOf(46);
            // Requiring indexOfDot > 0 keeps a leading-dot name such as ".nomedia" whole, so it
            // becomes ".nomedia(1)".
            if (indexOfDot > 0) {
                nameWithoutExtension = names.substring(0, indexOfDot);
                extName = names.substring(indexOfDot);
            }
            int count = 0;
            while (file2.exists()) {
                count++;
                String newName = nameWithoutExtension + "(" + count + ")" + extName;
                file2 = new File(file, newName);
            }
        }
        // Checked on the final chosen name, so a name containing ".." or separators that escapes
        // the directory is rejected before anything is created.
        if (!isInsideDir(file, file2)) {
            return null;
        }
        boolean fileCreated = false;
        try {
            fileCreated = file2.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        if (!fileCreated) {
            return null;
        } else {
            return file2;
        }
    }

    /**
     * Compares canonical paths as string prefixes, and a null dir means the working directory. The
     * separator is appended so that "/cache/documents" does not match a sibling like
     * "/cache/documents2"; the directory itself never counts as inside.
     */
    private static boolean isInsideDir(File dir, File child) {
        try {
            String base = (dir != null ? dir : new File("")).getCanonicalPath();
            String path = child.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the "_data" column from the first row matching the selection. Returns null when there
     * are no rows or the query throws, and closes any cursor it opened.
     */
    public static String getDataColumn(Context context, Uri uri, String str, String[] pathArray) {
        Cursor cursor = null;
        String column = "_data";
        String[] bitmapKeys = new String[]{column};
        try {
            cursor = context.getContentResolver().query(uri, bitmapKeys, str, pathArray, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Creates cache/documents on demand, but a failed mkdirs is not reported.
     */
    public static File getDocumentsCacheDir(@NonNull Context context) {
        File documentsCacheDir = new File(context.getCacheDir(), "documents");
        if (!documentsCacheDir.exists()) {
            documentsCacheDir.mkdirs();
        }
        return documentsCacheDir;
    }

    public static String getDisplayName(@NonNull Context context, Uri uri) {
        String displayName = null;
        String[] projection = null;
        String selection = null;
        String mimeType = context.getContentResolver().getType(uri);
        if (mimeType == null) {
            String path = uri.toString();
            if(path!=null){
                int start = path.lastIndexOf('/') + 1;
                displayName = path.substring(start);
            }
        } else {
            Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, null);
            if (cursor != null) {
                try {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (nameIndex >= 0 && cursor.moveToFirst()) {
                        displayName = cursor.getString(nameIndex);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return displayName;
    }

    /**
     * Paths read from the _data column are returned only below API 29; from API 29 the content is
     * copied into the cache instead. Schemes other than content and file, and unhandled document
     * authorities, give null.
     */
    public static String getFilePath(Context context, Uri uri) {
        String str;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                // "primary:DCIM/a.jpg" yields the external storage directory plus "/DCIM/a.jpg".
                // Other volumes are copied into the cache.
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return copyToCache(context, uri);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                // A "raw:" id already holds the absolute path, which is returned with the prefix
                // stripped.
                if (docId.startsWith("raw:")) {
                    return docId.replaceFirst("raw:", "");
                }
                String[] DOWNLOAD_DIRS = new String[]{
                        "content://downloads/public_downloads",
                        "content://downloads/my_downloads",
                        "content://downloads/all_downloads"};
                // Tries each downloads URI with the numeric id. parseLong sits outside the try, so
                // a non-numeric id throws NumberFormatException out of this method.
                for (String dPath : DOWNLOAD_DIRS) {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse(dPath), Long.parseLong(docId));
                    try {
                        String path = getDataColumn(context, contentUri, null, null);
                        if (path != null && Build.VERSION.SDK_INT < 29) {
                            return path;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return copyToCache(context, uri);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Ids look like "image:42": the prefix selects the MediaStore table and the number
                // is matched against _id. An unknown prefix leaves uri2 null.
                String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                Uri uri2 = null;
                String str3 = split2[0];
                if ("image".equals(str3)) {
                    uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(str3)) {
                    uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(str3)) {
                    uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                String column = "_id=?";

                String dataColumn = getDataColumn(context, uri2, column, new String[]{split2[1]});
                return TextUtils.isEmpty(dataColumn) ? copyToCache(context, uri) : Build.VERSION.SDK_INT < 29 ? dataColumn : copyToCache(context, uri);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            str = getDataColumn(context, uri, null, null);
            return TextUtils.isEmpty(str) ? copyToCache(context, uri) : Build.VERSION.SDK_INT < 29 ? str : copyToCache(context, uri);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    // Copies the content behind the uri into the documents cache dir and returns the copy's path, or null when the copy fails.
    private static String copyToCache(Context context, Uri uri) {
        String displayName = getDisplayName(context, uri);
        // A null display name makes createUniqueFile return null, so nothing is copied and null is
        // returned.
        File displayName2 = createUniqueFile(displayName, getDocumentsCacheDir(context));
        String absolutePath = null;
        if (displayName2 != null) {
            absolutePath = displayName2.getAbsolutePath();
            InputStream inputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(uri);
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(absolutePath, false));
                byte[] bArr = new byte[1024];
                int read;
                while ((read = inputStream.read(bArr)) != -1) {
                    bufferedOutputStream.write(bArr, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
                absolutePath = null;
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                throw th;
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return absolutePath;
    }

    /**
     * Uses the application context from AppContext. Returns "" instead of null when resolution
     * fails or throws.
     */
    public static String getPathSafe(Uri uri) {
        String str = "";
        try {
            Context c = AppContext.getContext();
            String PixelPath = getFilePath(c, uri);
            if (PixelPath != null) {
                str = PixelPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


    /**
     * On API 24 and later, builds a content URI through the FileProvider whose authority is the
     * package name plus ".uikit.fileprovider"; older versions get a file URI. Returns null if
     * anything throws, such as the provider rejecting the path.
     */
    public static Uri getUriForPath(String str) {
        try {
            File file_s = new File(str);
            if (Build.VERSION.SDK_INT >= 24) {
                return FileProvider.getUriForFile(AppContext.getContext(), AppContext.getContext().
                        getApplicationInfo().packageName + ".uikit.fileprovider", file_s);
            }
            return Uri.fromFile(file_s);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes a full-quality JPEG to StorageConfig.pictureDir, named with a timestamp to the
     * second, and returns its path or "" on IOException. Two saves within the same second target
     * the same file, and the later one overwrites the earlier.
     */
    public static String saveBitmap(Bitmap bitmap) {
        StringBuilder sb = new StringBuilder();
        sb.append("picture_");
        sb.append(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
        String fileName = sb.toString();
        String path = StorageConfig.pictureDir + File.separator + fileName + ".jpg";
        try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(path))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
