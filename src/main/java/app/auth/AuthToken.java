/*
 * Wraps one nullable token string as a value object. Two instances are equal when their tokens are
 * equal, including when both are null, and hashCode and toString are built from that same field so
 * they stay consistent with equals.
 */
package app.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

@KeepForSdk
public final class AuthToken {

    @Nullable
    private String token;

    @KeepForSdk
    public AuthToken(@Nullable String token) {
        this.token = token;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (!(o instanceof AuthToken)) return false;
        AuthToken that = (AuthToken) o;
        return Objects.equal(token, that.token);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array accepts a null token and gives equal tokens equal hashes.
        return Arrays.hashCode(new Object[]{ this.token });
    }

    @NonNull
    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("token", this.token);
        return helper.toString();
    }
}
