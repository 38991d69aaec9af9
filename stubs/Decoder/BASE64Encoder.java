package Decoder;

import android.util.Base64;

/**
 * Stand-in for the Decoder.BASE64Encoder jar, which no registry here serves: Base64 on one line,
 * as an HTTP header needs it.
 */
public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
