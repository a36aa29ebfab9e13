/*
 * Checks that UniqueMap.put throws UniqueKeyException when a key that is already present is put
 * again.
 */
package app.core;

import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class UniqueMapTest {

    @Test
    public void aKeyRegisteredTwiceIsRefused() {
        UniqueMap<String, Integer> map = new UniqueMap<>();
        map.put("quiz", 1);
        assertThrows(UniqueKeyException.class, () -> map.put("quiz", 2));
    }
}
