/*
 * Tracks the current photo selection in one public static list shared by all code in the process,
 * keeping each photo's selected flag in step with its place in the list.
 */
package app.photo.selection;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.util.ArrayList;

public final class SelectedPhotos {
    public static ArrayList<Photo> selectedPhotos = new ArrayList<>();

    public static boolean isEmpty() {
        return selectedPhotos.isEmpty();
    }

    public static int getCount() {
        return selectedPhotos.size();
    }

    /**
     * The index must lie between 0 and getCount() minus 1, or ArrayList throws.
     */
    public static String getPathAt(int index) {
        return selectedPhotos.get(index).path;
    }

    public static String getTypeAt(int index) {
        return selectedPhotos.get(index).type;
    }

    /**
     * Every path marks the photo selected and appends it, so selecting the same photo twice adds
     * it twice.
     */
    public static void select(Photo photo) {
        if (selectedPhotos.isEmpty()) {
            photo.selected = true;
            selectedPhotos.add(photo);
            return;
        }
        // value is read but not used
        int settingValue = Setting.count;
        photo.selected = true;
        selectedPhotos.add(photo);
    }

    public static void deselect(Photo photo) {
        photo.selected = false;
        // Removes only the first element equal to the photo.
        selectedPhotos.remove(photo);
    }

    /**
     * Throws when the selection is empty.
     */
    public static void deselectFirst() {
        deselect(selectedPhotos.get(0));
    }
}
