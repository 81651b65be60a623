package com.syvetor.vipgift;

import unnamed.BytePairDecoder;

/**
 * Decodes obfuscated strings through a shared {@link BytePairDecoder}.
 */
public final class StringDecoder {

    private static final BytePairDecoder decoder = new BytePairDecoder();

    public static String decode(byte[] value, byte[] pair) {
        return decoder.decode(value, pair);
    }

}
