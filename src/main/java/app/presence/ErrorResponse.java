package app.presence;

import com.google.gson.annotations.SerializedName;
import com.evrizo.mobile.android.rx.services.events.model.error.Field;

import java.util.List;

/**
 * Error body of a failed backend request: its list of field errors.
 */
public class ErrorResponse {
    @SerializedName("errors")
    private List<Field> errors;

    public List<Field> getErrors() {
        return errors;
    }
}
