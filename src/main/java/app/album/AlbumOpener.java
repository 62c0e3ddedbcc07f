/*
 * Builds an album picker through AlbumBuilder.createAlbum and hands the builder back so the caller
 * can configure and start it.
 */
package app.album;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.setting.Setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

public final class AlbumOpener {
    public static AlbumBuilder openAlbum(FragmentActivity fragmentActivity, boolean flag, @NonNull ImageEngine albumCallback) {
        AlbumBuilder albumBuilder = AlbumBuilder.createAlbum(fragmentActivity, flag, albumCallback);
        // This is a static setting on Setting, not on the builder, so it stays false for later
        // albums until other code changes it.
        Setting.showPuzzleMenu = false;
        return albumBuilder;
    }
}
