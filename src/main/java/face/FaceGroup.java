/*
 * Holds a group of face stickers: a cover bitmap, the sticker list, and grid layout values for
 * column count, row count and spacing. It has only getters, and nothing here assigns the fields.
 */
package face;

import android.graphics.Bitmap;

import java.util.ArrayList;

public final class FaceGroup {
    private Bitmap cover;
    private int columnCount;
    private int rowCount;
    private int spacing;
    private ArrayList<FaceSticker> items;

    public final ArrayList<FaceSticker> getItems() {
        return items;
    }

    public final Bitmap getCover() {
        return cover;
    }

    public final int getColumnCount() {
        return columnCount;
    }

    public final int getSpacing() {
        return spacing;
    }

    public final int getRowCount() {
        return rowCount;
    }
}
