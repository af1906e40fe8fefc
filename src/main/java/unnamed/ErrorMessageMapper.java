/*
 * Maps an ApiResult to an Integer id by its error code. Only ApiError results carrying one of six
 * codes get a value; anything else, including non-error results and unknown codes, yields null.
 */
package unnamed;

public final class ErrorMessageMapper {
    public static final Integer messageResFor(ApiResult<?> result) {
        Integer code;
        // A null result throws NullPointerException here, before any code is read.
        result.getClass();
        ApiResult.ApiError apiError = result instanceof ApiResult.ApiError ? (ApiResult.ApiError) result : null;
        if (apiError != null) {
            code = apiError.getCode();
        } else {
            code = null;
        }
        if (code != null && code.intValue() == 11204) {
            return 2132018441;
        }
        if (code != null && code.intValue() == 11205) {
            return 2132018439;
        }
        if (code != null && code.intValue() == 11206) {
            return 2132018438;
        }
        if (code != null && code.intValue() == 11210) {
            return 2132018437;
        }
        if (code != null && code.intValue() == 11214) {
            return 2132018446;
        }
        // Last check, written inverted: for example 11216 returns 2132018445, while 11207 falls
        // through every test and returns null.
        if (code == null || code.intValue() != 11216) {
            return null;
        }
        return 2132018445;
    }
}
