/*
 * Callback that receives either the loaded directory fields or an error message.
 */
package com.evrizo.mobile.android;

import java.util.ArrayList;

public interface DirectoryFieldsCallback {
    void onError(String errorMessage);
    void onDirectoryFieldsLoaded(ArrayList<DirectoryField> fields);
}
