package app.core;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

/** The charset the app encodes its texts with. */
public final class CharsetHolder {
    public static final Charset charset = Charsets.UTF_8;
}
