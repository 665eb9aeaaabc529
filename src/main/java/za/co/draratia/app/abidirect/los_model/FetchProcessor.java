package za.co.draratia.app.abidirect.los_model;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

public class FetchProcessor extends Activity {

    private static final String TAG_DATA = "Data";
    Gson gson = new Gson();
    String TAG = "FetchProcessor";

    /**
     * Scans the whole stream for every "Data" field name, at any depth. A failure inside one is
     * printed and scanning carries on. The parser and stream are closed when the loop ends,
     * whether or not it throws.
     */
    public void parseChecklists(InputStream inputStream) throws IOException {
        JsonFactory jfactory = new JsonFactory();

        JsonParser jParser = jfactory.createParser(inputStream);
        try {

        // loop until the parser is closed or the input ends
        while (!jParser.isClosed()) {

            //get the token

            JsonToken jsonToken = jParser.nextToken();

            // nextToken returns null at end of input.
            if (jsonToken == null) {
                break;
            }
            if (JsonToken.FIELD_NAME.equals(jsonToken) && TAG_DATA.equals(jParser.getCurrentName())) {
                try {

                    parseChecklistData(jParser);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        } finally {
            jParser.close();
            inputStream.close();
        }

    }

    private void parseChecklistData(JsonParser jParser) throws Exception {
        Log.i("parseChecklistData", "JsonParser: " + jParser);

        // The value of "Data" must be an object; anything else throws.
        if ((jParser.nextToken()) == JsonToken.START_OBJECT) {
            // then loop until we hit the corresponding END_OBJECT

            while (jParser.nextToken() != JsonToken.END_OBJECT) {

                Log.i(TAG, jParser.getText());

                String fieldName = jParser.getCurrentName();

                // The current token is the field name here; this moves onto its value, which the
                // branches below consume.
                jParser.nextToken(); // move to value, or START_OBJECT/START_ARRAY

                Log.i("fieldName", "fieldName: " + fieldName);

                // Keys are matched exactly, including "chkOpt".
                if (fieldName.equals("chk")) {

                    parseArrayOfObjects(jParser, LOSChecklist.class);
                    String jj = jParser.toString();
                    Log.i(TAG, "NAZO: " + jj);

                } else if (fieldName.equals("chkItems")) {
                    parseArrayOfObjects(jParser, LOSChecklistItem.class);

                } else if (fieldName.equals("chkOpt")) {
                    parseArrayOfObjects(jParser, LOSChecklistOption.class);

                } else {
                    // we have an unknown field, skip its value
                    jParser.skipChildren();
                }

            }

        } else {
            throw new IOException("ERRROR!!!!");
        }
    }

    // advances the parser past the array's tokens without reading them
    private void parseArrayOfObjects(JsonParser parser, Class<?> c) throws Exception {
        if (parser.getCurrentToken() != JsonToken.START_ARRAY) {
            parser.skipChildren();
            return;
        }
        while (parser.nextToken() != JsonToken.END_ARRAY) {
        }
    }
}
