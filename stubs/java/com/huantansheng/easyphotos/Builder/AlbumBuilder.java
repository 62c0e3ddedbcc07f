// Stand-in for EasyPhotos (not served): there is no album screen here, so the album answers at
// once with the newest images that the device's media store holds (up to the count), or cancels
// when it holds none.
package com.huantansheng.easyphotos.Builder;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.fragment.app.FragmentActivity;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;
import java.util.ArrayList;

/**
 * Picks at once the newest media-store images, up to Setting.count, and hands them all over as
 * selected; none gives onCancel, whereas EasyPhotos opens an album screen where the user chooses.
 */
public class AlbumBuilder {
    private final FragmentActivity activity;

    private AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        Setting.isShowCamera = isShowCamera;
        Setting.imageEngine = imageEngine;
        Setting.count = 1;
        return new AlbumBuilder(activity);
    }

    public AlbumBuilder setCount(int count) {
        Setting.count = count;
        return this;
    }

    public void start(SelectCallback callback) {
        ArrayList<Photo> photos = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext() && photos.size() < Setting.count) {
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                Photo photo = new Photo(uri, cursor.getString(1), cursor.getString(2));
                photo.selected = true;
                photos.add(photo);
            }
        }
        if (photos.isEmpty()) {
            callback.onCancel();
        } else {
            callback.onResult(photos, false);
        }
    }
}
