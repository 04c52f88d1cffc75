/*
 * Forwards Volley errors from the single-mapping POST to its Observable emitter.
 */
package diversion.mappings;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evrizo.mobile.android.rx.services.activitydiversionmapping.model.DiversionMapping;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Error listener that emit error
 */
public final class SingleErrorListener implements Response.ErrorListener {
  @NonNull
  private final ObservableEmitter<DiversionMapping> emitter;

  public SingleErrorListener(@NonNull final ObservableEmitter<DiversionMapping> emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Uses tryOnError so that an error arriving after the subscriber has disposed is dropped
    // instead of reaching the RxJava global error handler.
    emitter.tryOnError(error);
  }
}
