package cn.banshenggua.gallavia.aichangkey;

/**
 * Stand-in for the vendor's native resource decryptor (not served). It decrypts nothing: the
 * encrypted shaders, configs and images are placeholders, and every call gives an empty result.
 */
public class ACkey {

    public static byte[] decodebyte2(byte[] data, int length) {
        return new byte[0];
    }

    public static String urldecode(byte[] data) {
        return "";
    }
}
