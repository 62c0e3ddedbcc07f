/*
 * Persists a collection of recent faces in the private "recentFace" preferences file, under the
 * key of the same name. saveRecent Java-serializes the collection, Base64-encodes the bytes and
 * stores the text, replacing the previous value. loadRecent reverses those steps. Each instance
 * keeps one Editor from construction, and create is the only way to obtain an instance.
 */
package face;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;

public final class RecentFaceStore {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private RecentFaceStore(Context context) {
        prefs = context.getSharedPreferences("recentFace", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public final Collection loadRecent() throws IOException, ClassNotFoundException {
        String string2 = prefs.getString("recentFace", "");
        // A missing or whitespace-only value means nothing was saved, and null is returned rather
        // than an empty collection.
        if (TextUtils.isEmpty(string2) || TextUtils.isEmpty(string2.trim())) {
            return null;
        }
        byte[] decode = Base64.decode(string2.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decode);
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        Object readObject = objectInputStream.readObject();
        objectInputStream.close();
        // A stored object that is not a Collection throws ClassCastException here; element types
        // are not checked.
        return (Collection) readObject;
    }

    public final RecentFaceStore saveRecent(Collection collection) throws IOException {
        String string2;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(collection);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        string2 = new String(Base64.encode(bytes, Base64.DEFAULT));
        objectOutputStream.close();
        // apply writes in the background, so a failure to persist is not reported to the caller.
        editor.putString("recentFace", string2).apply();
        return this;
    }

    public static RecentFaceStore create(Context context) {
        return new RecentFaceStore(context);
    }
}
