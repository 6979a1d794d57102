/*
 * Checks Preference's equals, hashCode and toString on key and value.
 */
package work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PreferenceTest {

    @Test
    public void equalKeysAndValuesAreEqualWithEqualHashes() {
        // 1000 is outside the Long cache, so the values are distinct objects
        Preference p = new Preference("k", 1000L);
        // Equality compares values by content, not by reference.
        assertEquals(p, new Preference("k", 1000L));
        assertEquals(p.hashCode(), new Preference("k", 1000L).hashCode());
        assertNotEquals(p, new Preference("k", 1001L));
        assertNotEquals(p, new Preference("j", 1000L));
        assertEquals(new Preference("k", null), new Preference("k", null));
        // A null value adds 0, leaving 31 times the key's hash as the whole hash code.
        assertEquals("k".hashCode() * 31, new Preference("k", null).hashCode());
        assertEquals("Preference(key=k, value=1000)", p.toString());
    }
}
