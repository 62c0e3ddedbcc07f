/*
 * Static integer constants naming XML resources, read directly as fields by other code.
 */
package com.pelnonor.user;

public final class R$xml {
    /**
     * The private constructor keeps the class from being instantiated, so only its static fields
     * are used.
     */
    private R$xml() {}

    public static final int com_android_billingclient_phenotype = 2131951616;
    public static final int file_paths_public = 2131951618;
    public static final int standalone_badge = 2131951619;
    public static final int standalone_badge_gravity_bottom_end = 2131951620;
    public static final int standalone_badge_gravity_bottom_start = 2131951621;
    public static final int standalone_badge_gravity_top_start = 2131951622;
    public static final int standalone_badge_offset = 2131951623;
}
