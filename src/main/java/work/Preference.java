package work;

import kotlin.jvm.internal.Intrinsics;

/**
 * A key/value pair.
 */

public final class Preference {

    public final String key;
    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }


    @Override
    public final boolean equals(Object p0) {
        if (this == p0)
            return true;

        if (!(p0 instanceof Preference))
            return false;

        Preference p1 = (Preference) p0;
        if (!Intrinsics.areEqual(key, p1.key))
            return false;

        if (!Intrinsics.areEqual(value, p1.value))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException for a null key, although equals accepts one; a null value
        // contributes 0.
        int result = key.hashCode();
        result = result * 31 + (value == null ? 0 : value.hashCode());

        return result;
    }

    @Override
    public final String toString() {
        return "Preference(key=" + key + ", " + "value=" + value + ")";
    }
}
