/*
 * Declares a provider of a Bundle that can also be given a Parcelable.
 */
package app.ui.wrappers;

import android.os.Bundle;
import android.os.Parcelable;

public interface BundleSource {

    Bundle getBundle();

    void setParcelable(Parcelable parcelable);

}
