package app.album;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.setting.Setting;

import callback.AlbumCallback;

public final class AlbumOpener {
    public static AlbumBuilder openAlbum(FragmentActivity fragmentActivity, boolean flag, @NonNull AlbumCallback albumCallback) {
        AlbumBuilder albumBuilder = AlbumBuilder.a(fragmentActivity, flag, albumCallback);
        // Cleared after AlbumBuilder.a returns, so any value set during that call is overridden on
        // every open.
        Setting.e = false;
        return albumBuilder;
    }
}
