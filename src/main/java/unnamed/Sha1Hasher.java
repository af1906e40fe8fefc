package unnamed;

import java.security.MessageDigest;

public final class Sha1Hasher {
    public static String sha1(String input) {
        try {
            if (Strings.isNullOrEmpty(input)) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(input.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                stringBuilder.append(String.format("", Byte.valueOf(digest[i])));
            }
            return stringBuilder.toString();
        }
        catch (Exception exception) {
            return null;
        }
    }
}
