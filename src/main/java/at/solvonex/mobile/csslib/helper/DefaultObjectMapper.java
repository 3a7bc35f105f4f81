package at.solvonex.mobile.csslib.helper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The one Jackson ObjectMapper of the app. It ignores properties that the models don't know, so a
 * newer data format still reads; dates are read as ISO-8601 text or epoch milliseconds.
 */
public final class DefaultObjectMapper {

    private static final ObjectMapper INSTANCE = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private DefaultObjectMapper() {
    }

    public static ObjectMapper getInstance() {
        return INSTANCE;
    }
}
