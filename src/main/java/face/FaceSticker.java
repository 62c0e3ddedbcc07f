/*
 * Serializable face sticker that carries a bitmap, a name and pixel sizes, with custom
 * serialization that keeps everything except the bitmap.
 */
package face;

import android.graphics.Bitmap;

import util.DimensionUtils;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class FaceSticker implements Serializable {
    private static final int defaultSize;

    static {
        // Computed once at class load from 32 through DimensionUtils.dp2px and shared as the
        // starting size of every sticker.
        defaultSize = DimensionUtils.dp2px(32.0F);
    }

    private Bitmap bitmap;
    private String name;
    private int size = defaultSize;
    /**
     * Field initializers run in order, so width starts equal to the already assigned size.
     */
    private int width = size;

    public final String getName() {
        return name;
    }

    public final int getWidth() {
        return width;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final int getSize() {
        return size;
    }

    public final void setName(String str) {
        name = str;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        // The bitmap is written as null, so a deserialized sticker has no bitmap until setBitmap
        // is called.
        fields.put("bitmap", null);
        fields.put("name", name);
        fields.put("size", size);
        fields.put("width", width);
        out.writeFields();
    }
}
