/*
 * Holds ninety string constants, each computed by StringDecoder.decode from a pair of byte arrays.
 * Since they are static final fields with non-constant initializers, all ninety are computed once,
 * in declaration order, when the class is first initialized. Reading any one of them therefore
 * runs every decode.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 字符串常量类
 * 所有字符串都以编码字节形式存储，运行时解码
 */
public class StringConstants2 {

    /**
     * Each field below follows this pattern. The first array goes in as decode's first argument
     * and the second as its second, and the result is fixed for the life of the class.
     */
    public static final String decryptedText01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText03 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText04 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText05 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText06 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText07 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText08 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText09 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText10 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText11 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText12 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText13 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText14 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText15 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText16 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText17 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText18 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText19 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText20 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText21 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText22 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText23 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText24 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText25 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText26 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText27 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText28 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText29 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText30 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText31 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText32 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText33 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText34 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText35 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText36 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText37 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText38 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText39 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText40 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText41 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText42 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText43 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText44 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText45 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText46 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText47 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText48 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText49 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText50 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText51 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText52 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText53 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText54 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText55 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText56 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText57 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText58 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText59 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText60 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText61 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText62 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText63 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText64 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText65 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText66 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText67 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText68 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText69 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText70 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText71 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText72 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText73 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText74 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText75 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText76 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText77 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText78 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText79 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText80 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText81 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText82 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText83 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText84 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText85 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText86 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText87 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText88 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText89 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String decryptedText90 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

}
