/*
 * Encodes a value by casting it to String and adding it to the given ValueEncoderContext; other
 * types fail the cast.
 */
package app.core;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class StringEncoder implements ValueEncoder {
    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ValueEncoderContext) obj2).add((String) obj);
    }
}
