/*
 * Insertion-ordered map that refuses to overwrite an entry: put throws UniqueKeyException if the
 * key is already present.
 */
package app.core;

import java.util.LinkedHashMap;

public final class UniqueMap<K,V> extends LinkedHashMap<K, V> {

    @Override
    public V put(K key, V value) {
        if (this.containsKey(key)) {
            throw new UniqueKeyException("UniqueMap has already the key => [" + key + "]");
        }
        return super.put(key, value);
    }
}
