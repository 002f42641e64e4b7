/*
 * Decodes strings that start with "!", a decimal length and "@": that many characters after the
 * "@" go through E, the rest is appended unchanged, and the result is stored in F under the full
 * input, while strings without a leading "!" come back as given.
 */
package com.tencent.mm.sdk.b;

import com.tencent.mm.a.a;

public final class d {
    private c F;
    private a E;

    // Input form: "!" + length + "@" + encoded part of that length + plain suffix
    public final String i(String encoded) {
        String body = encoded;
        try {
            if (!encoded.startsWith("!")) {
                return encoded;
            }
            if (this.F.a(encoded)) {
                return (String) this.F.get(encoded);
            }
            body = encoded.substring(1);
            String[] parts = body.split("@");
            if (parts.length > 1) {
                String lengthPrefix = parts[0];
                int length = Integer.valueOf(parts[0]);
                // For "!3@abcXY", body is "3@abcXY" and length is 3, so the encoded part spans 2
                // to 5 ("abc") and the suffix is "XY".
                String encodedPart = body.substring(1 + lengthPrefix.length(), length + (1 + lengthPrefix.length()));
                String suffix = body.substring(1 + (length + lengthPrefix.length()));
                String decoded = this.E.h(encodedPart) + suffix;
                this.F.put(encoded, decoded);
                return decoded;
            }
            return body;
        } catch (Exception exception) {
            exception.printStackTrace();
            // A non-numeric length or an out-of-range substring lands here, and the returned text
            // is marked with "[td]".
            return "[td]" + body;
        }
    }
}
