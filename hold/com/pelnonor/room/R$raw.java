/*
 * Gives int IDs for four raw resource files, readable as streams through
 * Resources.openRawResource; the private constructor blocks instances.
 */
package com.pelnonor.room;

public final class R$raw {
    public static final int com_android_billingclient_heterodyne_info = 2131689472;
    public static final int com_android_billingclient_registration_info = 2131689473;
    public static final int gift_sound = 2131689474;
    public static final int gift_sound_50 = 2131689475;

    private R$raw() {}
}
