// Stand-in for EasyPhotos (not served): the album's settings.
package com.huantansheng.easyphotos.setting;

import com.huantansheng.easyphotos.engine.ImageEngine;

public class Setting {
    public static int count = 1;
    public static boolean isShowCamera;
    public static boolean showPuzzleMenu = true;
    public static String fileProviderAuthority;
    public static ImageEngine imageEngine;
}
