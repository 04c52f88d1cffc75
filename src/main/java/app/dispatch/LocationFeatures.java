/*
 * Feature constants; FEATURES reuses the current-location instance rather than a copy.
 */
package app.dispatch;

import com.google.android.gms.common.Feature;

public final class LocationFeatures {
   /**
    * Keep this above FEATURES: static fields initialize in textual order, and moving it below
    * would put null in the array.
    */
   public static final Feature CURRENT_LOCATION_FEATURE = new Feature("get_current_location");
   public static final Feature[] FEATURES = new Feature[]{new Feature("name_ulr_private"), new Feature("name_sleep_segment_request"), new Feature("support_context_feature_id"), CURRENT_LOCATION_FEATURE};
}
