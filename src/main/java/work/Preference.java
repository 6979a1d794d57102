/*
 * Holds a string key with an optional Long value and gives it value-based equality, hashing and a
 * readable string form.
 */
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
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof Preference))
            return false;

        Preference that = (Preference) other;
        // Both fields are compared with a null-safe equality check, so two null values count as
        // equal.
        if (!Intrinsics.areEqual(key, that.key))
            return false;

        if (!Intrinsics.areEqual(value, that.value))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = key.hashCode();
        // Standard 31-multiplier combination; a null value adds 0, so key "a" with null hashes to
        // just the key's hash code.
        result = result * 31 + (value == null ? 0 : value.hashCode());

        return result;
    }

    @Override
    public final String toString() {
        return "Preference(key=" + key + ", " + "value=" + value + ")";
    }
}
